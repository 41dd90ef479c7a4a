/*
 * Holds a discount method label and a discount amount, both strings set once in the constructor
 * and exposed as public fields.
 */
package com.zalderio.boss.network.api.localentity;

public class RegisterDiscountMethodModule  {

    public String discountMethod;
    public String  discountAmount;

    public RegisterDiscountMethodModule(String discountMethod, String discountAmount) {
        this.discountMethod = discountMethod;
        this.discountAmount = discountAmount;
    }

}
