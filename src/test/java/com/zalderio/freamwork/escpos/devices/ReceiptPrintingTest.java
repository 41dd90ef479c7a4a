/*
 * Both tests check printer output as raw bytes. In the first, a day report built from a parsed
 * pay-way response goes to a GP80, whose stub device records every byte sent; the record is
 * decoded and searched for expected lines. In the second, EscPosUtils builds commands and a
 * two-column row, and the bytes are compared directly.
 */
package com.zalderio.freamwork.escpos.devices;

import com.google.gson.Gson;
import com.zalderio.boss.network.api.entity.QuickPayWayInfo;
import com.zalderio.freamwork.escpos.EscPosUtils;
import com.zalderio.boss.format.QuickDayReportFormat;

import org.junit.Test;

import java.nio.charset.Charset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReceiptPrintingTest {

    private static final Charset GBK = Charset.forName("GBK");

    /** A network printer whose Epson device keeps what was sent. */
    static class Printer extends GP80 {
        Printer() throws Exception {
            super("printer.local", 9100);
        }

        byte[] sent() {
            return device.sent();
        }
    }

    @Test
    public void dailyStatementPrintsTheTotalsAndOneBlockPerPayWay() throws Exception {
        // The cash entry carries one refund of 10, which is expected to print as its own refund
        // block next to the takings block.
        QuickPayWayInfo info = new Gson().fromJson("{\"error_code\":0,\"result\":{\"all_amount\":223.4,"
                + "\"member_dis_amount\":5,\"member_dis_count\":1,\"coupon_dis_amount\":0,\"coupon_dis_count\":0,"
                + "\"detail\":[{\"pay_way_ch\":\"微信\",\"trade_amount\":123.45,\"trade_num\":3,\"refund_amount\":0,\"refund_num\":0},"
                + "{\"pay_way_ch\":\"现金\",\"trade_amount\":99.95,\"trade_num\":2,\"refund_amount\":10,\"refund_num\":1}]}}",
                QuickPayWayInfo.class);
        QuickDayReportFormat format = new QuickDayReportFormat();
        // Store id 0 is expected to give the all-stores header 全部门店.
        format.setStore_id(0);
        format.setTimeStr("2026-12-01");
        Printer printer = new Printer();

        format.printTicket(printer, info);

        // The bytes are decoded as GBK, the encoding the assertions below expect for Chinese text.
        String text = new String(printer.sent(), GBK);
        assertTrue(text.contains("全部门店\n"));
        assertTrue(text.contains("开始时间：2026-12-01  00:00:00\n"));
        assertTrue(text.contains("223.40元\n"));
        // 13 + 19 columns, the amount right-aligned; a CJK character takes two columns.
        assertTrue(text.contains("-微信实收            123.45(3单)\n"));
        // Worked example: the label is 1 + 4×2 = 9 columns, padded to 13 by 4 spaces. "10.00(1单)"
        // is 10 columns, so 9 spaces right-align it in 19, which makes 13 spaces in all.
        assertTrue(text.contains("-现金退款             10.00(1单)\n"));
        assertTrue(text.contains("-会员折扣              5.00(1单)\n"));
    }

    @Test
    public void escPosCommandsAndColumnWrapping() {
        EscPosUtils printer = new EscPosUtils() { };
        printer.align(1);
        printer.fontSize(2, 1);
        printer.columns(new EscPosUtils.Column[]{new EscPosUtils.Column(4, 0), new EscPosUtils.Column(4, 2)},
                new String[]{"商品名称", "9"});
        byte[] bytes = printer.getBytes();

        // ESC a 1 centres the text. GS ! 0x10 sets double width and normal height: the high nibble
        // holds width minus 1 and the low nibble height minus 1, so fontSize(2, 1) gives (2-1)<<4
        // | (1-1) = 0x10.
        assertArrayEquals(new byte[]{0x1b, 'a', 1, 0x1d, '!', 0x10}, java.util.Arrays.copyOf(bytes, 6));
        // The 8-column name wraps at 4 columns. The 9 is right-aligned in its 4-column cell on the
        // first line only, and the wrapped second line is not padded.
        assertEquals("商品   9\n名称\n", new String(bytes, 6, bytes.length - 6, GBK));
    }
}
