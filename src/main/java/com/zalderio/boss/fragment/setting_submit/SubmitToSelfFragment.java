/*
 * Sets up the shared submit form for the account holder's own account: relabels two fields, uses
 * Add_type 1, and pre-fills the ID number and account name from cached merchant details.
 */
package com.zalderio.boss.fragment.setting_submit;

import com.zalderio.boss.common.WholeSituation;

public class SubmitToSelfFragment extends SubmitBaseFragment{
	
	@Override
	public void InitData() {
		super.InitData();
		//相关设置
		tvBusinessLicense.setText("证件号码");
		tvCompanyName.setText("开户名");
		Add_type = 1;
		// These two fields are made non-focusable, so the values filled in below cannot be typed
		// over.
		etRegistrationNumber.setFocusable(false);
		etCompanyPresonName.setFocusable(false);
		//设置证件号码和开户名
		if (WholeSituation.mMerchantDetailInfo != null) {
			etRegistrationNumber.setText(WholeSituation.mMerchantDetailInfo.data.id_card_num);
			etCompanyPresonName.setText(WholeSituation.mMerchantDetailInfo.data.id_card_name);
		}
	}
	
	public void setAdd_Type() {
		Add_type = 1;
	}
}
