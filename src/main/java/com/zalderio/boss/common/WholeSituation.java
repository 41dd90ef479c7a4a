/*
 * Holds process-wide mutable state and constants shared between screens as public static fields,
 * with no accessors or synchronization. Values last only while the process lives and then start
 * again from the defaults below, so readers must allow for the -1, empty-string and null starting
 * values. Some lists are created eagerly, while others, such as mBaseStoreListInfoList, start
 * null.
 */
package com.zalderio.boss.common;

import android.bluetooth.BluetoothDevice;

import com.zalderio.boss.R;
import com.zalderio.boss.network.api.entity.AccountBookContrastInfo;
import com.zalderio.boss.network.api.entity.AccountPermission;
import com.zalderio.boss.network.api.entity.BaseStoreListInfo;
import com.zalderio.boss.network.api.entity.ChannelAccountDetailInfo;
import com.zalderio.boss.network.api.entity.MerchantDetailInfo;
import com.zalderio.freamwork.escpos.PrinterInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
    用于存储系统各个模块之间的全局变量  及  常量
 */
public class WholeSituation {
    public static int Type = -1;// 第一个页面类型 用于记录是点击的收款还是提现

    /**
     * One shared instance: any code that clears or refills it changes the list for every screen
     * holding the reference.
     */
    public static List<BaseStoreListInfo> mBaseStoreList = new ArrayList<>();  //关联商户的门店列表,

    public static List<BaseStoreListInfo> mBaseStoreListInfoList;
    public static int mSendPoints = -1;
    public static int mStoreId = -1; //门店id
    public static int mType = -1;    //门店类型，0和1是单门店，2是总店。

    public static String mTime;         //门店时间
    public static String mBeginTime;    //门店开始时间
    public static String mEndTime;
    public static String mBeginEndTime;


    public static AccountPermission mAccountPermission; //门店权限接口取得的数据模型
    public static MerchantDetailInfo mMerchantDetailInfo; //商家信息接口 的 bean模型

    public static boolean mEmptyTextData = false;
    public static boolean need_useStoreId=true;

    public static int mIsChangeCard = -1;  // 0: 手动输入授权码     1：二维码授权码

    /**
     * Keys are position strings, not ints. The static block fills "0" through "49" by cycling a
     * 10-colour palette, so "12" gets the third colour, and any other key returns null.
     */
    public static HashMap<String, Integer> color_hashMap = new HashMap<>(); // 收支色彩集合
    static {
        // Chart colours by position ("0", "1", ...): the account book's spending pie and its legend, the member-level pie.
        int[] palette = {0xFFD43B33, 0xFF4D7DFE, 0xFFFFB333, 0xFF3ECE21, 0xFFF972A5, 0xFF7C87F3, 0xFF29C7C4, 0xFFFF7F50, 0xFF9B59B6, 0xFF98A4AE};
        for (int i = 0; i < 50; i++) {
            color_hashMap.put("" + i, palette[i % palette.length]);
        }
    }
    public static List<AccountBookContrastInfo.ResultBean> mContrastBeanList = new ArrayList<>(); // 收支集合
    public static boolean point_down = false; // 积分兑现刷新
    public static boolean point_up = false; // 积分兑现刷新

    public static boolean need_refresh = false; //是否需要重新加载缓存中数据

    /**
     * Uses the string "-1" as its unset value rather than null.
     */
    public static String cashier = "-1"; //收银员 id
    public static String order_no;          //记录订单号

    public static boolean isPublicSubmit = true; // 是否需要公众号提交

    public static boolean initOCR= false; // 判断当前是否在做ocr初始化

    // 账本
    public static Integer[] mSelectCategoryIcon = {R.drawable.account_pressed_rent, R.drawable.account_pressed_water_and_electricity, R.drawable.account_pressed_salary, R.drawable.account_pressed_procurement, R.drawable.account_pressed_maintain, R.drawable.account_pressed_cashier_material, R.drawable.account_pressed_add_category};
    /**
     * Parallel to mSelectCategoryIcon: both arrays have seven entries, and the same index gives
     * the plain and pressed icon of one category. The last entry is the add-category button.
     */
    public static Integer[] mNoSelectCategoryIcon = {R.drawable.account_rent, R.drawable.account_water_and_electricity, R.drawable.account_salary, R.drawable.account_procurement, R.drawable.account_maintain, R.drawable.account_cashier_material, R.drawable.account_add_category};
    public static Boolean mIsFreshView = false;// 是否刷新页面
    public static Boolean mEventMove = false;// 是否更改按钮的颜色
    public static Integer mChartType = 1;// 图表的类型

    public static String Branch_Name = "";

    //    是否选中默认设备
    public static String devices_default = "";

    //蓝牙打印机设备
    public static BluetoothDevice printer_device = null;

    public static boolean load_already =false;

    public static boolean please_autoRefresh = false;

    public static final int REQUEST_CODE_CAMERA = 102;

    //    EPos驱动插件
    public static PrinterInterface localPrinter;

    /**
     * Starts null, like the other model fields, until some screen assigns it.
     */
    public static ChannelAccountDetailInfo mChannelAccountDetailInfo;

    public static ArrayList<String> payway_list = new ArrayList<>();

    public static String mDeviceToken;


}
