/*
 * Prints a coupon verification slip from a MemberCouponInfo: the coupon title with its serial in
 * parentheses, three blank lines, then a paper cut and a send.
 */
package com.zalderio.boss.format;

import com.zalderio.boss.network.api.entity.MemberCouponInfo;

public class CheckCouponFormat extends BaseFormat {

    public int print;
    public boolean print_memberInfo;
    @Override
    protected void writeContent(Object info) throws Exception {

            MemberCouponInfo printerInfo = (MemberCouponInfo)info;
        printer.fontSize(1, 2);
        printer.line("验券："+printerInfo.title+"   ("+printerInfo.sn+")");
        printer.line("");
        printer.line("");
        printer.line("");
        printer.cutPaper();
        printer.send();
    }

    public void PrintMemberInfo(boolean b) {
        this.print_memberInfo = b;
    }
}
