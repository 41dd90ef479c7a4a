/*
 * Base class for ticket layouts. printTicket stores the printer in a shared field, lets the
 * subclass write its lines through writeContent, then calls send. The static helpers format
 * amounts, quantities and option lists for those lines.
 */
package com.zalderio.boss.format;

import android.annotation.SuppressLint;

import com.zalderio.freamwork.escpos.PrinterInterface;

import java.util.HashMap;
import java.util.List;

public abstract class BaseFormat {

    /**
     * Null until printTicket assigns it, so writeContent implementations can rely on it only
     * during a printTicket call.
     */
    protected PrinterInterface printer;

    protected abstract void writeContent(Object info) throws Exception;

    public void printTicket(PrinterInterface printer,Object info) throws Exception{
        this.printer = printer;
        writeContent(info);
        this.printer.send();
    }



    /**
     * 格式化为两位小数
     */
    @SuppressLint("DefaultLocale")
    protected static String f2(double val) {
        // Uses the default locale and half-up rounding, e.g. 3.456 gives "3.46".
        return String.format("%.2f", val);
    }

    /**
     * 商品数量格式化(小数部分为零时只取整数部分, 小数部分以0结尾时保留一位小数, 否则原样输出)
     */
    @SuppressLint("DefaultLocale")
    protected static String f2Orf0(float val) {
        // Works from Float's string form: 2.5f becomes "2.5" and is returned unchanged, while 3.0f
        // becomes "3.0", whose fraction parses to 0, so "3" is returned.
        String sourceStr = val + "";
        if (sourceStr.contains(".")) {
            String[] splitStr = sourceStr.split("\\.");
            if (Integer.parseInt(splitStr[1]) > 0) {
                if (splitStr[1].endsWith("0")) {
                    return String.format("%.1f", val);
                } else {
                    return val + "";
                }
            } else {
                return Integer.parseInt(splitStr[0]) + "";
            }
        } else {
            return val + "";
        }
    }

    @SuppressLint("DefaultLocale")
    protected static String n0(int val) {
        return String.format("%d", val);
    }

    protected static String[] arr(String ...values) {
        return values;
    }

    /**
     * 把所有选项值拼接成 "(a;b;c)" 形式, 没有值时返回空串
     */
    protected static String optionsText(HashMap<String, List<String>> options) {
        if (options == null)
            return "";

        StringBuilder sb = new StringBuilder();
        for (List<String> vals : options.values()) {
            if (vals == null)
                continue;
            for (String val : vals) {
                sb.append(val).append(";");
            }
        }
        // Drops the trailing semicolon before wrapping. Group order follows HashMap iteration, so
        // groups [L] and [less] may print as "(L;less)" or "(less;L)".
        return sb.length() > 0 ? "(" + sb.substring(0, sb.length() - 1) + ")" : "";
    }

}
