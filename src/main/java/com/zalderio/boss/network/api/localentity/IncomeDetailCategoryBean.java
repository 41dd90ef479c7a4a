/*
 * Groups two time strings, a category name, a float amount and two integer ids, all set by one
 * constructor and read through public fields.
 */
package com.zalderio.boss.network.api.localentity;

public class IncomeDetailCategoryBean {
    public  String time;
    public  String categoryCostName;
    public  float amount;
    public int id;
    public String uuTime;
    public int cateId;

    public IncomeDetailCategoryBean(String time, String categoryCostName, float amount, int id, String uuTime, int cateId) {
        this.time = time;
        this.categoryCostName = categoryCostName;
        this.amount = amount;
        this.id = id;
        this.uuTime = uuTime;
        this.cateId = cateId;
    }
}
