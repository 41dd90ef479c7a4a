/*
 * Sets up the shared submit form for business accounts: relabels two fields and uses Add_type 68.
 */
package com.zalderio.boss.fragment.setting_submit;

public class SubmitToPublicFragment extends SubmitBaseFragment{

	@Override
	public void InitData() {
		super.InitData();
		tvBusinessLicense.setText("营业执照");
		tvCompanyName.setText("公司名称");
		Add_type = 68;
	}
	
	public void setAdd_Type() {
		Add_type = 68;
	}
}
