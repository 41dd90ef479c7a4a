/*
 * Member details screen. initView reads the member number and store from the extras, wires the
 * clicks and registers itself as the listener of a MemberDetailsData source. onResume asks that
 * source for the member whenever nothing has been loaded yet or the global refresh flag is set.
 * The answer arrives in onMemberDetailsInfo, which fills the views and keeps the member for the
 * edit screen. The record rows, the top-up button and the action bar's edit button each start
 * another screen with memberNo in the bundle. The fields memberNo and loaded are shared between
 * onNewIntent and onResume, which decides on a reload.
 */
package com.zalderio.boss.activity.home.Member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.zalderio.boss.R;
import com.zalderio.boss.adapter.MemberBaseMsgAdapter;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.MyListView;
import com.zalderio.boss.data.MemberDetailsData;
import com.zalderio.boss.network.api.entity.MemberDetails;
import com.zalderio.boss.util.RoundTransform;

/**
 * 会员详情
 * Shows one member (report/member-info by memberNo): card, balance, points, coupons, spending and
 * top-ups, and the registered fields. From here the member is edited, their records are seen and a
 * top-up is begun. The screen is single in its task, so the edit and top-up screens return to it
 * with a new memberNo intent; WholeSituation.need_refresh makes it reload on resume.
 */
public class MemberDetailsActivity extends CustomBaseActivity implements View.OnClickListener,
        MemberDetailsData.OnMemberDetailsInfoListener {

    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;
    @BindView(R.id.iv_member_head)
    ImageView ivMemberHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_phone)
    TextView tvMemberPhone;
    @BindView(R.id.tv_member_card_no)
    TextView tvMemberCardNo;
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_member_reg_time)
    TextView tvMemberRegTime;
    @BindView(R.id.tv_member_balance)
    TextView tvMemberBalance;
    @BindView(R.id.tv_member_points)
    TextView tvMemberPoints;
    @BindView(R.id.tv_member_coupons)
    TextView tvMemberCoupons;
    @BindView(R.id.rl_consumption_recode)
    RelativeLayout rlConsumptionRecode;
    @BindView(R.id.tv_consumption_amount)
    TextView tvConsumptionAmount;
    @BindView(R.id.tv_consumption_num)
    TextView tvConsumptionNum;
    @BindView(R.id.rl_storage_recode)
    RelativeLayout rlStorageRecode;
    @BindView(R.id.tv_fund_amount)
    TextView tvFundAmount;
    @BindView(R.id.tv_fund_gift_amount)
    TextView tvFundGiftAmount;
    @BindView(R.id.tv_fund_num)
    TextView tvFundNum;
    @BindView(R.id.lv_member_fields)
    MyListView lvMemberFields;
    @BindView(R.id.btn_member_storage)
    Button btnMemberStorage;

    private String memberNo;
    private int storeId;
    private String storeName;
    /** The member as last loaded; null until the first answer. */
    private MemberDetails.MemebrInfoBean memberInfo;
    /**
     * False until the first request in onResume; onNewIntent sets it back to false, so a screen
     * that is brought back reloads.
     */
    private boolean loaded;
    private MemberBaseMsgAdapter fieldsAdapter;
    private MemberDetailsData memberDetailsData;

    @Override
    protected int getContentView() {
        return R.layout.activity_member_details;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Reads straight from getExtras(), so the screen has to be started with an extras bundle
        // that carries memberNo.
        memberNo = bundle.getString("memberNo");
        // Only the member list passes the store; the screens that return here pass memberNo alone.
        storeId = bundle.getInt("store_id", WholeSituation.mStoreId);
        storeName = bundle.getString("store_name", WholeSituation.Branch_Name);

        actionBarView.initActionBar(true, "会员详情", "编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTransitionAnimation(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMember();
            }
        });
        rlConsumptionRecode.setOnClickListener(this);
        rlStorageRecode.setOnClickListener(this);
        btnMemberStorage.setOnClickListener(this);

        fieldsAdapter = new MemberBaseMsgAdapter();
        lvMemberFields.setAdapter(fieldsAdapter);

        // The listener is registered here, before the first request goes out in onResume, so the
        // answer always has a receiver.
        memberDetailsData = new MemberDetailsData(this);
        memberDetailsData.setOnMemberDetailsInfoListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Back from an edit or a top-up: the member is loaded again on resume.
        if (intent.getStringExtra("memberNo") != null) {
            memberNo = intent.getStringExtra("memberNo");
        }
        // loaded is reset even when the intent carries no memberNo, so the current member is
        // fetched again on the following resume.
        loaded = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A request goes out on the first resume, after onNewIntent, or while need_refresh is
        // true, which this class never clears. Coming back from RecodeActivity with loaded true
        // and need_refresh false, for example, shows the old data with no request.
        if (!loaded || WholeSituation.need_refresh) {
            // Set before the request, so a second resume while the answer is pending does not send
            // another one.
            loaded = true;
            memberDetailsData.getMemberDetailsData(memberNo);
        }
    }

    @Override
    public void onMemberDetailsInfo(MemberDetails memberDetails) {
        // A non-zero error_code or a missing memebr_info only shows error_msg; the views and
        // memberInfo keep whatever the last good answer set.
        if (memberDetails.error_code != 0 || memberDetails.memebr_info == null) {
            Toast.makeText(this, memberDetails.error_msg, Toast.LENGTH_SHORT).show();
            return;
        }
        memberInfo = memberDetails.memebr_info;
        tvMemberName.setText(memberInfo.real_name);
        tvMemberPhone.setText(memberInfo.telephone);
        tvMemberCardNo.setText(memberInfo.no);
        tvMemberLevel.setText(memberInfo.level);
        tvMemberRegTime.setText(memberInfo.reg_time);
        // Money is shown with two decimals; a my_balance of 12.5, for example, becomes "余额
        // ￥12.50".
        tvMemberBalance.setText("余额 ￥" + String.format("%.2f", memberInfo.my_balance));
        tvMemberPoints.setText("积分 " + memberInfo.my_points);
        tvMemberCoupons.setText("优惠券 " + memberInfo.my_coupon_count + " 张");
        // The head image is loaded only for a non-empty URL; otherwise the ImageView keeps what
        // the layout gave it. If the load fails, icon_member_head is shown instead.
        if (memberInfo.headimgurl != null && !memberInfo.headimgurl.equals("")) {
            Picasso.get().load(memberInfo.headimgurl).transform(new RoundTransform(10)).error(R.drawable.icon_member_head).fit().into(ivMemberHead);
        }
        // The consumption and fund blocks are optional; when either one is absent, its texts keep
        // their earlier values.
        if (memberDetails.consumption_info != null) {
            tvConsumptionAmount.setText("累计消费 ￥" + String.format("%.2f", memberDetails.consumption_info.amount));
            tvConsumptionNum.setText("消费 " + memberDetails.consumption_info.num + " 次");
        }
        if (memberDetails.fund_info != null) {
            tvFundAmount.setText("累计储值 ￥" + String.format("%.2f", memberDetails.fund_info.all_fund_amount));
            tvFundGiftAmount.setText("累计赠送 ￥" + String.format("%.2f", memberDetails.fund_info.all_gift_amount));
            tvFundNum.setText("储值 " + memberDetails.fund_info.num + " 次");
        }
        // The field list is replaced only when fields_data is present; without it, the rows
        // already shown stay.
        if (memberInfo.fields_data != null) {
            fieldsAdapter.reset(memberInfo.fields_data);
        }
    }

    @Override
    public void onClick(View v) {
        // Every target gets memberNo; the store id and store name are added only for the top-up
        // screen.
        Bundle bundle = new Bundle();
        bundle.putString("memberNo", memberNo);
        switch (v.getId()) {
            case R.id.rl_consumption_recode:
                // Both record rows open RecodeActivity and differ only in which key,
                // CONSUMPTION_RECODE_TYPE or STORAGE_RECODE_TYPE, is set to 1.
                bundle.putInt("CONSUMPTION_RECODE_TYPE", 1);
                startActivity(this, RecodeActivity.class, bundle);
                break;
            case R.id.rl_storage_recode:
                bundle.putInt("STORAGE_RECODE_TYPE", 1);
                startActivity(this, RecodeActivity.class, bundle);
                break;
            case R.id.btn_member_storage:
                bundle.putInt("store_id", storeId);
                bundle.putString("store_name", storeName);
                startActivity(this, StorageActivity.class, bundle);
                break;
        }
    }

    private void editMember() {
        Bundle bundle = new Bundle();
        bundle.putString("memberNo", memberNo);
        // The edit screen receives the store name under "store", not "store_name" as the top-up
        // screen does. Before the first good answer, memberInfo is null and the level is sent as
        // "".
        bundle.putString("store", storeName);
        // The edit screen shows the level as a hint until the card levels arrive.
        bundle.putString("memberLevel", memberInfo != null ? memberInfo.level : "");
        startActivity(this, EditMemberMessageActivity.class, bundle);
    }
}
