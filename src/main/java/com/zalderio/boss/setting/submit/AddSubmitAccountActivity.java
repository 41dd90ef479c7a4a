/*
 * Lets the user add a settlement account for one store by choosing a personal or a public form,
 * each form a fragment shown in one frame. initView reads store_id, status and audit_status from
 * the launching intent and clears the shared account detail. It then asks
 * ChannelAccountDetailModule for the store's existing account: a usable reply preselects the
 * matching tab and fragment, and any other reply or a failure falls back to the personal form. The
 * radio group swaps fragments and slides an indicator line, and bank branch choices from EventBus
 * go to whichever form is checked. After JumpToCheckSubmit shows its dialog, the dialog callback
 * either opens the verification screen or runs setTransitionAnimation(false).
 */
package com.zalderio.boss.setting.submit;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderio.boss.R;
import com.zalderio.boss.base.CustomBaseActivity;
import com.zalderio.boss.common.WholeSituation;
import com.zalderio.boss.customview.ChooseOpenBankEvent;
import com.zalderio.boss.customview.CustomActionBarView;
import com.zalderio.boss.fragment.setting_submit.SubmitBaseFragment;
import com.zalderio.boss.fragment.setting_submit.SubmitToPublicFragment;
import com.zalderio.boss.fragment.setting_submit.SubmitToSelfFragment;
import com.zalderio.boss.network.api.entity.ChannelAccountDetailInfo;
import com.zalderio.boss.network.api.localentity.ChannelAccountDetailModule;
import com.zalderio.boss.popup.ShowExampleDialog;
import com.zalderio.boss.util.AppUtils;
import com.zalderio.boss.util.ExitAppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.Disposable;

/*
 * 添加结算账户
 */
public class AddSubmitAccountActivity extends CustomBaseActivity
		implements ShowExampleDialog.OnDialogSureListener {
	@BindView(R.id.action_bar)
	CustomActionBarView mActionBarView;
	@BindView(R.id.rg_ChooseSubmitType)
	RadioGroup rg_ChooseSubmitType;
	@BindView(R.id.tv_SubmitSelfLine)
	TextView tvSubmitSelfLine;
	@BindView(R.id.fl_SubmitFragmentType)
	FrameLayout flSubmitFragmentType;
	@BindView(R.id.tv_SubmitSelf)
	RadioButton rgSubmitSelf;
	@BindView(R.id.tv_SubmitPublic)
	RadioButton rgSubmitPublic;

	private SubmitToPublicFragment submitToPublicFragment;
	private SubmitToSelfFragment submitToSelfFragment;
	/**
	 * Full window width in pixels; half of it is passed as the slide distance for the indicator
	 * line under the tabs.
	 */
	private float move_Width;
	/**
	 * status and audit_status come from the intent; only the pair 2 and 1 makes
	 * onDialogErrorListener open the verification screen.
	 */
	private int status;
	private int audit_status;
	/**
	 * Null until JumpToCheckSubmit creates it, and onDialogErrorListener adds to it, so
	 * JumpToCheckSubmit must run before that callback.
	 */
	private Bundle bundle;
	private int store_id;
	/**
	 * bankName and bankCardId are filled by the account detail callback and later used to build
	 * the public verification message.
	 */
	private String bankName;
	private String bankCardId;
	/**
	 * Subscription of the account detail request, disposed in onDestroy.
	 */
	private Disposable accountDetailDisposable;

	@Override
	protected int getContentView() {
		return R.layout.activity_addsubmitaccount;
	}

	@Override
	protected void initView() {
		ExitAppUtils.getInstance().addActivity(this);

		move_Width = AppUtils.getWinodow(this).getDefaultDisplay().getWidth();
		mActionBarView.initActionBar(true, "添加结算账户", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WholeSituation.mIsChangeCard = -1;
				setTransitionAnimation(false);
			}
		});

		// This local bundle hides the field. The intent must carry extras; a missing key reads as
		// 0 through getInt.
		Bundle bundle = getIntent().getExtras();
		store_id = bundle.getInt("store_id");
		status = bundle.getInt("status");
		audit_status = bundle.getInt("audit_status");
		// 对私
		submitToSelfFragment = new SubmitToSelfFragment();
		// 对公
		submitToPublicFragment = new SubmitToPublicFragment();

		// Because this listener is set before the detail reply arrives, the setChecked calls in
		// that reply also fire onCheckedChanged whenever they change the checked button.
		setListener();
		// 清除之前的结算账户详情
		WholeSituation.mChannelAccountDetailInfo = null;
		// 设置displayFragment
		ChannelAccountDetailModule channelAccountDetailModule = ChannelAccountDetailModule.getInstance(this);
		accountDetailDisposable = channelAccountDetailModule.setChannelAccountDetailModuleData(store_id);
		channelAccountDetailModule.setOnChannelAccountDetailData(new ChannelAccountDetailModule.OnChannelAccountDetailDataListener() {
			@Override
			public void onChannelAccountDetailsListener(ChannelAccountDetailInfo channelAccountDetailInfo) {
				// Bank name and card number are kept whenever data is present, even if error_code is
				// not zero; onDialogErrorListener reads them later.
				if (channelAccountDetailInfo.data != null) {
					bankName = channelAccountDetailInfo.data.bank_name;
					bankCardId = channelAccountDetailInfo.data.bank_card_id;
				}
				/**
				 * 为了防止有时候获取到的是id_type="" , 所以要加个判断来防止这种情况的发生
				 */
				if (channelAccountDetailInfo.error_code == 0
						&& channelAccountDetailInfo.data != null
						&&!channelAccountDetailInfo.data.id_type.equals("")) {
					// Only a reply that passed all three checks is published in WholeSituation;
					// otherwise it stays null, as cleared above.
					WholeSituation.mChannelAccountDetailInfo = channelAccountDetailInfo;
					// One transaction serves both branches. When id_type is neither "1" nor "68",
					// an empty transaction is committed and no form is attached.
					FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
					//对私
					if (channelAccountDetailInfo.data.id_type.equals("1")){
						rgSubmitSelf.setChecked(true);
						submitToSelfFragment.setAdd_Type();
						// isPublicSubmit records the chosen type; onDialogErrorListener reads it
						// to choose between the card message and the phone message.
						WholeSituation.isPublicSubmit = false;
						fragmentTransaction.replace(R.id.fl_SubmitFragmentType, submitToSelfFragment);
						//对公
					} else if (channelAccountDetailInfo.data.id_type.equals("68")){
						// Moves the indicator line to the public tab.
						AppUtils.TransLate(1,move_Width / 2,tvSubmitSelfLine,300);
						rgSubmitPublic.setChecked(true);
						submitToPublicFragment.setAdd_Type();
						WholeSituation.isPublicSubmit = true;
						fragmentTransaction.replace(R.id.fl_SubmitFragmentType, submitToPublicFragment);

					}
					fragmentTransaction.commit();
				}else {
					// Reached when error_code is not zero, data is null or id_type is empty.
					init();
				}

			}

			@Override
			public void onFailedListener() {
				init();
			}
		});
	}
	/**
	 * Default path: attaches the personal form without changing the radio buttons or
	 * isPublicSubmit.
	 */
	private void init(){
		submitToSelfFragment.setAdd_Type();
		FragmentTransaction fragmentManager =getSupportFragmentManager().beginTransaction();
		fragmentManager.replace(R.id.fl_SubmitFragmentType,submitToSelfFragment);
		fragmentManager.commit();
	}

	/**
	 * Also registers this activity with EventBus so onEvent receives ChooseOpenBankEvent;
	 * onDestroy unregisters it.
	 */
	private void setListener() {
		rg_ChooseSubmitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				// A checkedId matching neither tab commits an empty transaction.
				if (R.id.tv_SubmitSelf == checkedId) {
					AppUtils.TransLate(0, move_Width / 2, tvSubmitSelfLine, 300);
					fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
					fragmentTransaction.replace(R.id.fl_SubmitFragmentType, submitToSelfFragment);
				} else if (R.id.tv_SubmitPublic == checkedId) {
					fragmentTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
					AppUtils.TransLate(1, move_Width / 2, tvSubmitSelfLine, 300);
					fragmentTransaction.replace(R.id.fl_SubmitFragmentType, submitToPublicFragment);
				}
				fragmentTransaction.commit();
			}
		});
		EventBus.getDefault().register(this);
	}


	public int getStore_id() {
		return store_id;
	}

	/**
	 * Starts a fresh bundle holding only store_id, shows the result dialog and subscribes this
	 * activity to it; onDialogErrorListener later adds the remaining keys.
	 */
	public void JumpToCheckSubmit() {
		bundle = new Bundle();
		bundle.putInt("store_id", store_id);
		ShowExampleDialog.getInstance();
		ShowExampleDialog.showDialog(this, "提交成功",
				"审核通过后，银行预留手机号将收到短信验证码，到本页面验证即可");
		ShowExampleDialog.getInstance().setOnDialogSureListener(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(ChooseOpenBankEvent event) {
		// The personal form receives the branch whenever the public button is not checked, which
		// includes the state before either button is checked.
		if (rgSubmitPublic.isChecked()) {
			submitToPublicFragment.setbranch_bank_code(event);
		} else {
			submitToSelfFragment.setbranch_bank_code(event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Disposing stops a pending detail reply from reaching the callback after the activity is
		// destroyed.
		if (accountDetailDisposable != null) accountDetailDisposable.dispose();
	}

	@Override
	public void onDialogSureListener(AlertDialog alertDialog, String type) {

	}

	/**
	 * Dismisses the dialog, then for status 2 with audit_status 1 adds bankMsg, status and
	 * audit_status to the bundle and opens VerificationSubmitAccountActivity; any other pair runs
	 * setTransitionAnimation(false).
	 */
	@Override
	public void onDialogErrorListener(AlertDialog alertDialog) {
		alertDialog.dismiss();
		if (status == 2 && audit_status == 1) {
			//对公和对私 合用的fragment对象
			SubmitBaseFragment submitBaseFragment = rgSubmitPublic.isChecked() ? submitToPublicFragment : submitToSelfFragment;
			String phoneNumber = submitBaseFragment.getEtInputPhoneNumber();
			if (WholeSituation.isPublicSubmit) {
				// Shows the last four digits of the card number; for example "6222001234" gives
				// "1234".
				bundle.putString("bankMsg", "已向" + bankName + "银行尾号" + bankCardId.substring(bankCardId.length() - 4, bankCardId.length()) + " 的银行卡转入一笔验证金额，请查询并输入该金额进行验证");
			} else {
				// The phone number needs at least four characters, or substring throws; for
				// example "13800138000" gives "8000".
				bundle.putString("bankMsg", "请输入手机尾号" + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length()) + " 收到的验证码");
			}
			bundle.putInt("status", status);
			bundle.putInt("audit_status", audit_status);
			startActivity(this, VerificationSubmitAccountActivity.class, bundle);

		} else {
			setTransitionAnimation(false);
		}
	}
}
