/*
 * Shows a payment-method picker near the bottom of the screen. The constructor dims the host
 * Activity and fills a list with fixed methods, an optional stored-value entry and one entry per
 * string in WholeSituation.payway_list. It also wires item clicks and a dismiss listener. Tapping
 * a row passes that row's Type and discountMethod to the registered OnPayWayMethodListener, then
 * closes the popup and restores the background. The class extends PopupWindow, but all display and
 * dismissal go through the inner mPopupWindow, so callers must use show rather than the inherited
 * methods.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.RegisterPayWayMethodAdapter;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.network.api.localentity.RegisterDiscountModule;
import com.zalderio.boss.util.DisplayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:(开台付款  -  付款方式)
 */
public class ShowPayMentMethodPopWindow extends PopupWindow {
    //multi_popupwindow layout
    private RecyclerView mRecyclerPayWayMethod;
    //popupwindow
    private PopupWindow mPopupWindow;
    //背景变亮变暗效果代码
    private PopupPix mPopupPix;
    //Adapter
    private RegisterPayWayMethodAdapter mPayWayMethodAdapter;
    //Click
    private OnPayWayMethodListener onPayWayMethodListener;
    /**
     * Passed to the adapter in the same order, so a click position indexes both the adapter data
     * and this list to the same row.
     */
    private List<RegisterDiscountModule> registerDiscountModuleList = new ArrayList<>();
    /**
     * The context is cast to Activity for PopupPix, so a non-Activity context throws
     * ClassCastException; card_no only decides whether the stored-value row is added.
     */
    public ShowPayMentMethodPopWindow(Context mContext,String card_no) {
        View view = View.inflate(mContext, R.layout.layout_pop_register_pay_way, null);
        mPopupPix = new PopupPix((Activity) mContext);
        // The dimming happens here at construction, not in show, so the background stays at 0.6
        // from creation until the popup is dismissed.
        mPopupPix.backgroundAlpha(0.6f);
        //初始化
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(view);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The popup is the screen width minus 30dp converted by DisplayUtil.dp2px; for example, a
        // 1080px screen where 30dp comes to 90px gives a 990px popup.
        int width = wm.getDefaultDisplay().getWidth();
        mPopupWindow.setWidth(width - DisplayUtil.dp2px(mContext, 30));
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取列表控件并初始化
        mRecyclerPayWayMethod = (RecyclerView) view.findViewById(R.id.mRecyclerPayWayMethod);
        mRecyclerPayWayMethod.setLayoutManager(new LinearLayoutManager(mContext));
        mPayWayMethodAdapter = new RegisterPayWayMethodAdapter(mContext);
        registerDiscountModuleList.add(new RegisterDiscountModule("扫一扫", R.drawable.icon_pay_method_scan, 1,""));
        registerDiscountModuleList.add(new RegisterDiscountModule("支付宝", R.drawable.icon_register_alipay, 2,""));
        registerDiscountModuleList.add(new RegisterDiscountModule("微信支付", R.drawable.icon_register_wechat, 3, ""));
        registerDiscountModuleList.add(new RegisterDiscountModule("现金", R.drawable.icon_pay_method_cash, 4,""));
        // Type codes do not follow row order: bank card (6) comes before stored value (5), and the
        // listener receives these codes, not positions.
        registerDiscountModuleList.add(new RegisterDiscountModule("银行卡", R.drawable.icon_pay_method_card, 6,""));
        // A null or empty card number hides the stored-value option, so the method list has five
        // fixed rows plus the global extras.
        if(card_no!=null&&!card_no.equals(""))
            registerDiscountModuleList.add(new RegisterDiscountModule("储值金", R.drawable.icon_pay_method_storage, 5,""));
        // Every extra method gets type 7 and the same icon, so the type alone does not tell them
        // apart; the entry "other" is shown as "其他" and any other string is shown as it is.
        for (int i=0;i<WholeSituation.payway_list.size();i++){
            registerDiscountModuleList.add(new RegisterDiscountModule(WholeSituation.payway_list.get(i).equals("other")?"其他":WholeSituation.payway_list.get(i), R.drawable.icon_pay_method_other,7,""));
        }
        mPayWayMethodAdapter.setNewData(registerDiscountModuleList);
        mRecyclerPayWayMethod.setAdapter(mPayWayMethodAdapter);
        //PopupWindow特有技能
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background is what lets the outside-touch setting close the popup on older
        // platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview_Time_picker);
        //Click
        initItemClickListener();
        //消失监听，背景变亮
        mPopupWindow.setOnDismissListener(onDismissListener);
    }
    //实现OnDismissListener接口
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Runs on every dismissal, whether from an outside touch, the back key or the item
            // click, so the Activity is never left dimmed.
            mPopupPix.backgroundAlpha(1f);
        }
    };
    public interface OnPayWayMethodListener{
        /**
         * Receives the type code of the tapped row and that row's discountMethod string.
         */
        void onPayWayMethodListener(int type,String content);
    }
    /**
     * 点击事件
     */
    public void initItemClickListener(){
        mPayWayMethodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The listener is optional; the popup closes whether or not one is set.
                    if (onPayWayMethodListener!=null)
                           onPayWayMethodListener.onPayWayMethodListener(mPayWayMethodAdapter.getData().get(position).Type,registerDiscountModuleList.get(position).discountMethod);
                    mPopupWindow.dismiss();
                    // dismiss has already triggered onDismissListener, so this sets the same full
                    // alpha a second time.
                    mPopupPix.backgroundAlpha(1f);
            }
        });
    }
    //展示
    public void show(View view,Context mContext){
        // The anchor view only supplies the window to attach to; the popup is centered
        // horizontally and lifted 15dp from the bottom edge.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DisplayUtil.dp2px(mContext, 15));
    }
    /**
     * The click handler reads this field when a row is tapped, so the listener can be set at any
     * point after construction.
     */
    public void setOnPayWayMethodListener(OnPayWayMethodListener onPayWayMethodListener) {
        this.onPayWayMethodListener = onPayWayMethodListener;
    }
}
