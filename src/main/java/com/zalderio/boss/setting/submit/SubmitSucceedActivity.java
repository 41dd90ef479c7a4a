/*
 * Shows the outcome of a withdrawal that may have partly succeeded. Lists of successful and failed
 * items arrive as serializable extras under "success" and "error", each list fills its own
 * RecyclerView, and a section is hidden when its list is null or empty. The success section also
 * shows the total of the successful amounts to two decimals. The activity registers itself with
 * ExitAppUtils in initView, and its confirm button later calls that same helper's exitActivity.
 */
package com.zalderio.boss.setting.submit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.SubmitErrorAdapter;
import com.zalderio.boss.adapter.SubmitSucceedStoreAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.entity.PaymentBankWithdrawInfo;
import com.zalderio.boss.util.ExitAppUtils;

import java.util.List;

/**
 * 提现结果页显示有成功的和失败的
 *
 * 成功--显示成功提现的店铺和提现的金额
 * 失败--显示失败的店铺名称和失败原因
 *
 */
public class SubmitSucceedActivity  extends CustomBaseActivity implements View.OnClickListener {
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.rl_submit_succeed)
    RelativeLayout rlSubmitSucceed;
    @BindView(R.id.iv_submit_succeed)
    ImageView ivSubmitSucceed;
    @BindView(R.id.tv_submit_succeed)
    TextView tvSubmitSucceed;
    @BindView(R.id.tv_submit_amount)
    TextView tvSubmitAmount;
    @BindView(R.id.btn_submit_amount_sure)
    Button btnSubmitAmountSure;
    @BindView(R.id.rl_recycler_submit_succeed_store_name)
    RecyclerView rlRecyclerSubmitSucceedStoreName;
    @BindView(R.id.rl_recycler_submit_failed_store_name)
    RecyclerView rlRecyclerSubmitFailedStoreName;
    @BindView(R.id.rl_submit_failed)
    RelativeLayout rlSubmitFailed;


    /**
     * Both adapters stay null when their list is empty, since they are created only inside the
     * branches that show a section.
     */
    private SubmitErrorAdapter mSubmitErrorAdapter;  //提现失败
    private SubmitSucceedStoreAdapter mSubmitSucceedStoreAdapter;//提现成功
    @Override
    protected int getContentView() {
        return R.layout.activity_submit_succed;
    }

    @Override
    protected void initView() {
        ExitAppUtils.getInstance().addActivity(SubmitSucceedActivity.this);
        //提现结果
        actionBar.initActionBar("提现结果");
        btnSubmitAmountSure.setOnClickListener(this);
        // Each list gets its own layout manager instance because one layout manager can serve only
        // one RecyclerView; nested scrolling is switched off on both lists.
        rlRecyclerSubmitSucceedStoreName.setLayoutManager(new FullyLinearLayoutManager(this));
        rlRecyclerSubmitSucceedStoreName.setHasFixedSize(true);
        rlRecyclerSubmitSucceedStoreName.setNestedScrollingEnabled(false);
        rlRecyclerSubmitFailedStoreName.setLayoutManager(new FullyLinearLayoutManager(this));
        rlRecyclerSubmitFailedStoreName.setHasFixedSize(true);
        rlRecyclerSubmitFailedStoreName.setNestedScrollingEnabled(false);
        //得到list集合 看size 如果为0则不显示适配器
        List<PaymentBankWithdrawInfo.DataBean.SuccessBean>  successBean = (List<PaymentBankWithdrawInfo.DataBean.SuccessBean>) getIntent().getExtras().
                getSerializable("success");
        // getExtras() is dereferenced directly, so the starting intent must carry an extras
        // bundle; either key may be absent and then reads as null, which hides that section.
        List<PaymentBankWithdrawInfo.DataBean.ErrorBean> ErrorBean = (List<PaymentBankWithdrawInfo.DataBean.ErrorBean>) getIntent().getExtras().
                getSerializable("error");
        //如果集合有size 展示 反之 设置gone
        if (ErrorBean != null && ErrorBean.size()>0){
            //初始化适配器
            mSubmitErrorAdapter = new SubmitErrorAdapter();
            mSubmitErrorAdapter.setNewData(ErrorBean);
            rlRecyclerSubmitFailedStoreName.setAdapter(mSubmitErrorAdapter);
            rlRecyclerSubmitFailedStoreName.setVisibility(View.VISIBLE);
            // The list and its surrounding section are toggled together, so the failed heading and
            // its rows appear or vanish as one.
            rlSubmitFailed.setVisibility(View.VISIBLE);
        }else {
            rlRecyclerSubmitFailedStoreName.setVisibility(View.GONE);
            rlSubmitFailed.setVisibility(View.GONE);
        }
        if (successBean != null && successBean.size() >0){
            //初始化适配器
            mSubmitSucceedStoreAdapter = new SubmitSucceedStoreAdapter();
            mSubmitSucceedStoreAdapter.setNewData(successBean);
            rlRecyclerSubmitSucceedStoreName.setAdapter(mSubmitSucceedStoreAdapter);
            // The total is summed as a double over every success item, and failed items are never
            // counted. For example, amounts 100.5 and 20.25 give 120.75, shown as "120.75". With
            // %.2f a sum such as 0.1 + 0.2 still shows as "0.30".
            double succeedAmount = 0;
            for (int i= 0; i< successBean.size(); i++){
               succeedAmount = succeedAmount + successBean.get(i).amount;
            }
            String pattern = "%.2f";
            tvSubmitAmount.setText(String.format(pattern,succeedAmount));
            rlRecyclerSubmitSucceedStoreName.setVisibility(View.VISIBLE);
            rlSubmitSucceed.setVisibility(View.VISIBLE);
        }else {
            rlRecyclerSubmitSucceedStoreName.setVisibility(View.GONE);
            rlSubmitSucceed.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        // The listener is set only on the confirm button, so any other id falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.btn_submit_amount_sure:
                //回到钱包
                ExitAppUtils.getInstance().exitActivity();
                break;
        }
    }
}
