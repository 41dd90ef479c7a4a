/*
 * Cash checkout screen. It reads the amount due, a saved quick-pay module and an optional member
 * number from the launching intent, then lets the cashier key in what the customer handed over,
 * chaining several amounts with "+". The change is shown as the text changes. Confirming submits
 * the module through the QuickPaySaveData singleton: a final result opens the finish screen or
 * re-enables input, while a pending result starts LooperPollThread, which calls pollNetData until
 * onPollingResponseBody gets a final status. payId, set from the pending response, is the state
 * that links submission and polling.
 */
package com.zalderio.boss.activity.home.Cashier;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.LooperPollThread;
import com.zalderio.boss.common.NormalPayPolling;
import com.zalderio.boss.common.PollInterface;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.customview.KeyboardView;
import com.zalderio.boss.customview.RegionNumberEditText;
import com.zalderio.boss.data.QuickPaySaveData;
import com.zalderio.boss.network.api.entity.QuickPayInfo;
import com.zalderio.boss.network.api.localentity.QuickPaySaveModule;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.util.ExitAppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayCashActivity extends CustomBaseActivity implements KeyboardView.OnKeyboardClickListener, PollInterface {
    private final static String TAG = "PayCashActivity";
    @BindView(R.id.action_bar)
    CustomActionBarView actionBar;
    @BindView(R.id.rl_pay_amount_content)
    RelativeLayout rlPayAmountContent;
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    @BindView(R.id.activity_pay_cash)
    RelativeLayout activityPayCash;
    @BindView(R.id.tv_pay_amount_text)
    TextView tvPayAmountText;
    @BindView(R.id.tv_cash_pay_amount)
    TextView tvCashPayAmount;
    @BindView(R.id.view_register_cash_line)
    View viewRegisterCashLine;
    @BindView(R.id.tv_register_change_amount)
    TextView tvRegisterChangeAmount;
    @BindView(R.id.tv_customer_pay_amount)
    RegionNumberEditText tvCistomerPayAmount;

    /**
     * Intent extras, read once in initView; initView calls getSerializable on them directly, so
     * the screen assumes they are present.
     */
    private Bundle bundle_oncreate;
    private QuickPaySaveModule quickPaySaveModule;
    /**
     * Amount due, from the "pay_amount" extra; it is the lower bound checked on confirm and the
     * amount passed to the finish screen.
     */
    private float payAmount;
    public String memberNo;
    private ChrLoadingDialog mPopupAnim;
    /**
     * Set only when the save call answers with status 2, and then used by every poll query.
     */
    private int payId;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_cash;
    }

    @Override
    protected void initView() {
        ExitAppUtils.getInstance().addActivity(this);
        actionBar.initActionBar(true, "收款", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });
        actionBar.setBackgroundColor(getResources().getColor(R.color.color_d43b33));
        keyboardView.sureClickText("确定");
        keyboardView.setOnKeyboardClickListener(this);
        bundle_oncreate = getIntent().getExtras();
        quickPaySaveModule = (QuickPaySaveModule) bundle_oncreate.getSerializable("quickPaySave");
        payAmount = bundle_oncreate.getFloat("pay_amount");
        memberNo = bundle_oncreate.getString("memberNo");
        tvCashPayAmount.setText(String.format("%.2f",payAmount));
        tvCistomerPayAmount.setTag("needClear");
        // The watcher is attached before the prefill below, so that setText already runs it: with
        // 45.00 due the field reads 45.00, the change shows 0.00 and the confirm key is clickable.
        tvCistomerPayAmount.addTextChangedListener(mTextWatcher);
        mPopupAnim = new ChrLoadingDialog(this);
        tvCistomerPayAmount.setText(String.format("%.2f",payAmount));
        tvCistomerPayAmount.setTag("NeedClear");
        // Only registers this screen as the poll target; the loop itself is started in the
        // status-2 branch of the save listener.
        LooperPollThread.getInstance().serLoopPollThread(this);
    }

    @Override
    public TextView numberKeyboard() {
        // The keyboard writes its digits into the customer-amount field returned here.
        return tvCistomerPayAmount;
    }

    @Override
    public void numberLongDelete() {

    }

    @Override
    public void numberDelete() {
        // Removes the last character; each setText re-runs the watcher, so the change is
        // recomputed. An emptied field also blanks the change text, and the watcher then only sets
        // the "0" hint.
        if (!"".equals(tvCistomerPayAmount.getText().toString())) {
            tvCistomerPayAmount.setText(tvCistomerPayAmount.getText().toString().substring(0, tvCistomerPayAmount.getText().length() - 1));
            if (tvCistomerPayAmount.getText().toString().length() == 0) {
                tvCistomerPayAmount.setText("");
                tvRegisterChangeAmount.setText("");
            }
        }
    }

    @Override
    public void numberAdd() {
        // Appends "+" to chain another amount, except on an empty field or right after "+" or ".",
        // where the text stays as it is: "50" becomes "50+", but "50+" and "50." do not grow.
        if (!"".equals(tvCistomerPayAmount.getText().toString())) {
            if (tvCistomerPayAmount.getText().toString().substring(tvCistomerPayAmount.getText().length() - 1,
                    tvCistomerPayAmount.getText().length()).equals("+")) {
                tvCistomerPayAmount.setText(tvCistomerPayAmount.getText().toString() + "");
            } else if (tvCistomerPayAmount.getText().toString().substring(tvCistomerPayAmount.getText().length() - 1,
                    tvCistomerPayAmount.getText().length()).equals(".")) {
                tvCistomerPayAmount.setText(tvCistomerPayAmount.getText().toString() + "");
            } else {
                tvCistomerPayAmount.setText(tvCistomerPayAmount.getText().toString() + "+");
            }
        }
    }

    @Override
    public void numberKeyboardYes(TextView mTextView) {
        // With an empty field the amount check is skipped and the payment is submitted directly.
        if (!tvCistomerPayAmount.getText().toString().equals("")) {
            String inputAmountStr = tvCistomerPayAmount.getText().toString();
            List<String> amountList = new ArrayList<>();
            float inputAllAmount = 0.0f;
            if (tvCistomerPayAmount.getText().toString().contains("+")) {
                // String.split drops trailing empty pieces, so "50+20.5" sums to 70.5 and a
                // dangling "50+" sums to 50.
                Collections.addAll(amountList, inputAmountStr.split("\\+"));
                for (int i = 0; i < amountList.size(); i++) {
                    inputAllAmount = inputAllAmount + Float.parseFloat(amountList.get(i));
                }
            } else {
                inputAllAmount = Float.parseFloat(inputAmountStr);
            }
            // Example: with 45.00 due, "20+20" sums to 40 and is refused with a toast, so nothing
            // is submitted.
            if (inputAllAmount < payAmount) {
                Toast.makeText(PayCashActivity.this, "顾客支付金额不能小于实收金额", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The loading dialog stays up until a final save result or a failure dismisses it; for
        // status 2, the final poll result dismisses it.
        mPopupAnim.show();
        QuickPaySaveData.getInstance().setQuickPaySaveDataInfo(quickPaySaveModule, this);
        QuickPaySaveData.getInstance().setOnQuickPayListener(new QuickPaySaveData.OnQuickPayListener() {
            @Override
            public void succeed(QuickPayInfo quickPayInfo) {
                // Status 1 means paid, 2 means pending (poll by pay_id), and any other status is a
                // refusal whose pay_msg is shown to the cashier.
                if (quickPayInfo.pay_status == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putFloat("payAmount", payAmount);
                    bundle.putString("memberNo", memberNo != null ? memberNo : "");
                    // 跳转到支付成功界面
                    startActivity(PayCashActivity.this, PayFinishActivity.class, bundle);
                    keyboardView.getTextViewListener().setClickable(true);
                    if (!isDestroyed()) {
                        mPopupAnim.dismiss();
                    }
                } else if (quickPayInfo.pay_status == 2) {
                    LooperPollThread.startLoop();
                    payId = quickPayInfo.pay_id;
                } else {
                    Toast.makeText(PayCashActivity.this,quickPayInfo.pay_msg,Toast.LENGTH_SHORT).show();
                    keyboardView.getTextViewListener().setEnabled(true);
                    if (!isDestroyed()) {
                        mPopupAnim.dismiss();
                    }
                }
            }

            @Override
            public void failed(Throwable e) {
                // A failed request only dismisses the dialog.
                if (!isDestroyed()) {
                    mPopupAnim.dismiss();
                }
            }
        });
        // Disables the confirm key passed in by the keyboard, so a second tap cannot resubmit
        // while the request runs; the refusal branches here and in onPollingResponseBody enable it
        // again.
        mTextView.setEnabled(false);
    }

    @Override
    public boolean isInputNumber() {
        return true;
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        //s是输入的总金额
        @Override
        public void afterTextChanged(Editable s) {
            if (!s.toString().equals("")) {
                double customerBillAmount = 0;
                if (s.toString().contains("+")) {
                    ArrayList<String> amounts = new ArrayList<>();
                    Collections.addAll(amounts, s.toString().replace("+", ",").split(","));
                    for (String amountStr : amounts) {
                        customerBillAmount += Double.parseDouble(amountStr);
                    }
                } else {
                    customerBillAmount = Double.parseDouble(s.toString());
                }
                double changeAmount = customerBillAmount - Double.parseDouble(tvCashPayAmount.getText().toString());
                // A short amount shows 0.00 change and greys the confirm key so it cannot be
                // tapped.
                if (changeAmount < 0) {
                    tvRegisterChangeAmount.setText("0.00");
                    keyboardView.getTextViewListener().setClickable(false);
                    keyboardView.getTextViewListener().setBackgroundResource(R.color.color_D2D2D7);
                } else {
                    keyboardView.getTextViewListener().setClickable(true);
                    keyboardView.getTextViewListener().setBackgroundResource(R.color.color_F6483B);
                    tvRegisterChangeAmount.setText(String.format("%.2f", changeAmount));
                }
            } else {
                tvCistomerPayAmount.setHint("0");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so the loop does not keep querying for a screen that is gone.
        LooperPollThread.stopLoop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void pollNetData() {
        // Queries the payment state by the pay id saved from the pending save response; the
        // results come back through onPollingResponseBody.
        NormalPayPolling.getInstance().payQueryPolling(payId);
    }

    @Override
    public void onPollingResponseBody(QuickPayInfo quickPayInfo) {
        // Only statuses 1 and 3 end polling; any other status leaves the loop running for the next
        // poll.
        switch (quickPayInfo.pay_status) {
            case 1:
                //收完钱后，关闭所有轮询
                LooperPollThread.stopLoop();
                Bundle bundle = new Bundle();
                bundle.putFloat("payAmount", payAmount);
                bundle.putString("memberNo", memberNo !=null ?memberNo :"" );
                startActivity(PayCashActivity.this, PayFinishActivity.class, bundle, true);
                if (!isDestroyed()) {
                    mPopupAnim.dismiss();
                }
                break;
            case 3:
                LooperPollThread.stopLoop();
                Toast.makeText(PayCashActivity.this, quickPayInfo.pay_msg, Toast.LENGTH_SHORT).show();
                // Status 3 is a refusal: the message is shown and the confirm key is enabled again
                // for another try.
                keyboardView.getTextViewListener().setEnabled(true);
                if (!isDestroyed()) {
                    mPopupAnim.dismiss();
                }
                break;
        }
    }
}
