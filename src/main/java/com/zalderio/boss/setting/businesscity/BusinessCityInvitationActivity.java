/*
 * Screen where the user types an invitation code, sends it through the presenter and sees a list
 * of invitation entries. initView creates the dialogs and the adapter, wires the action bar, the
 * request button and a text watcher, then asks the presenter for the list. The presenter answers
 * through the contract callbacks: loading, success, list data and two failure paths. List results
 * are copied into the same arrayList in place before notifyDataSetChanged. A successful invitation
 * triggers a fresh list request.
 */
package com.zalderio.boss.setting.businesscity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.adapter.BusinesInauthItemAdapter;
import com.zalderio.boss.base.BaseActivity;
import com.zalderio.boss.contract.setting.registermaterial.BusinessCityContract;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.model.setting.registermaterial.BusinessCityModelImpl;
import com.zalderio.boss.network.api.entity.InviteListEntity;
import com.zalderio.boss.network.api.entity.RequestResult;
import com.zalderio.boss.popup.ChrLoadingDialog;
import com.zalderio.boss.popup.ErrorRemindDialog;
import com.zalderio.boss.popup.SettingSucceedDialog;
import com.zalderio.boss.presenter.setting.registermaterial.BusinessCityPresenter;

import java.util.ArrayList;

public class BusinessCityInvitationActivity extends BaseActivity<BusinessCityPresenter, BusinessCityModelImpl> implements BusinessCityContract.BusinessCityView, View.OnClickListener {
    /**
     * Given to the adapter in initView. Afterwards it is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<InviteListEntity.DataBean> arrayList;
    private BusinesInauthItemAdapter businesInauthItemAdapter;
    @BindView(R.id.but_RequestCode)
    Button butRequestCode;
    @BindView(R.id.et_inputBusinessCityCode)
    EditText etInputBusinessCityCode;
    private ChrLoadingDialog mChrLoadingDialog;
    private ErrorRemindDialog mRemindDialog;
    private SettingSucceedDialog mSettingSucceedDialog;
    @BindView(R.id.rc_AuthorizationList)
    RecyclerView rcAuthorizationList;
    @BindView(R.id.action_bar)
    CustomActionBarView action_bar;

    @Override
    protected void initView() {
        // The dialogs and adapter are built before the first presenter request, because the
        // callbacks that request can trigger use them.
        this.mChrLoadingDialog = new ChrLoadingDialog(this);
        this.mSettingSucceedDialog = new SettingSucceedDialog(this);
        this.mRemindDialog = new ErrorRemindDialog(this);
        this.businesInauthItemAdapter = new BusinesInauthItemAdapter();
        this.arrayList = new ArrayList<>();
        this.action_bar.initActionBar(true, "", new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                setTransitionAnimation(false);
            }
        });
        this.butRequestCode.setOnClickListener(this);
        this.rcAuthorizationList.setLayoutManager(new LinearLayoutManager(this));
        this.rcAuthorizationList.setAdapter(this.businesInauthItemAdapter);
        // Hands the still-empty list to the adapter before any data has been requested.
        this.businesInauthItemAdapter.setNewData(this.arrayList);
        setListener();
        // Runs last, after the views, listeners and adapter exist, since its callbacks touch the
        // list, the adapter and the dialogs.
        initdata();
    }

    private void initdata() {
        this.mPresenter.requestResultList();
    }

    private void setListener() {
        this.etInputBusinessCityCode.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
                // The button's background only shows whether the field is empty: zero characters
                // gets one drawable, one or more gets the other. The button stays clickable in
                // both cases, and onClick applies the real check.
                if (BusinessCityInvitationActivity.this.etInputBusinessCityCode.getText().toString().length() <= 0) {
                    BusinessCityInvitationActivity.this.butRequestCode.setBackgroundDrawable(BusinessCityInvitationActivity.this.getResources().getDrawable(R.drawable.shape_6_d2d2d7));
                } else {
                    BusinessCityInvitationActivity.this.butRequestCode.setBackgroundDrawable(BusinessCityInvitationActivity.this.getResources().getDrawable(R.drawable.shape_6_d43b33));
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_businesscity_layout;
    }

    @Override
    public void showLoading() {
        this.mChrLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        this.mChrLoadingDialog.dismiss();
    }

    @Override
    public void requestResult(RequestResult requestResult) {
        // Only error_code 0 is treated as success. Any other code leaves the screen unchanged, and
        // no message is shown from this method.
        if (requestResult.error_code == 0) {
            this.mSettingSucceedDialog.Toast("邀请成功");
            // Requests the list again after a success so the displayed entries are refreshed.
            this.mPresenter.requestResultList();
        }
    }

    @Override
    public void requestResultList(InviteListEntity requestResult) {
        // Clearing before adding means each result replaces the shown entries instead of appending
        // to them. For example, two successive results of 3 entries leave 3 rows, not 6.
        this.arrayList.clear();
        this.arrayList.addAll(requestResult.getData());
        this.businesInauthItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String error) {
        this.mRemindDialog.Toast(error);
    }

    @Override
    public void failedList(String error) {
        this.mRemindDialog.Toast(error);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Taps are ignored while the field is empty. The text is sent as typed, without trimming,
        // so a field holding two spaces has length 2 and is still sent.
        if (v.getId() == R.id.but_RequestCode && this.etInputBusinessCityCode.getText().toString().length() > 0) {
            this.mPresenter.BusinessCityInvitation(this.etInputBusinessCityCode.getText().toString());
        }
    }
}
