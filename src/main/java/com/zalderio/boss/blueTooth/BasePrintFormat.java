/*
 * Builds receipt pieces as printer bytes: text lines encoded as GBK, a header from an order, a
 * footer with the order number and times, and a paper cut. Text and commands go through
 * writeBytes, except the cut, which writes to a stream the caller passes in. If the cut fails, it
 * marks the print service disconnected and broadcasts local.printLost. Each method that writes
 * catches and logs its I/O errors, so callers never see them.
 */
package com.zalderio.boss.blueTooth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalderio.boss.network.api.entity.CashierOrderInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Shared print helpers; every byte goes through writeBytes, so output only reaches a printer when a
 * subclass overrides it.
 */
public class BasePrintFormat {
    /**
     * Shared by every instance for the footer's print time, using the default locale and time
     * zone; for example 5 March 14:07 formats as 03-05 14:07.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

//    打印文字
    public void printText(ArrayList<String> text) {
        try {
            // A one-line list gets a left-align command and no trailing newline, so the next write
            // continues on the same line; longer lists end each line with a newline. An empty list
            // takes the else branch and writes nothing.
            if (text.size() == 1) {
                writeBytes(PrintUtils.ALIGN_LEFT);
                writeBytes(text.get(0).getBytes("gbk"));
            } else {

                for (String print_text : text) {
                    writeBytes((print_text + "\n").getBytes("gbk"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeBytes(byte[] bytes) throws IOException {
    }

//  把float转化为int或者保留为一位小数
    public String isInteger(float f) {

        // 3.0f prints as "3"; 2.5f fails the int test (2 != 2.5), but Math.round(25) / 10 gives
        // 2.5, which equals f, so it prints "2.5"; a value that neither test matches falls through
        // to Float's own toString.
        if (new Float(f).intValue() == f) {

            return new Float(f).intValue() + "";

        } else if ((double) Math.round(f * 10) / 10 == f) {

            return (double) Math.round(f * 10) / 10 + "";

        } else {

            return f + "";

        }
    }

    /**
     * Joins every option string from every group with ";" and wraps the result in parentheses, so
     * {"a":["x","y"],"b":null} gives "(x;y)". Group order follows HashMap iteration order, and a
     * null map or one with no strings gives "".
     */
    protected static String optionsText(HashMap<String, List<String>> options) {
        if (options == null) return "";
        StringBuilder sb = new StringBuilder();
        for (List<String> oi : options.values()) {
            if (oi == null) continue;
            for (String s : oi) {
                sb.append(s).append(";");
            }
        }
        // The substring drops the last ";" that the loop appended.
        return sb.length() > 0 ? ("(" + sb.substring(0, sb.length() - 1) + ")") : "";
    }

    public void printFooter(int seq, String endTime) {
        try {
            writeBytes(PrintUtils.byteCommands_p[3]);
            //底部
            printText(PrintUtils.printLines());
            //单号
            printText(PrintUtils.printOneData("单号：" + seq, -1));
            // Concatenating with "" turns a null endTime into the text "null" rather than
            // throwing.
            printText(PrintUtils.printTwoData("下单时间", endTime + ""));
            printText(PrintUtils.printTwoData("打印时间", dateFormat.format(new Date()) + ""));
            // Three blank lines feed the printed footer past the tear or cut position.
            writeBytes(("\n\n\n").getBytes("gbk"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void printHeader(CashierOrderInfo cashierOrderInfo) {
        try {
            writeBytes(PrintUtils.byteCommands_p[4]);
            writeBytes(PrintUtils.byteCommands_p[5]);
            // Order type 1 prints the position with the people count in full-width parentheses,
            // and type 2 prints the position only when it is non-empty. Any other type gets just
            // the two command bytes. A null cashierOrderInfo is not caught here, because only
            // IOException is handled.
            if (cashierOrderInfo.order_type == 1) {
                printText(PrintUtils.printOneData(cashierOrderInfo.position + "（" + cashierOrderInfo.num_people + "）", -1));
            } else if (cashierOrderInfo.order_type == 2) {
                if (cashierOrderInfo.position != null && !TextUtils.isEmpty(cashierOrderInfo.position)) {
                    printText(PrintUtils.printOneData(cashierOrderInfo.position, -1));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cutpaper(final OutputStream kf_outputStream, final Context mContext) {
        try {
            // ESC/POS GS V 0 full cut. It writes straight to the stream, not through writeBytes.
            byte cut_command[] = {0x1D, 0x56, 0x00};
            kf_outputStream.write(cut_command);
            kf_outputStream.flush();
        } catch (IOException e) {
            // A failed write is taken as a lost printer: the shared isconnect flag is cleared, and
            // BlueToothDevicesListActivity's receiver reacts to local.printLost by clearing the
            // chosen printer.
            e.printStackTrace();
            //异常说明打印机断开链接
            BlueToothPrintService.isconnect = false;
            Intent intent = new Intent("local.printLost");
            mContext.sendBroadcast(intent);
        }
    }
}
