/*
 * Shows the outcome of a finished payment: the paid amount from the launching intent, then member
 * balance and points rows loaded through MemberDetailsData, whose replies arrive in
 * onMemberDetailsInfo, onMsgDetailsInfo and onLoadFailed on this activity. When WholeSituation
 * holds a local printer and a non-empty order number, initView also requests print info, and a
 * status 1 reply is printed as a ticket. The two buttons leave the screen, either to MainActivity
 * or by closing through ExitAppUtils, and both set shared WholeSituation flags first.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.activity.MainActivity;
import com.zalderio.boss.adapter.PayFinishAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.data.MemberDetailsData;
import com.zalderio.boss.format.TestFormat;
import com.zalderio.boss.massage.details.MsgDetailsModule;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.network.api.entity.MessageDetailsInfo;
import com.zalderio.boss.network.api.localentity.PayFinishModule;
import com.zalderio.boss.util.ExitAppUtils;

import java.util.ArrayList;
import java.util.List;

public class PayFinishActivity extends CustomBaseActivity implements View.OnClickListener , MemberDetailsData.OnMemberDetailsInfoListener ,MemberDetailsData.OnMessageDetailsInfo{

    @BindView(R.id.tv_pay_finish)
    TextView tvPayFinish;
    @BindView(R.id.tv_pay_finish_amount)
    TextView tvPayFinishAmount;
    @BindView(R.id.rl_recycler_submit_succeed_store_name)
    RecyclerView rlRecyclerSubmitSucceedStoreName;
    @BindView(R.id.rl_pay_finish)
    RelativeLayout rlPayFinish;
    @BindView(R.id.btn_pay_finish)
    Button btnPayFinish;
    @BindView(R.id.btn_continue_pay)
    Button btnContinuePay;
    @BindView(R.id.activity_pay_finish)
    RelativeLayout activityPayFinish;
    private PayFinishAdapter mPayFinishAdapter;
    /**
     * Read from the intent extras in initView. A null or empty value means no member, and that
     * later decides what PrintMemberInfo receives.
     */
    public String memberNo = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_finish;
    }

    @Override
    protected void initView() {
        ExitAppUtils.getInstance().addActivity(this);
        // Expects the intent to carry extras with a float payAmount, shown with two decimals, so
        // 12.5 becomes 12.50.
        tvPayFinishAmount.setText(String.format("%.2f",getIntent().getExtras().getFloat("payAmount")));
        btnPayFinish.setOnClickListener(this);
        btnContinuePay.setOnClickListener(this);
        memberNo = getIntent().getExtras().getString("memberNo");
        // Both listeners are attached before the member lookup is issued, so the member reply and
        // the print-info reply both come back to this activity.
        MemberDetailsData memberDetailsData = new MemberDetailsData(this);
        memberDetailsData.setOnMemberDetailsInfoListener(this);
        memberDetailsData.setOnMessageDetails(this);
        memberDetailsData.getMemberDetailsData(memberNo);
        rlRecyclerSubmitSucceedStoreName.setLayoutManager(new LinearLayoutManager(this));
        mPayFinishAdapter = new PayFinishAdapter();
        rlRecyclerSubmitSucceedStoreName.setAdapter(mPayFinishAdapter);
        // The print-info reply is handled in onMsgDetailsInfo.
        if(WholeSituation.localPrinter != null && WholeSituation.order_no != null && !WholeSituation.order_no.equals("")){
            memberDetailsData.getPrintInfo( new MsgDetailsModule(WholeSituation.order_no,0));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Both buttons set mEmptyTextData, but only this one also sets need_refresh before
            // opening MainActivity.
            case R.id.btn_pay_finish:
                WholeSituation.mEmptyTextData = true;
                WholeSituation.need_refresh = true;
                startActivity(this, MainActivity.class, false);
                break;
            case R.id.btn_continue_pay:
                WholeSituation.mEmptyTextData = true;
                // Closes through ExitAppUtils, with which this screen registered itself in
                // initView, then plays the vertical transition.
                ExitAppUtils.getInstance().exitActivity();
                setTransitionYAnimation(false);
                break;
        }
    }

    @Override
    public void onMemberDetailsInfo(MemberDetails memberDetails) {
        // Rows are built only for a successful reply; otherwise the list keeps whatever it had.
        // The points-given row appears only when WholeSituation.mSendPoints is positive, so with 0
        // there are two rows and with 5 there are three, the middle one showing 5.
        if (memberDetails.error_code == 0){
            List<PayFinishModule> payFinishModuleList = new ArrayList<>();
            payFinishModuleList.add(new PayFinishModule("会员卡余额",
                    String.format("%.2f",memberDetails.memebr_info.my_balance)));
            if (WholeSituation.mSendPoints > 0){
                payFinishModuleList.add(new PayFinishModule("积分赠送",
                        String.valueOf(WholeSituation.mSendPoints)));
            }
            payFinishModuleList.add(new PayFinishModule("当前积分",
                    String.valueOf(memberDetails.memebr_info.my_points)));
            mPayFinishAdapter.setNewData(payFinishModuleList);
        }
    }

    @Override
    public void onMsgDetailsInfo(MessageDetailsInfo messageDetailsInfo) {
        switch (messageDetailsInfo.status){
            case 1:
                TestFormat testFormat = new TestFormat(0);
                // Only status 1 prints, and PrintMemberInfo gets true only when memberNo is
                // non-null and non-empty. Any exception from formatting or printing is caught and
                // logged, so the screen stays open.
                try {
                    testFormat.PrintMemberInfo(memberNo != null &&!memberNo.equals(""));
                    testFormat.printTicket(WholeSituation.localPrinter,messageDetailsInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onLoadFailed(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }
}
