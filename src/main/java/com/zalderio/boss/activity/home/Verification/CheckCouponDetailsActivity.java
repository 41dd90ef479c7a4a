/*
 * Shows one verified coupon's details: initView asks the verification presenter for the record by
 * the id passed in, and the presenter answers through returnCouponAuthcenterDetail, which copies
 * seven fields of the result into the text views, or through failed, which shows the message in a
 * dialog. The other callbacks of the shared verification contract are left empty, because this
 * screen sends only that one request.
 */
package com.zalderio.boss.activity.home.Verification;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.contract.report.store.VerificationContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.model.verification.VerificationModel;
import com.zalderio.boss.network.api.entity.CheckCouponEntity;
import com.zalderio.boss.network.api.entity.CouponDetailEntity;
import com.zalderio.boss.network.api.entity.RequestResultCoupon;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.presenter.Report.verification.VerificationPresenter;

/**
 * 验券详情: one verified coupon, chosen by the extra "coupon_detail_id" from the verified-coupon
 * list.
 */
public class CheckCouponDetailsActivity extends BaseActivity<VerificationPresenter, VerificationModel> implements VerificationContract.VerificationView {
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;//券名称
    @BindView(R.id.tv_coupon_sn)
    TextView tvCouponSn;//券码
    @BindView(R.id.tv_use_name)
    TextView tvUseName;//使用人
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;//核销时间
    @BindView(R.id.tv_use_module)
    TextView tvUseModule;//核销方式
    @BindView(R.id.tv_use_store)
    TextView tvUseStore;//核销门店
    @BindView(R.id.tv_auth_name)
    TextView tvAuthName;//核销人

    /**
     * Created in initView before the request is sent, so it exists by the time a reply can reach
     * failed.
     */
    private ErrorRemindDialog mRemindDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_coupon_details;
    }

    @Override
    protected void initView() {
        actionBar.initActionBar(true, "验券详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        });
        mRemindDialog = new ErrorRemindDialog(this);
        // A missing extra yields id 0, which is still sent to the presenter.
        mPresenter.couponAuthcenterDetail(getIntent().getIntExtra("coupon_detail_id", 0));
    }

    @Override
    public void returnCouponAuthcenterDetail(CouponDetailEntity entity) {
        CouponDetailEntity.ResultBean result = entity.getResult();
        // With no result the views keep their layout text and nothing is reported.
        if (result == null) {
            return;
        }
        tvCouponName.setText(result.getCoupon_name());
        tvCouponSn.setText(result.getCoupon_sn());
        tvUseName.setText(result.getUse_name());
        tvUseTime.setText(result.getUse_time());
        tvUseModule.setText(result.getUse_module());
        tvUseStore.setText(result.getUse_store());
        tvAuthName.setText(result.getAuth_name());
    }

    /**
     * Nothing to do on success; the data arrives through returnCouponAuthcenterDetail.
     */
    @Override
    public void succeed() {
    }

    @Override
    public void failed(String msg) {
        // Skipped when the message is null or the activity is finishing, so no dialog is shown
        // over a closing screen.
        if (msg != null && !isFinishing()) {
            mRemindDialog.Toast(msg);
        }
    }

    @Override
    public void returnVerificationedData(CheckCouponEntity entity) {
    }

    @Override
    public void returnAuthcenterOperation(RequestResultCoupon requestResultCoupon) {
    }

    /**
     * No loading indicator is shown for the request.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
