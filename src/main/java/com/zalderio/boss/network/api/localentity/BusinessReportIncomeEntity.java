/*
 * Holds one time bucket of three device counts, set by the constructor or by the setters.
 */
package com.zalderio.boss.network.api.localentity;

public class BusinessReportIncomeEntity {
    private int num_desktop;//同步台签数量
    private int num_handheld;//手持机数量
    private int num_mobile;//移动支付收银员数量
    private String time;

    /**
     * Leaves the three counts at 0 and time null.
     */
    public  BusinessReportIncomeEntity() {

    }

    /**
     * Takes the three counts in field order, then time; since all three are ints, a swap compiles
     * but mislabels the counts.
     */
    public BusinessReportIncomeEntity(int num_desktop, int num_handheld, int num_mobile, String time) {
        this.num_desktop = num_desktop;
        this.num_handheld = num_handheld;
        this.num_mobile = num_mobile;
        this.time = time;
    }

    /**
     * Returns the stored count, which is 0 if it was never set.
     */
    public int getNum_desktop() {
        return num_desktop;
    }

    public void setNum_desktop(int num_desktop) {
        this.num_desktop = num_desktop;
    }

    public int getNum_handheld() {
        return num_handheld;
    }

    public void setNum_handheld(int num_handheld) {
        this.num_handheld = num_handheld;
    }

    public int getNum_mobile() {
        return num_mobile;
    }

    public void setNum_mobile(int num_mobile) {
        this.num_mobile = num_mobile;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
