/*
 * Shows a full-screen discount menu after the pay button's discount option is tapped. The
 * constructor fills six fixed options, builds the adapter and starts a scan animation on the list
 * container. It also sets a dismiss listener that calls popDismiss, stops the scale animation and
 * restores full background alpha. Tapping a row reports its Type and closes the popup; tapping the
 * close area reports popDismiss and closes it. show places the popup just below the anchor, with
 * placement that depends on the platform version.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.RegisterDiscountAdapter;
import com.zalderio.boss.common.AnimationEffect;
import com.zalderio.boss.network.api.localentity.RegisterDiscountModule;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describ:(开台点单 - 付款 - 点击支付按钮 - 点击优惠按钮 弹出优惠项目列表)
 */

public class ShowRegisterDiscountsPop extends PopupWindow implements View.OnClickListener {
    //图层变亮
    private PopupPix mPopupPix;
    //popWindow
    private PopupWindow mPopupWindow;
    /***變量控件**/
    //多功能popWindow的layout
    private RecyclerView mRecyclerDiscount;
    //关闭区域
    private RelativeLayout mRegisterDiscountDismiss;
    /**
     * Used only as the target of the stop-scale animation when the popup closes.
     */
    private RelativeLayout mLlRegisterDiscount;
    //Adapter
    private RegisterDiscountAdapter mRegisterDiscountAdapter;
    //Click
    private OnItemClickListener onItemClickListener;
    //List
    private List<RegisterDiscountModule> registerDiscountModuleList = new ArrayList<>();

    /**
     * The Activity is final because the dismiss listener uses it for the animation call; the popup
     * never dims the background itself, and PopupPix is only used to restore alpha 1.
     */
    public ShowRegisterDiscountsPop(final Activity mContext) {
        //让背景图片可调节透明度
        mPopupPix = new PopupPix(mContext);
        //一:通过布局id获取布局
        View view = View.inflate(mContext, R.layout.register_discount_layout, null);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(view);
        //二:通过布局id获取布局中的组件
        mRecyclerDiscount = (RecyclerView) view.findViewById(R.id.recycler_discount_register);
        mRegisterDiscountDismiss = (RelativeLayout) view.findViewById(R.id.rl_register_discount_dismiss);
        mLlRegisterDiscount = (RelativeLayout) view.findViewById(R.id.ll_register_discount);
        mRegisterDiscountDismiss.setOnClickListener(this);
        mRecyclerDiscount.setLayoutManager(new LinearLayoutManager(mContext));
        // Type codes are fixed per option and not in row order: 抹角 is 2 but listed before 抹分 (1),
        // and "取消所有优惠" is 0, so listeners must switch on Type, not position.
        registerDiscountModuleList.add(new RegisterDiscountModule("抹角", R.drawable.discount_yellow, 2, ""));
        registerDiscountModuleList.add(new RegisterDiscountModule("抹分", R.drawable.discount_yellow, 1, ""));
        registerDiscountModuleList.add(new RegisterDiscountModule("自定义抹零", R.drawable.discount_yellow, 4, ""));
        registerDiscountModuleList.add(new RegisterDiscountModule("自定义折扣", R.drawable.discount_red, 3, "(不与会员折扣共享)"));
        registerDiscountModuleList.add(new RegisterDiscountModule("取消所有优惠", R.drawable.icon_cancel_discount, 0, ""));
        registerDiscountModuleList.add(new RegisterDiscountModule("备注", R.drawable.discount_remark, 5, ""));
        //提交数据
        mRegisterDiscountAdapter = new RegisterDiscountAdapter(mContext);
        mRegisterDiscountAdapter.setNewData(registerDiscountModuleList);
        mRecyclerDiscount.setAdapter(mRegisterDiscountAdapter);
        //PopupWindow特有技能
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreviewPOP);
        //背景变亮
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This runs on every dismissal, so popDismiss also fires after a row is picked,
                // and it fires twice after the close area is tapped, because onClick calls it
                // before dismiss.
                if (onItemClickListener != null) {
                    onItemClickListener.popDismiss();
                }
                AnimationEffect.setStopScaleAnimation(mContext, mLlRegisterDiscount);
                mPopupPix.backgroundAlpha(1f);
            }
        });
        // The entrance animation is started at construction, not in show, so a popup built long
        // before it is shown may have finished animating.
        AnimationEffect.ScanPopWindowAnimation(view, R.id.ll_recycler_pop_window);
        //Click
        initOnItemClickListener();
    }

    // 监听回调
    public interface OnItemClickListener {
        //pop关闭
        void popDismiss();
        //Item点击事件
        void onItemClickListener(int content);
    }
    //提供一个点击监听的方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 正文:点击事件
     */
    public void initOnItemClickListener() {
        // The adapter's data is the fixed list set in the constructor, so position always maps to
        // one of the six options.
        mRegisterDiscountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    // The caller gets the Type before the popup closes, so popDismiss reaches it
                    // after onItemClickListener.
                    onItemClickListener.onItemClickListener(mRegisterDiscountAdapter.getData().get(position).Type);
                }
                mPopupWindow.dismiss();
                // Dismiss has already run the dismiss listener, which set alpha 1, so this repeats
                // it.
                mPopupPix.backgroundAlpha(1f);
            }
        });
    }

    /**
     * 正文:OnClick 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_register_discount_dismiss) {
            if (onItemClickListener != null) {
                onItemClickListener.popDismiss();
            }
            mPopupWindow.dismiss();
        }
    }

    /**
     * 正文:展示
     */
    public void show(View view) {
        // Below API 24 the popup drops down from the anchor; from API 24 its position is worked
        // out from the anchor's screen location instead.
        if (Build.VERSION.SDK_INT < 24) {
            mPopupWindow.showAsDropDown(view);
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Only on API 25 is the height limited to the space under the anchor; for example, a
            // 1920px screen with the anchor top at 200 and height 100 gives 1620. The value stays
            // set for later shows.
            if (Build.VERSION.SDK_INT == 25) {
                // The WindowManager comes from the content view's context because the
                // constructor's Activity is not kept in a field.
                WindowManager wm = (WindowManager) mPopupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                int screenHeight = wm.getDefaultDisplay().getHeight();
                mPopupWindow.setHeight(screenHeight - location[1] - view.getHeight());
            }
            // The top of the popup is placed at the anchor's bottom edge in screen coordinates:
            // anchor top plus anchor height.
            mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
        }
    }
}
