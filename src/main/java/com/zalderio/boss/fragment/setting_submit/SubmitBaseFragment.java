/*
 * Collects the details for binding a bank account to a store and sends them to the server.
 * initView prepares dialogs and the API, attaches watchers that copy each edit text into a backing
 * string and recheck whether submit is enabled, then prefills the form from the shared
 * WholeSituation detail. setbranch_bank_code supplies the chosen branch bank. SubmitClick
 * validates the backing strings in a fixed order, and SubmitRequest builds a BankBindModule, sends
 * it on an io thread and handles the reply on the main thread. Add_type is both the id type sent
 * and the key for matching prefilled data.
 */
package com.zalderio.boss.fragment.setting_submit;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseFragment;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.BankCardTextWatcher;
import com.zalderio.boss.customview.ChooseOpenBankEvent;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.network.api.localentity.BankBindModule;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.setting.submit.AddSubmitAccountActivity;
import com.zalderio.boss.setting.submit.SubmitChooseOpenBankActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Implements the bank card listener so that edits reported by BankCardTextWatcher also re-run the
 * submit button check.
 */
public class SubmitBaseFragment extends CustomBaseFragment implements BankCardTextWatcher.BankCardNumberListener {

    @BindView(R.id.tv_BusinessLicense)
    TextView tvBusinessLicense;
    @BindView(R.id.tv_CompanyName)
    TextView tvCompanyName;
    @BindView(R.id.et_BankCardNumber)
    EditText etBankCardNumber;
    @BindView(R.id.et_RegistrationNumber)
    EditText etRegistrationNumber;
    @BindView(R.id.et_CompanyPresonName)
    EditText etCompanyPresonName;
    @BindView(R.id.et_InputPhoneNumber)
    EditText etInputPhoneNumber;
    @BindView(R.id.tv_openbankName)
    TextView tvOpenbankName;
    @BindView(R.id.but_submit)
    Button butSubmit;
    @BindView(R.id.ll_BaseMessage)
    LinearLayout mLlBaseMessage;
    @BindView(R.id.ll_OpenChooseMessage)
    LinearLayout mLlOpenChooseMessage;
    public ArrayList<String> mArea_Code = new ArrayList<>();
    private ChrLoadingDialog mPopupAnim;
    private ErrorRemindDialog mRemindDialog;
    private SettingSucceedDialog mSettingDialog;
    private RequestApi requestApi;
    /**
     * Zero until initView reads it from the hosting activity; it is sent as the store id of the
     * bind request.
     */
    private int store_id = 0;
    /**
     * bankCode is sent as the bank code. bank_of_code is only filled from the prefilled detail and
     * is not sent by SubmitRequest.
     */
    public String bankCode, bank_of_code;
    /**
     * Set only by setbranch_bank_code, so it stays null in the request unless a bank was chosen in
     * this fragment.
     */
    private String superCode;
    public String branch_bank_Code;//支行号

    /**
     * Id type of the form: InitData compares its decimal string with the stored id_type, and
     * SubmitRequest sends it. With the default -1, stored data matches only an id_type of "-1".
     * setALLText writes the id and name fields only when this is 68.
     */
    public int Add_type = -1;
    /**
     * Backing strings kept in step with the edit texts by the watchers. SubmitClick treats an
     * empty string as missing input, and an empty BranchBankName also disables the button and
     * greys the bank label.
     */
    public String IdCard = "", CompanyPresonName = "", PhoneNumber = "", BankName = "", BranchBankName = "", BankIdCard = "";

    public ChooseOpenBankEvent chooseOpenBankEvent;

    @Override
    protected int getContentView() {
        return R.layout.submittoself;
    }

    @Override
    protected void initView() {
        // The dialogs are built on the activity, so this must run while the fragment is attached.
        mPopupAnim = new ChrLoadingDialog(getActivity());
        mRemindDialog = new ErrorRemindDialog(getActivity());
        mSettingDialog = new SettingSucceedDialog(getActivity());
        requestApi = ApiService.createService(RequestApi.class);
        // This cast means the fragment can only be hosted by AddSubmitAccountActivity; any other
        // host throws ClassCastException here.
        store_id = ((AddSubmitAccountActivity) getActivity()).getStore_id();
        // The listener is a static field, so whichever fragment runs initView last receives all
        // callbacks.
        BankCardTextWatcher.bankCardNumberListener = this;
        BankCardTextWatcher.bind(etBankCardNumber);
        // The watchers come first so that the texts InitData writes reach the backing strings.
        setListener();
        InitData();
    }


    public int getStore_id() {
        return store_id;
    }

    /**
     * Receives the bank the user picked. For example, an event with BankCode "A", Bank_Of_Code "B"
     * and Branch_Name "C" leaves bankCode "A", branch_bank_Code "B" and the label showing "C" in
     * black, and then the button is rechecked. bank_of_code is left unchanged.
     */
    public void setbranch_bank_code(ChooseOpenBankEvent MchooseOpenBankEvent) {
        chooseOpenBankEvent = MchooseOpenBankEvent;
        bankCode = chooseOpenBankEvent.BankCode;
        branch_bank_Code = chooseOpenBankEvent.Bank_Of_Code;
        BranchBankName = chooseOpenBankEvent.Branch_Name;
        superCode = MchooseOpenBankEvent.SuperCode;
        setALLText();
        CanTouchSumitListener();
    }

    public void InitData() {
        // Without a stored detail nothing is prefilled, and the form shows the current backing
        // strings, which are empty on first use.
        if (WholeSituation.mChannelAccountDetailInfo != null) {
            // Prefill applies only when the stored detail has the same id type; for example,
            // Add_type 68 matches an id_type of "68".
            if (WholeSituation.mChannelAccountDetailInfo.data.id_type.equals(Add_type + "")) {
                IdCard = WholeSituation.mChannelAccountDetailInfo.data.id_code;
                CompanyPresonName = WholeSituation.mChannelAccountDetailInfo.data.bank_card_user;

                // When mIsChangeCard is 1, only the id and holder name are taken. Card, phone,
                // bank names and codes keep their current values, so a new card can be entered.
                if (WholeSituation.mIsChangeCard != 1) {
                    // An empty stored bank or branch name leaves the current value, so an earlier
                    // choice is not replaced by a blank.
                    if (!WholeSituation.mChannelAccountDetailInfo.data.bank_name.equals(""))
                        BankName = WholeSituation.mChannelAccountDetailInfo.data.bank_name;

                    if (!WholeSituation.mChannelAccountDetailInfo.data.sub_bank_name.equals(""))
                        BranchBankName = WholeSituation.mChannelAccountDetailInfo.data.sub_bank_name;

                    PhoneNumber = WholeSituation.mChannelAccountDetailInfo.data.mobile_phone;
                    BankIdCard = WholeSituation.mChannelAccountDetailInfo.data.bank_card_id;

                    bankCode = WholeSituation.mChannelAccountDetailInfo.data.bank_code;
                    bank_of_code = WholeSituation.mChannelAccountDetailInfo.data.bank_of_code;
                    branch_bank_Code = WholeSituation.mChannelAccountDetailInfo.data.sub_bank_code;//支行行号
                }
            }
        }
        setALLText();
        CanTouchSumitListener();
    }

    /**
     * Writing the texts fires the text watchers, which copy the values back, so the order of
     * setting is harmless.
     */
    public void setALLText() {
        // For other types the registration and name edit texts keep whatever they already hold.
        if (Add_type == 68) {
            etRegistrationNumber.setText(IdCard);
            etCompanyPresonName.setText(CompanyPresonName);
        }
        etBankCardNumber.setText(BankIdCard);
        etInputPhoneNumber.setText(PhoneNumber);
        // With no branch chosen, the label keeps its current text and is only greyed.
        if (BranchBankName.equals("")) {
            tvOpenbankName.setTextColor(getContext().getResources().getColor(R.color.color_AFBCC9));
        } else {
            tvOpenbankName.setText(BranchBankName);
            tvOpenbankName.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

    /**
     * Created with the fragment, so it posts to the looper of the constructing thread; it delays
     * the move to the next step after a successful submit.
     */
    private Handler mHandler = new Handler();

    private void setListener() {
        editTextListener(etRegistrationNumber, 1);
        editTextListener(etCompanyPresonName, 2);
        editTextListener(etInputPhoneNumber, 3);
        editTextListener(etBankCardNumber, 4);
    }

    /**
     * et_type chooses the backing string: 1 is the id number, 2 the holder name, 3 the phone and 4
     * the bank card number. Any other value only re-runs the button check.
     */
    public void editTextListener(EditText et, int et_type) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The whole current text is copied, so the bank card string holds whatever the
                // bank card watcher leaves in the field.
                if (et_type == 1)//证件号码
                    IdCard = et.getText().toString();
                else if (et_type == 2)//开户名
                    CompanyPresonName = et.getText().toString();
                else if (et_type == 3)//手机号
                    PhoneNumber = et.getText().toString();
                else if (et_type == 4)//银行卡号
                    BankIdCard = et.getText().toString();

                // Runs after every change, so the button follows the fields both as the user types
                // and as setALLText writes them.
                CanTouchSumitListener();
            }
        });
    }


    /**
     * Three views open the bank picker; the activity starts without extras and not for a result.
     */
    @OnClick({R.id.rl_ChooseMessage3, R.id.tv_openbankNameBiao, R.id.tv_openbankName})
    public void BranchBank() {
        Intent intent = new Intent(getActivity(), SubmitChooseOpenBankActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.but_submit)
    public void SubmitClick() {
        // Resetting the flag means later InitData runs prefill bank details again.
        WholeSituation.mIsChangeCard = -1;
        // Giving focus to the containers moves focus out of the edit texts before validation.
        mLlBaseMessage.requestFocus();
        mLlOpenChooseMessage.requestFocus();

        // Checks run on the backing strings in this order, and only the first missing item is
        // reported. For example, with the id filled and the card empty, only the card number
        // message appears.
        if (IdCard.equals("")) {
            mRemindDialog.Toast("请输入证件号码");
        } else if (BankIdCard.equals("")) {
            mRemindDialog.Toast("请输入银行卡号");
        } else if (CompanyPresonName.equals("")) {
            mRemindDialog.Toast("请输入开户名");
        } else if (PhoneNumber.equals("")) {
            mRemindDialog.Toast("请输入手机号");
        } else if (BranchBankName.equals("")) {
            mRemindDialog.Toast("请选择开户行");
        } else {
            // The button stays unclickable until the reply or error handler turns it back on,
            // which keeps a second request from starting meanwhile.
            butSubmit.setClickable(false);
            mPopupAnim.show();
            setCursorVisible();
            SubmitRequest();
        }
    }


    public void SubmitRequest() {
        mRemindDialog.NotNetWorkRemind();
        BankBindModule bankBindModule = new BankBindModule();
        bankBindModule.setStore_id(store_id);
        bankBindModule.setId_type(Add_type);
        // Id code, holder name and phone are read straight from the edit texts here, not from the
        // backing strings.
        bankBindModule.setId_code(getEtRegistrationNumber());
        bankBindModule.setBank_code(bankCode);
        // Spaces are removed from the card number; for example, "1234 5678" is sent as "12345678".
        bankBindModule.setBank_card_id(etBankCardNumber.getText().toString().replaceAll(" ", ""));
        bankBindModule.setBank_card_user(getEtCompanyPresonName());
        bankBindModule.setBank_info_code(branch_bank_Code);
        bankBindModule.setMobile_phone(getEtInputPhoneNumber());
        bankBindModule.setSuper_code(superCode);

        // The call runs on an io thread and both consumers run on the main thread, so they may
        // touch views directly.
        requestApi.BankBind(bankBindModule).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<RequestResult>() {
                    @Override
                    public void accept(RequestResult requestResult) throws Exception {
                        // An error_code of 0 means success; any other code shows the server's
                        // error_msg.
                        if (requestResult.error_code == 0) {
                            butSubmit.setClickable(true);
                            mSettingDialog.Toast("提交成功");
                            // The delay lets the success toast show before leaving. If the
                            // fragment detaches within that second, nothing is opened.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() instanceof AddSubmitAccountActivity) {
                                        ((AddSubmitAccountActivity) getActivity()).JumpToCheckSubmit();
                                    }
                                }
                            }, 1000);
                        } else {
                            butSubmit.setClickable(true);
                            mRemindDialog.Toast(requestResult.error_msg);
                        }

                        // Runs on both branches, so the loading dialog closes after any reply.
                        mPopupAnim.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed call only logs the throwable and restores the button; no
                        // message is shown to the user here.
                        throwable.printStackTrace();
                        butSubmit.setClickable(true);
                        mPopupAnim.dismiss();
                    }
                });
    }

    public String getEtRegistrationNumber() {
        return etRegistrationNumber.getText().toString();
    }

    public String getEtCompanyPresonName() {
        return etCompanyPresonName.getText().toString();
    }

    public String getEtInputPhoneNumber() {
        return etInputPhoneNumber.getText().toString();
    }

    /**
     * Enabled state comes from the current lengths of the edit texts plus BranchBankName, so
     * spaces alone count as input. The background swap shows that state.
     */
    public void CanTouchSumitListener() {
        if (etRegistrationNumber.getText().toString().length() > 0
                && etBankCardNumber.getText().toString().length() > 0
                && etCompanyPresonName.getText().toString().length() > 0
                && etInputPhoneNumber.getText().toString().length() > 0
                && !BranchBankName.equals("")) {

            butSubmit.setClickable(true);
            butSubmit.setBackground(getContext().getResources().getDrawable(R.drawable.bg_button));
        } else {
            butSubmit.setClickable(false);
            butSubmit.setBackground(getContext().getResources().getDrawable(R.drawable.submitbackground));
        }
    }

    @Override
    public void onBankCardNumber() {
        CanTouchSumitListener();
    }

    /**
     * Called once a valid submit starts; nothing in this class makes the cursors visible again.
     */
    public void setCursorVisible() {
        etBankCardNumber.setCursorVisible(false);
        etRegistrationNumber.setCursorVisible(false);
        etCompanyPresonName.setCursorVisible(false);
        etInputPhoneNumber.setCursorVisible(false);
    }
}
