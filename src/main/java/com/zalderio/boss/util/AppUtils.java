/*
 * Static helpers shared across the app: package and version lookups through a Context stored by
 * init, horizontal slide animations, first-match index searches in area lists, display formatting
 * for names and numbers, chart day labels, system bar control, keyboard-touch tests, launching the
 * OCR camera for an ID card front, and reading device identifiers. Only the package getters depend
 * on init having run. The other helpers take what they need as arguments or, for getAndroidID, get
 * it from BossApplication.
 */
package com.zalderio.boss.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.HomeTimeFilter;
import com.zalderio.boss.network.api.BossApplication;
import com.zalderio.boss.network.api.entity.AreaEntity;
import com.zalderio.boss.network.api.entity.BaseAreaInfo;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {

    /**
     * 因为当前项目只是在application中初始化,所以在这里进行了静态化
     */
    private static Context mContext;

    /**
     * 这里初始化Context
     *
     * @param context
     */
    public static void init(Context context) {
        // The Context is held in a static field for the life of the process and is read by every
        // package lookup; a later call replaces it.
        mContext = context;
    }

    /**
     * @return 获得 包相关信息
     * @throws NullPointerException 如果 AppUtils 没有初始化 会抛出一个空指针异常
     */
    public static PackageInfo getPackageInfo() {
        // Fails with a clear message when init has not been called yet.
        if (mContext == null) {
            throw new NullPointerException("AppUtils should init first");
        }
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // If the lookup throws NameNotFoundException, the trace is printed and null is
            // returned, so getPackageName, getVersionName and getVersionCode then throw
            // NullPointerException when they read a field from it.
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * @return 当前 APP 包名
     */
    public static String getPackageName() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo.packageName;
    }

    /**
     * @return 当前APP 版本名称
     */
    public static String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo.versionName;
    }

    /**
     * @return 当前APP 版本号
     */
    public static int getVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        return packageInfo.versionCode;
    }

    public static WindowManager getWinodow(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        return wm;
    }

    /**
     * Slides the view horizontally in pixels: type 0 moves it from distance back to its own
     * position, and any other type moves it from its position to distance. fillAfter keeps the end
     * offset, and the start is posted 350 ms later; e.g. type 1 with distance 200 shifts the view
     * 200 px right.
     */
    public static void TransLate(final int type, final float distance, final View view, final int duration) {
        TranslateAnimation mAnimation;
        if (type == 0) {
            mAnimation = new TranslateAnimation(distance, 0, 0, 0);
        } else {
            mAnimation = new TranslateAnimation(0, distance, 0, 0);
        }
        mAnimation.setDuration(duration);
        mAnimation.setFillAfter(true);
        final TranslateAnimation animation = mAnimation;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(animation);
            }
        }, 350);
    }

    /**
     * Same slide as TransLate, but posted with a 0 ms delay, so it starts on the view's next
     * message-loop pass rather than inside this call.
     */
    public static void TransLateX(final int type, final float distance, final View view, final int duration) {
        TranslateAnimation mAnimation;
        if (type == 0) {
            mAnimation = new TranslateAnimation(distance, 0, 0, 0);
        } else {
            mAnimation = new TranslateAnimation(0, distance, 0, 0);
        }
        mAnimation.setDuration(duration);
        mAnimation.setFillAfter(true);
        final TranslateAnimation animation = mAnimation;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(animation);
            }
        }, 0);
    }

    /**
     * 用于对 在线订中 商品 N个商品 分类 布局 到 左侧
     *
     * @param fromXDelta 起始X偏移
     * @param toXDelta   结束X偏移
     * @param view
     * @param duration
     */
    public static void TranslationAnimation(float fromXDelta, float toXDelta,
                                            final View view, int duration) {
        // Both ends of the offset are given by the caller; e.g. fromXDelta -300 and toXDelta 0
        // slides the view in from 300 px to the left, after the same 350 ms delay as TransLate.
        Animation translateAnimation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true);
        final Animation animation = translateAnimation;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.startAnimation(animation);
            }
        }, 350);
    }

    /**
     * 根据CODE码返回地址list中的位置
     *
     * @param areaEntityArrayList
     * @param areaEntity
     */
    public static int indexOF(List<Object> areaEntityArrayList, AreaEntity areaEntity) {
        // Returns the first position whose code equals areaEntity's code, or -1 when nothing
        // matches or the list is empty. Every element is cast to AreaEntity, so an element of
        // another type throws ClassCastException.
        int index = -1;
        for (int i = 0; i < areaEntityArrayList.size(); i++) {
            if (((AreaEntity) areaEntityArrayList.get(i)).getCode().equals(areaEntity.getCode())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 根据id返回地址list中的位置
     *
     * @param areaEntityArrayList
     * @param areaEntity
     * @return
     */
    public static int indexOFArea(List<Object> areaEntityArrayList, BaseAreaInfo.DataBean areaEntity) {
        // Same first-match scan, but elements are cast to BaseAreaInfo.DataBean and compared by id
        // using ==.
        int index = -1;
        for (int i = 0; i < areaEntityArrayList.size(); i++) {
            if (((BaseAreaInfo.DataBean) areaEntityArrayList.get(i)).id == areaEntity.id) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 根据code码返回全部地址list中的位置
     *
     * @param areaEntityArrayList 所有地址集合
     * @param Code                CODE码
     * @return
     */
    public static int indexOFCode(List<Object> areaEntityArrayList, String Code) {
        // Matches against a bare code string; a null Code matches nothing and gives -1.
        int index = -1;
        for (int i = 0; i < areaEntityArrayList.size(); i++) {
            if (((AreaEntity) areaEntityArrayList.get(i)).getCode().equals(Code)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 商品名 超过五个字后 换行
     *
     * @param goods_name 商品名
     * @return
     */
    public static String OverFiveText(String goods_name) {
        // Splits a name over at most two lines. Names of up to 5 characters come back unchanged,
        // and 6 to 9 characters break after the fifth. With 10 or more, only characters 5 to 8 go
        // on the second line, followed by an ellipsis. E.g. abcdefg gives abcde, newline, fg, and
        // abcdefghijkl gives abcde, newline, fghi...
        String goods_New;
        StringBuffer goods_NewName = new StringBuffer(goods_name);
        if (goods_name.length() > 5) {
            if (goods_name.length() >= 10) {
                goods_New = goods_NewName.substring(0, 5) + "\n" + goods_NewName.substring(5, 9) + "...";
            } else {
                goods_New = goods_NewName.substring(0, 5) + "\n" + goods_NewName.substring(5, goods_NewName.length());
            }
        } else {
            goods_New = goods_NewName.toString();
        }
        return goods_New;
    }

    public static int getMaxNumber(float maxNumber_pre) {
        // Picks an axis maximum: values up to 5 map to 5, up to 10 to 10, up to 50 to 50 and up to
        // 100 to 100, and anything larger is truncated and then incremented. E.g. 37.2 gives 50,
        // 150.7 gives 151, and 0 or a negative value gives 5.
        int max = (int) maxNumber_pre;
        if (maxNumber_pre <= 5) {
            max = 5;
        } else if (maxNumber_pre <= 10 && maxNumber_pre > 5) {
            max = 10;
        } else if (maxNumber_pre <= 50 && maxNumber_pre > 10) {
            max = 50;
        } else if (maxNumber_pre <= 100 && maxNumber_pre > 50) {
            max = 100;
        } else {
            max = max + 1;
        }
        return max;
    }

    /**
     * @param v
     * @param event
     * @return true 点击在输入框外，需要隐藏键盘
     * false 点击在输入框内，不隐藏键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText is tested; for null or any other view the result is false, so the
        // keyboard stays. The EditText's bounds are taken in window coordinates and compared with
        // the event's getX and getY using strict inequalities, so a touch exactly on an edge
        // counts as outside and returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输 入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static void scanFrontWithNativeQuality(Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        // The OCR camera writes its result to the file returned by getSaveFile, and the caller
        // receives REQUEST_CODE_CAMERA in onActivityResult.
        intent.putExtra("outputFilePath", getSaveFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("nativeToken", OCR.getInstance().getLicense());
        intent.putExtra("nativeEnable", true);
        intent.putExtra("contentType", "IDCardFront"); //身份证正面
        activity.startActivityForResult(intent, WholeSituation.REQUEST_CODE_CAMERA);
    }

    /**
     * Every call returns the same pic.jpg path in the app's internal files directory, so each scan
     * written there replaces the previous image.
     */
    public static File getSaveFile(Context context) {
        File file = new File(context.getFilesDir(), "pic.jpg");
        return file;
    }

    /**
     * 隐藏虚拟按键
     * @param activity
     */
    public static void hideBottomUIMenu(Activity activity) {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            // On API 12 to 18 the value of View.GONE is passed as the system UI visibility flags;
            // API 11 and below are left untouched.
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            // From API 19 both the navigation and status bars are hidden and the layout extends
            // beneath them. LAYOUT_STABLE keeps the insets constant as the bars come and go.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    //判断一个float类型值是否为整数 若是 整数去掉后面的小数点
    public static String isInteger(float number) {
        // Drops a trailing .0 from whole values, so 3.0f gives 3. Otherwise, if rounding to one
        // decimal in double arithmetic reproduces the value exactly, that double is printed, so
        // 2.5f gives 2.5. Any other value uses the float's own string: 2.25f gives 2.25. Likewise
        // 1.1f, whose widened double is not exactly 1.1, still prints as 1.1.
        if (new Float(number).intValue() == number) {
            return new Float(number).intValue() + "";
        } else if (Math.round(number * 10) / 10.0 == number) {
            return Math.round(number * 10) / 10.0 + "";
        } else {
            return number + "";
        }
    }

    //判断一个double类型值是否为整数 若是 整数去掉后面的小数点
    public static String isIntegerDouble(double number) {
        // Double version of isInteger: 4.0 gives 4, 2.5 gives 2.5 and 2.25 gives 2.25.
        if (new Double(number).intValue() == number) {
            return new Double(number).intValue() + "";
        } else if (Math.round(number * 10) / 10.0 == number) {
            return Math.round(number * 10) / 10.0 + "";
        } else {
            return number + "";
        }
    }

    /**
     * 显示虚拟按键
     *
     * @param activity
     */
    public static void showBottomUIMenu(Activity activity) {
        //显示虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = activity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = activity.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(uiOptions);

            // The translucent-navigation flag is added again rather than cleared, so it stays set
            // after the bars are shown.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 日期选择的初始化
     *
     * @param mHomeTimeFilter
     * @param beginTime
     * @param endTime
     */
    public static void initDate(HomeTimeFilter mHomeTimeFilter, String beginTime, String endTime) {
        // Each time must be yyyy-MM-dd followed by at least two characters. E.g. yyyy-MM-dd
        // HH:mm:ss splits into the year, the month and the text dd HH, whose first two characters
        // give the day. The parsed fields go to setDateBeginAndEnd with the fixed extra arguments
        // 0 and -1.
        int beginYear = Integer.parseInt(beginTime.split("-")[0].trim());
        int beginMonth = Integer.parseInt(beginTime.split("-")[1].trim());
        int beginDay = Integer.parseInt(beginTime.split("-")[2].split(":")[0].substring(0, 2).trim());

        int endYear = Integer.parseInt(endTime.split("-")[0].trim());
        int endMonth = Integer.parseInt(endTime.split("-")[1].trim());
        int endDay = Integer.parseInt(endTime.split("-")[2].split(":")[0].substring(0, 2).trim());
        mHomeTimeFilter.setDateBeginAndEnd(beginYear, beginMonth, beginDay, 0, endYear, endMonth, endDay, -1);
    }

    //根据每个月的天数不同 拼接月份下面的 分割线的天数
    public static String[] dayType(int size, String time) {
        // Builds one label slot per day (slot i is day i+1) for a month of size days. Only a few
        // slots are filled, with the month part of time plus a day suffix; for 31 days they are 2,
        // 6, 11, 16, 21, 26 and 31. time must contain a dash, e.g. a yyyy-MM value gives MM.02 in
        // slot 1. A size outside 28 to 31 returns an empty array.
        String[] days = new String[]{};
        switch (size) {
            case 28:
                String month1 = time.split("-")[1];
                days = new String[]{"", month1 + ".02", "", "", month1 + ".05", "", "", "", "", month1 + ".10", "", "", "", "",
                        month1 + ".15", "", "", "", "", month1 + ".20", "", "", "", month1 + ".24", "", "", "", month1 + ".28"};
                break;
            case 29:
                String month2 = time.split("-")[1];
                days = new String[]{"", month2 + ".02", "", "", month2 + ".05", "", "", "", "", month2 + ".10", "", "", "", "",
                        month2 + ".15", "", "", "", "", month2 + ".20", "", "", "", month2 + ".24", "", "", "", "", month2 + ".29"};
                break;
            case 30:
                String month3 = time.split("-")[1];
                days = new String[]{"", month3 + ".02", "", "", "", month3 + ".06", "", "", "", "", month3 + ".11", "", "", "", "",
                        month3 + ".16", "", "", "", "", month3 + ".21", "", "", "", month3 + ".25", "", "", "", "", month3 + ".30"};
                break;
            case 31:
                String month = time.split("-")[1];
                days = new String[]{"", month + ".02", "", "", "", month + ".06", "", "", "", "", month + ".11", "", "", "", "",
                        month + ".16", "", "", "", "", month + ".21", "", "", "", "", month + ".26", "", "", "", "", month + ".31"};
                break;
        }
        return days;
    }

    /**
     * 判断是否有系统写权限，没有的话添加权限，目前只在版本大于6.0时使用。
     *
     * @param mContext
     * @return true 有写权限，false 没有权限，已尝试去赋予权限。
     */
    public static boolean hasWritePermission(Context mContext) {
        // Below API 23 this permission needs no runtime grant, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(mContext)) {
                return true;
            } else {
                // Opens the system screen where the user can let this package modify settings;
                // NEW_TASK is required when the Context is not an Activity. The method returns
                // false at once and never learns the user's choice, so callers must check again
                // later.
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return false;
            }
        }else {
            return true;
        }
    }



    /**
     * 获取设备的sn值
     * @return
     */
    public static String getSn(){

        try {
            // android.os.SystemProperties is a hidden platform class, so it is reached by
            // reflection. get is static, so the receiver passed to invoke is ignored. Any of the
            // four reflection failures is printed, and the method then returns an empty string.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object sn = get.invoke(c, "ro.serialno");
            return sn.toString();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取设备的android_id
     * @return
     */
    public static String getAndroidID(){

        // Reads ANDROID_ID through BossApplication's context rather than the Context stored by
        // init; a null result becomes an empty string.
        String ANDROID_ID = Settings.System.getString(BossApplication.getInstance().
                getContext().getContentResolver(), Settings.System.ANDROID_ID);
        return ANDROID_ID != null ? ANDROID_ID : "";
    }

}
