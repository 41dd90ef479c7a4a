/*
 * Groups a serial number, a name, an amount and a ratio kept as strings, and cateId and colorType
 * integers, all set by one constructor.
 */
package com.zalderio.boss.network.api.localentity;

public class KindsOfNameAmountBean {
   public String name;
   public String amount;
   public String ratio;
   public int serialNumber;
   public int cateId;
   public int colorType;

    public KindsOfNameAmountBean(int serialNumber,String name, String amount, String ratio, int cateId, int colorType) {
        this.serialNumber=serialNumber;
        this.name = name;
        this.amount = amount;
        this.ratio = ratio;
        this.cateId = cateId;
        this.colorType = colorType;
    }
}
