/*
 * Bottom sheet that lists a member's coupons during a cashier payment and lets the user pick
 * coupons or redeem one. Although the class extends PopupWindow, the visible sheet is the separate
 * mPopupWindow built in the constructor. The constructor immediately calls initCouponList. That
 * method shows a loading dialog, fetches coupons by store id and number, attaches a fresh adapter
 * and only then shows the sheet. The confirm area hands the adapter's selected ids and coupons to
 * CouponListListener. The "not use" button clears both selections first. Redeeming a coupon asks
 * for confirmation, calls the redemption API and, on success, reloads the list with the stored
 * arguments. Redemption requires the activity to be a CashierMemberPayActivity.
 */
package com.zalderio.boss.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.home.Cashier.CashierMemberPayActivity;
import com.zalderio.boss.adapter.CouponRecyclerViewAdapter;
import com.zalderio.boss.common.RxExceptionHandle;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.MemberCouponInfo;
import com.zalderio.boss.network.api.entity.RequestResultCoupon;
import com.zalderio.boss.util.DisplayUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:优惠券弹框
 */

public class CouponPopupWindow extends PopupWindow {
    public Activity mContext;
    private RelativeLayout RLChooseCheck;
    private RecyclerView rc_max_coupon;
    private TextView tvCouponAmount,tvUseCoupon;
    private CouponListListener couponListListener;
    /**
     * The window actually shown and dismissed; its dismissal restores the activity's alpha through
     * PopupPix.
     */
    private PopupWindow mPopupWindow;
    /**
     * These stored arguments let a successful redemption re-run initCouponList with the same
     * store, number and amounts.
     */
    public int mstore_id;
    public double mleastCost;
    public String mno;
    public View mview;
    public  double mleastCost_nodis;
    private int popupWidth;
    private int popupHeight;
    public Activity mcontext;
    private PopupPix mPopupPix;
    /**
     * Null until the coupon request succeeds; each reload replaces it with a new adapter.
     */
    private CouponRecyclerViewAdapter couponRecyclerViewAdapter;
    private View parentView;
    private ChrLoadingDialog mPopupAnim;
    /**
     * The request starts inside the constructor, so the sheet appears on its own when data
     * arrives. setCouponListListener must be called before the user taps either button, because
     * both handlers call the listener without a null check.
     */
    public CouponPopupWindow(View view, Activity context, int store_id,String no,double leastCost,double leastCost_nodis) {
        super(context);
        mContext =context;
        mview = view;
        mstore_id = store_id;
        mno = no;
        mleastCost = leastCost;
        mleastCost_nodis = leastCost_nodis;
        mPopupAnim = new ChrLoadingDialog(context);
        mPopupPix = new PopupPix(context);
        parentView = LayoutInflater.from(context).inflate(R.layout.layout_couponpopupwindow, null);
        tvCouponAmount = parentView.findViewById(R.id.tv_CouponAmount);
        RLChooseCheck = parentView.findViewById(R.id.RL_ChooseCheck);
        rc_max_coupon = parentView.findViewById(R.id.rc_max_coupon);
        tvUseCoupon = parentView.findViewById(R.id.tv_UseCoupon);
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(parentView);
        mPopupWindow.setAnimationStyle(R.style.toast_popuwindow_pop3);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Together with the background drawable below, a touch outside the sheet dismisses it.
        mPopupWindow.setOutsideTouchable(true);
//设置点击弹窗外部，可以关闭聚焦面板
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOnDismissListener(new OnDismissListener() {// 在dismiss中恢复透明度
            public void onDismiss() {
                mPopupPix.backgroundAlpha(1f);
            }
        });
        initCouponList(view,store_id,no,leastCost,leastCost_nodis);
        RLChooseCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's selected ids and the selected coupon objects, then closes
                // the sheet.
                couponListListener.getCoupon(couponRecyclerViewAdapter.getMemberCouponInfos_list(),couponRecyclerViewAdapter.getMemberCouponInfoArrayList());
                mPopupWindow.dismiss();
            }
        });
        tvUseCoupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both adapter selections are cleared before being handed over, so the listener
                // receives them in their cleared state.
                couponRecyclerViewAdapter.clearArrayListCoupon();
                couponRecyclerViewAdapter.clearChooseCoupon();
                couponListListener.getCoupon(couponRecyclerViewAdapter.getMemberCouponInfos_list(),couponRecyclerViewAdapter.getMemberCouponInfoArrayList());
                mPopupWindow.dismiss();
            }
        });
    }

    public CouponListListener getCouponListListener() {
        return couponListListener;
    }

    public void setCouponListListener(CouponListListener couponListListener) {
        this.couponListListener = couponListListener;
    }

    private void initCouponList(View view ,int stord_id,String no,double leastCost,double leastCost_nodis){
        // With leastCost 100 and leastCost_nodis 80, the label ends with "100.00-80.00". With both
        // equal to 50, it ends with "50.00". The "#0.00" pattern turns 0.5 into "0.50".
        tvCouponAmount.setText("可使用优惠券金额："+ (leastCost == leastCost_nodis ? new DecimalFormat("#0.00").format(leastCost)
                :new DecimalFormat("#0.00").format(leastCost)+"-"+new DecimalFormat("#0.00").format(leastCost_nodis)));
        // The loading dialog is dismissed in both the success and the error callbacks.
        mPopupAnim.show();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getCoupons(stord_id,no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MemberCouponInfo>>() {
                    @Override
                    public void accept(List<MemberCouponInfo> memberCouponInfos) throws Exception {
                        mPopupAnim.dismiss();
                                // The returned list must actually be an ArrayList, or this cast
                                // throws a ClassCastException.
                                couponRecyclerViewAdapter = new CouponRecyclerViewAdapter(mContext,(ArrayList<MemberCouponInfo>)memberCouponInfos,leastCost,leastCost_nodis);
                                couponRecyclerViewAdapter.setUseCouponListener(new CouponRecyclerViewAdapter.UseCouponListener() {
                                    @Override
                                    public void UseCoupon(MemberCouponInfo memberCouponInfo) {
                                        showAlertDialog("确定核销该兑换券吗?",memberCouponInfo);
                                    }
                                });
                                rc_max_coupon.setLayoutManager(new LinearLayoutManager(mContext));
                                rc_max_coupon.setAdapter(couponRecyclerViewAdapter);
                                // The sheet is shown only after the adapter is attached, so it
                                // never appears empty while loading.
                                show(view,mContext);

                    }
                }, new RxExceptionHandle(0) {
                    @Override
                    public void BusinessProcess(String messsage) {
                        super.BusinessProcess(messsage);
                        mPopupAnim.dismiss();
                    }
                });
    }

    private void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Dims the activity to 60% before showing the sheet at the bottom, shifted vertically by 15dp
     * converted to pixels.
     */
    public void show(View view,Context mContext){
        mPopupPix.backgroundAlpha(.6f);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -DisplayUtil.dp2px(mContext,15));
    }

    /**
     * Redeems the coupon identified by its sn at the stored store, using the activity's own
     * loading indicator.
     */
    public void CouponAuthcenterOperation(MemberCouponInfo memberCouponInfo){
        ((CashierMemberPayActivity)mContext).showLoading();
        RequestApi requestApi = ApiService.createService(RequestApi.class);
        requestApi.getCouponAuthcenterOperation(memberCouponInfo.sn,mstore_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RequestResultCoupon>() {
                    @Override
                    public void accept(RequestResultCoupon requestResult) throws Exception {
                        ((CashierMemberPayActivity)mContext).hideLoading();
                        // An error_code of 0 counts as success: the result text is shown and the
                        // whole list is fetched again. Any other code shows error_msg and leaves
                        // the list unchanged.
                        if(requestResult.error_code == 0){
                            Toast.makeText(mContext,requestResult.result,Toast.LENGTH_SHORT).show();
                            initCouponList(mview,mstore_id,mno,mleastCost,mleastCost_nodis);
                        }
                        else {
                            Toast.makeText(mContext,requestResult.error_msg,Toast.LENGTH_SHORT).show();
                        }
                        ((CashierMemberPayActivity)mContext).hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error hides the activity's loading indicator and shows the
                        // message.
                        ((CashierMemberPayActivity)mContext).hideLoading();
                        Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 显示dialog
     */
    public void showAlertDialog(String string, MemberCouponInfo memberCouponInfo) {
        // The dialog is shown first and its window's content is then replaced with the custom
        // layout. That is why the views are looked up through the window rather than a builder
        // view.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_usecoupon_view);

        TextView title = window.findViewById(R.id.tv_title_usecoupon);
        TextView cancel = window.findViewById(R.id.tv_cancel_usecoupon);
        TextView sure = window.findViewById(R.id.tv_sure_usecoupon);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        title.setText(string);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation closes before the redemption request starts.
                dialog.dismiss();
                CouponAuthcenterOperation(memberCouponInfo);
            }
        });
    }

    /**
     * Receives the selected coupon ids and the matching coupon objects from the adapter.
     */
    public interface CouponListListener{
        public void getCoupon(ArrayList<Integer> memberCouponInfos_list,ArrayList<MemberCouponInfo> memberCouponInfos);
    }
}
