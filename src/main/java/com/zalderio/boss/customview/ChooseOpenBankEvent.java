/*
 * Plain holder whose constructor copies its four strings, in argument order, into public mutable
 * fields without checks.
 */
package com.zalderio.boss.customview;

/*
 *整个app共用的选择开户行事件
*/
public class ChooseOpenBankEvent {
	public String BankCode;
	public String Bank_Of_Code;
	public String Branch_Name;
	public String SuperCode;
	
	public ChooseOpenBankEvent(String BankCode,String Bank_Of_Code,String Branch_Name,String SuperCode){
		this.BankCode = BankCode;
		this.Bank_Of_Code = Bank_Of_Code;
		this.Branch_Name = Branch_Name;
		this.SuperCode = SuperCode;
	}
}
