/*
 * Mutable holder for one template's values, which AddWalletTemplateActivity fills and passes to
 * walletTemplateSetting. The fields are public and also have getters and setters. id and
 * coupon_detail are set only when editing, so a new template carries id 0 and a null coupon list.
 */
package com.zalderio.boss.setting.memberstorage;

import com.zalderio.boss.network.api.entity.MemberStorageInfo;

import java.util.List;

public class AddWalletTemplateModule {
  public int id;
  public double amount;
  public double gift_amount;
  public int gift_points;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public double getGift_amount() {
    return gift_amount;
  }

  public void setGift_amount(double gift_amount) {
    this.gift_amount = gift_amount;
  }

  public int getGift_points() {
    return gift_points;
  }

  public void setGift_points(int gift_points) {
    this.gift_points = gift_points;
  }

  public List<MemberStorageInfo.DataBean.TemplateBean.CouponDetailBean> getCoupon_detail() {
    return coupon_detail;
  }

  public void setCoupon_detail(List<MemberStorageInfo.DataBean.TemplateBean.CouponDetailBean> coupon_detail) {
    this.coupon_detail = coupon_detail;
  }

  /**
   * Holds the edited row's coupon list; it stays null in add mode.
   */
  public List<MemberStorageInfo.DataBean.TemplateBean.CouponDetailBean> coupon_detail;
}
