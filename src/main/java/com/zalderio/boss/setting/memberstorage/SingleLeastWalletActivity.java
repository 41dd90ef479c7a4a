/*
 * Lets the user set one numeric value, either the single minimum storage amount or the usage time
 * limit, chosen by the int extra under JUMP_CHILD_PAGE. initView reads the extras, sets the titles
 * and texts for that mode, and wires the confirm button and a text watcher. The watcher and
 * initView both call inputTextStringEmpty, which greys out the button while the field is empty. A
 * click parses the text into limitOrMoney and passes it to singleLeastWalletOrStorageUseLimitTime.
 * That method sends the value to the endpoint for the current page and, on error_code 0, returns
 * to MemberStorageActivity after one second.
 */
package com.zalderio.boss.setting.memberstorage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.network.api.ApiService;
import com.zalderio.boss.network.api.RequestApi;
import com.zalderio.boss.network.api.entity.AddWallentTemplateInfo;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 单次最低余额 / 使用时限设置
 */

public class SingleLeastWalletActivity extends CustomBaseActivity implements View.OnClickListener {
    private ErrorRemindDialog mRemindDialog;
    private ChrLoadingDialog mPopupAnim;
    private SettingSucceedDialog mSettingDialog;
    /**
     * The handler is created along with the activity, so its callbacks run on the thread that
     * built the activity. It is used only to delay the return to MemberStorageActivity.
     */
    private Handler mHandler = new Handler();
    /**
     * These are the values of the JUMP_CHILD_PAGE extra: 0 selects the minimum storage setting and
     * 1 selects the use time limit.
     */
    private final static int SINGLE_LEAST_WALLET_CODE = 0;
    private final static int USE_LIMIT_CODE = 1;
    /**
     * Holds the last successfully parsed input. It keeps its value between clicks and starts at
     * 0.0.
     */
    private double limitOrMoney;
    /**
     * The mode is read once in initView and decides both the texts shown and which request is
     * sent.
     */
    private int page;
    private final static String JUMP_CHILD_PAGE = "JUMP_CHILD_PAGE";

    /**
     * These fields are assigned by SingleLeastWalletActivity_ViewBinding and are null after its
     * unbind().
     */
    @BindView(R.id.action_bar)
    CustomActionBarView actionBarView;

    @BindView(R.id.etn_input_single_least_storage)
    EditText etInputSingleLeastStorage;

    @BindView(R.id.btn_sure_single_least_storage)
    Button btnSureSingleLeastStorage;

    @BindView(R.id.tv_single_least_storage_warn_content)
    TextView tvSingleLeastStorageWarnContent;

    @BindView(R.id.tv_limit_text) TextView tvLimitText;

    @BindView(R.id.LlSingleWallent)
    LinearLayout mLlSingleWallent;

    @Override
    protected int getContentView() {
        return R.layout.activity_single_least_wallet;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void initView() {
        mRemindDialog = new ErrorRemindDialog(this);
        mPopupAnim = new ChrLoadingDialog(this);
        mSettingDialog = new SettingSucceedDialog(this);
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a missing extra opens the minimum storage
        // mode.
        page = bundle.getInt(JUMP_CHILD_PAGE);
        // An optional current value under limit_condition is shown pre-filled in the input field.
        String limitCondition = bundle.getString("limit_condition");
        if (limitCondition != null){
            etInputSingleLeastStorage.setText(limitCondition);
        }
        // A page value other than 0 or 1 matches neither case and leaves the layout's own texts in
        // place.
        switch (page) {
            case SINGLE_LEAST_WALLET_CODE:
                actionBarView.initActionBar(true, getString(R.string.single_least_storage_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTransitionAnimation(false);
                    }
                });
                tvSingleLeastStorageWarnContent.setText(getString(R.string.single_least_storage_text));
                tvLimitText.setText(getString(R.string.single_least_storage_input_head));
                break;
            case USE_LIMIT_CODE:
                actionBarView.initActionBar(true, getString(R.string.use_limit_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setTransitionAnimation(false);
                    }
                });
                tvSingleLeastStorageWarnContent.setText(getString(R.string.use_limit_warn));
                tvLimitText.setText(getString(R.string.use_limit_title));
                break;
        }
        btnSureSingleLeastStorage.setOnClickListener(this);
        etInputSingleLeastStorage.addTextChangedListener(textWatcher);
        // This runs once here because the watcher fires only on later edits. With a pre-filled
        // limit_condition the button starts enabled; otherwise it starts grey and not clickable.
        inputTextStringEmpty();
    }

    /**
     * Only afterTextChanged does work. After every edit it re-checks the field so the button state
     * follows the text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            inputTextStringEmpty();
        }
    };

    @Override
    public void onClick(View view) {
        // Moves focus off the input field onto the surrounding layout before the text is read.
        mLlSingleWallent.requestFocus();
        String strLimitOrMoney = etInputSingleLeastStorage.getText().toString().intern();
        // Empty input is handled below; non-numeric text shows the hint and sends nothing.
        if (!strLimitOrMoney.equals("")) {
            // Double.parseDouble ignores leading and trailing whitespace and accepts forms like
            // "1e2", which gives 100.0. Text such as "abc" throws, which shows the hint and
            // returns without a request, leaving limitOrMoney unchanged.
            try {
                limitOrMoney = Double.parseDouble(strLimitOrMoney);
            } catch (NumberFormatException e) {
                mRemindDialog.Toast("请按照输入框的提示语进行填写");
                return;
            }
        } else {
            mRemindDialog.Toast("请按照输入框的提示语进行填写");
            btnSureSingleLeastStorage.setEnabled(false);
        }
        // Only clicks from the confirm button send a request, and its cursor is hidden first.
        switch (view.getId()){
            case R.id.btn_sure_single_least_storage:
                etInputSingleLeastStorage.setCursorVisible(false);
                singleLeastWalletOrStorageUseLimitTime(limitOrMoney);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading dialog, then sends the value to the endpoint that matches page:
     * singleLeastStorageSetting for 0 and limitTimeSetting for 1. The call is subscribed on an IO
     * thread and its result is observed on the main thread, so the callbacks can update dialogs
     * and start activities. The loading dialog is dismissed in both the result callback and the
     * error callback.
     */
    public void singleLeastWalletOrStorageUseLimitTime(double addWalletTemplateModule) {
        mPopupAnim.show();
        mRemindDialog.NotNetWorkRemind();
        RequestApi reportApi = ApiService.createService(RequestApi.class);
        switch (page) {
            case SINGLE_LEAST_WALLET_CODE:
                reportApi.singleLeastStorageSetting(addWalletTemplateModule)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddWallentTemplateInfo>() {
                                       @Override
                                       public void accept(AddWallentTemplateInfo memberStorageInfo) throws Exception {
                                           // An error_code of 0 means success. A confirmation is
                                           // shown, and 1000 ms later MemberStorageActivity is
                                           // started and this screen is finished, so the message
                                           // is visible before leaving.
                                           if (memberStorageInfo.error_code == 0) {
                                               mSettingDialog.Toast("设置成功");
                                               mHandler.postDelayed(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       startActivity(new Intent(SingleLeastWalletActivity.this, MemberStorageActivity.class));
                                                       finish();
                                                   }
                                               }, 1000);
                                           } else {
                                               // Any other error_code is reported as a plain
                                               // Android toast in this mode.
                                               Toast.makeText(SingleLeastWalletActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                                           }
                                           mPopupAnim.dismiss();
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           // Errors from the request are only printed to the stack
                                           // trace output; the loading dialog closes but no
                                           // message is shown to the user.
                                           throwable.printStackTrace();
                                           mPopupAnim.dismiss();
                                       }
                                   }
                        );
                break;
            case USE_LIMIT_CODE:
                // This follows the same flow as the minimum storage branch, except that a failure
                // is reported through mRemindDialog.
                reportApi.limitTimeSetting(addWalletTemplateModule)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<AddWallentTemplateInfo>() {
                                       @Override
                                       public void accept(AddWallentTemplateInfo memberStorageInfo) throws Exception {
                                           if (memberStorageInfo.error_code == 0) {
                                               mSettingDialog.Toast("设置成功");
                                               mHandler.postDelayed(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       startActivity(new Intent(SingleLeastWalletActivity.this, MemberStorageActivity.class));
                                                       finish();
                                                   }
                                               }, 1000);
                                           } else {
                                               mRemindDialog.Toast("添加失败");
                                           }
                                           mPopupAnim.dismiss();
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           throwable.printStackTrace();
                                           mPopupAnim.dismiss();
                                       }
                                   }
                        );
                break;
        }
    }

    /**
     * TextUtils.isEmpty treats only zero-length text as empty, so a field holding just spaces
     * makes the button clickable. The background switches between the grey and the normal drawable
     * to match.
     */
    public void inputTextStringEmpty() {
        if (TextUtils.isEmpty(etInputSingleLeastStorage.getText().toString().intern())) {
            btnSureSingleLeastStorage.setBackgroundResource(R.drawable.bg_gray_button);
            btnSureSingleLeastStorage.setClickable(false);
        } else {
            btnSureSingleLeastStorage.setBackgroundResource(R.drawable.bg_button);
            btnSureSingleLeastStorage.setClickable(true);
        }
    }

}
