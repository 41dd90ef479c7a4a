/*
 * Lays out a one-day quick-pay cashier summary from a QuickPayWayInfo, titled with store_name, or
 * with the all-stores label when store_id is 0. writeContent reads everything through getResult:
 * the total received, then a name line plus received and refund rows for each detail entry, then
 * the member and coupon discount rows and a centered footer. The store and date fields are plain
 * setters and must be set before printTicket.
 */
package com.zalderio.boss.format;

import com.zalderio.boss.network.api.entity.QuickPayWayInfo;
import com.zalderio.freamwork.escpos.EscPosUtils;

public class QuickDayReportFormat extends BaseFormat {
      public String store_name;
      public int store_id;
      public String timeStr;

    public int getStore_id() {
        return store_id;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    // 对齐方式: 0 左对齐, 1 居中, 2 右对齐
    private static final EscPosUtils.Column[] amountCols = new EscPosUtils.Column[]{
            new EscPosUtils.Column(13, 0),
            new EscPosUtils.Column(19, 2)
    };


    @Override
    protected void writeContent(Object info) throws Exception {
        QuickPayWayInfo quickPayWayInfo = (QuickPayWayInfo) info;
            printer.fontSize(2, 1);
            printer.align(0);
            printer.line(""+ (store_id==0? "全部门店" : store_name));

            printer.align(1);
            printer.line("快速买单收银统计");

            printer.fontSize(1, 1);
            printer.align(0);
            printer.line("开始时间："+timeStr+"  00:00:00");
            printer.line("结束时间："+timeStr+"  23:59:59");

            printer.line("--------------------------------");
            printer.line("实收金额:");
            printer.align(2);
            // The total is right-aligned on its own line, and alignment is set back to left so the
            // dividers and rows that follow start at the margin.
            printer.line(f2(quickPayWayInfo.getResult().getAll_amount())+"元");
        printer.align(0);
            printer.line("--------------------------------");
            // getDetail must return a non-null list. An empty list prints no per-way rows and
            // leaves the two dividers back to back.
            for(int i=0;i<quickPayWayInfo.getResult().getDetail().size();i++){
                String  pay_way = quickPayWayInfo.getResult().getDetail().get(i).getPay_way_ch();
                printer.line(pay_way);
                // These rows reuse amountCols (13 left plus 19 right, 32 characters). For example,
                // an amount of 8 with 2 trades renders the right column as "8.00(2单)".
                printer.columns(amountCols, arr("-"+pay_way+"实收", f2(quickPayWayInfo.getResult().getDetail().get(i).getTrade_amount())+"("+quickPayWayInfo.getResult().getDetail().get(i).getTrade_num()+"单)"));
                printer.columns(amountCols, arr("-" + pay_way + "退款", f2(quickPayWayInfo.getResult().getDetail().get(i).getRefund_amount())+"("+quickPayWayInfo.getResult().getDetail().get(i).getRefund_num()+"单)"));
            }
        printer.line("--------------------------------");
        printer.columns(amountCols, arr("-"+ "会员折扣", f2(quickPayWayInfo.getResult().getMember_dis_amount())+"("+quickPayWayInfo.getResult().getMember_dis_count()+"单)"));
        printer.columns(amountCols, arr("-" + "优惠券折扣", f2(quickPayWayInfo.getResult().getCoupon_dis_amount())+"("+quickPayWayInfo.getResult().getCoupon_dis_count()+"单)"));
        printer.line("--------------------------------");

        // Footer lines are centered and followed by three blank lines. No cut is issued here, and
        // printTicket sends after this returns.
        printer.align(1);
        printer.line("示例科技提供技术支持");
        printer.line("https://www.ticketdemo.example");
        printer.line("");
        printer.line("");
        printer.line("");
    }
}
