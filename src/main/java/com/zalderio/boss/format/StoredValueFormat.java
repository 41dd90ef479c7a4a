/*
 * Prints a stored-value top-up receipt from a FundInfo: store name, member and payment details,
 * the balances before and after, and any gifted points and coupons. writeContent catches every
 * exception itself and only logs it, so printTicket still calls send even if the layout stopped
 * partway.
 */
package com.zalderio.boss.format;

import android.annotation.SuppressLint;

import com.zalderio.boss.network.api.entity.FundInfo;

public class StoredValueFormat extends BaseFormat {
	public String store_name;

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	@SuppressLint("DefaultLocale")
	@Override
	protected void writeContent(Object info) {
		FundInfo fundInfo = (FundInfo)info;
		try {
			printer.align(1);
			printer.fontSize(2, 2);
			printer.line(store_name+"");
			printer.fontSize(1, 2);
			printer.align(0);
			printer.line("储值时间：" + fundInfo.created_at);
			printer.line("会员卡号：" + fundInfo.card_no);
			printer.line("会员姓名：" + fundInfo.member_full_name);
			printer.line("会员手机号：" + fundInfo.card_telephone);
			printer.line("支付方式：" + fundInfo.pay_way);
			printer.line("储值前：" + fundInfo.before_balance);
			printer.fontSize(1, 1);
			printer.line("--------------------------------");
			printer.fontSize(1, 2);
			printer.line("储值金额：" + f2(fundInfo.fund_amount));
			printer.line("赠送金额：" + f2(fundInfo.gift_amount));
			printer.line("赠送积分：" + fundInfo.gift_points);
			StringBuffer gift_coupons = new StringBuffer();
			for(FundInfo.GiftCouponsBean giftCouponsBean : fundInfo.gift_coupons){
				// Joins coupons as name*num with a trailing comma, which is removed below, so two
				// coupons give "A*2,B*1". An empty list skips the line, while a null list throws
				// inside the try and the remaining lines are not printed.
				gift_coupons.append(giftCouponsBean.name + "*" +giftCouponsBean.num +",");
			}
			if(gift_coupons.length() > 0)
				printer.line("赠送优惠券：" +gift_coupons.delete(gift_coupons.length()-1,gift_coupons.length()));
			printer.fontSize(1, 1);
			printer.line("--------------------------------");
			printer.fontSize(1, 2);
			printer.line("储值后：" + fundInfo.after_balance);
			printer.align(1);
			printer.text("\n\n");
			printer.line("");
			printer.cutPaper();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
