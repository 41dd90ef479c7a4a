/*
 * Lays out a one-day stored-value income report for one store, or for all stores, from an
 * AbnormalWalletAnalysisInfo. The caller sets store_id, store_name and timeStr before printTicket,
 * because writeContent reads them. The report prints a header and time range, the total received,
 * and a received/refund pair for each payment way. It ends with the fund growth and gift totals
 * and a centered footer.
 */
package com.zalderio.boss.format;

import com.zalderio.boss.network.api.entity.AbnormalWalletAnalysisInfo;
import com.zalderio.freamwork.escpos.EscPosUtils;

public class QuickDayMemberReportFormat extends BaseFormat {
      public String store_name;
      /**
       * Zero, which is also the default when it is never set, selects the all-stores label instead
       * of store_name.
       */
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
        AbnormalWalletAnalysisInfo abnormalWalletAnalysisInfo = (AbnormalWalletAnalysisInfo) info;
            printer.fontSize(2, 1);
            printer.align(0);
            printer.line(""+ (store_id==0? "全部门店" : store_name));

            printer.align(0);
            printer.line("会员储值收入");

            printer.fontSize(1, 1);
            printer.align(0);
            // timeStr is printed as is, with fixed start and end clock times, so it should hold a
            // single date and the range then covers the whole day.
            printer.line("开始时间："+timeStr+"  00:00:00");
            printer.line("结束时间："+timeStr+"  23:59:59");

            printer.line("--------------------------------");
            printer.line("实收金额:");
            printer.align(2);
            printer.line(f2(abnormalWalletAnalysisInfo.fund_analysis.all_amount)+"元");
            printer.align(0);
            printer.line("--------------------------------");
            // The pay_way list must be non-null. An empty list leaves only the two dividers around
            // this section.
            for(int i=0;i<abnormalWalletAnalysisInfo.pay_way.size();i++){
                String  pay_way = abnormalWalletAnalysisInfo.pay_way.get(i).name;
                printer.line(pay_way);
                // Two columns of 13 and 19 characters fill the 32-character divider width, with
                // the label on the left and the amount plus count on the right. For example, 12.5
                // with 3 entries renders as "12.50(3笔)".
                printer.columns(amountCols, arr("-"+pay_way+"实收", f2(abnormalWalletAnalysisInfo.pay_way.get(i).amount)+"("+abnormalWalletAnalysisInfo.pay_way.get(i).count+"笔)"));
                printer.columns(amountCols, arr("-" + pay_way + "退款", f2(abnormalWalletAnalysisInfo.pay_way.get(i).refund_amount)+"("+abnormalWalletAnalysisInfo.pay_way.get(i).refund_count+"笔)"));
            }
            printer.line("--------------------------------");
            printer.columns(amountCols, arr("-"+ "储值金增长", f2(abnormalWalletAnalysisInfo.fund_analysis.fund_amount)+"("+abnormalWalletAnalysisInfo.fund_analysis.fund_count+"笔)"));
            printer.columns(amountCols, arr("-" + "赠送金额", f2(abnormalWalletAnalysisInfo.fund_analysis.gift_amount)+"("+abnormalWalletAnalysisInfo.fund_analysis.gift_count+"笔)"));
        printer.line("--------------------------------");

        printer.align(1);
        printer.line("示例科技提供技术支持");
        printer.line("https://www.ticketdemo.example");
        printer.line("");
        printer.line("");
        printer.line("");
    }
}
