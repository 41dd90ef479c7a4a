/*
 * Holds a discount method label, an imageDrawable int, a Type int and a remind string, all set
 * together in the constructor.
 */
package com.zalderio.boss.network.api.localentity;

public class RegisterDiscountModule {

    public String discountMethod;
    public int imageDrawable;
    public int Type;
    public String discountRemind;

    public RegisterDiscountModule(String discountMethod, int imageDrawable,int Type, String discountRemind) {
        this.discountMethod = discountMethod;
        this.imageDrawable = imageDrawable;
        this.Type=Type;
        this.discountRemind=discountRemind;
    }
}
