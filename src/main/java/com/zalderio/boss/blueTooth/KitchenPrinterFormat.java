/*
 * Renders a cashier order onto a printer stream as one combined slip, as one slip per dish line,
 * or both, depending on two service flags. The whole run is repeated as many times as the
 * service's copy-count string gives. printOrder stores the stream and context in fields that the
 * writeBytes override reads, so they are set before anything is written. The first IOException
 * stops all remaining copies, clears the connection flag and broadcasts "local.printLost". If the
 * connection is still up after the run, one entry is dropped from the service's pending queue and
 * the queue is saved as JSON in preferences.
 */
package com.zalderio.boss.blueTooth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalderio.boss.network.api.entity.CashierOrderInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;

public class KitchenPrinterFormat extends BasePrintFormat {
    /**
     * This is the lazily created shared instance; the stream, context and preferences fields below
     * are overwritten on every printOrder call.
     */
    public static KitchenPrinterFormat kitchenPrinterFormat;
    public OutputStream kf_outputStream;
    public Context mContext;
    public SharedPreferences sharedPreferences;

    public static KitchenPrinterFormat getInstance() {
        if (kitchenPrinterFormat == null) {
            kitchenPrinterFormat = new KitchenPrinterFormat();
        }
        return kitchenPrinterFormat;
    }


    /**
     * Synchronized on the shared instance, so concurrent printOrder calls run one after another
     * and cannot replace kf_outputStream while another print is in progress.
     */
    public synchronized void printOrder(CashierOrderInfo cashierOrderInfo, OutputStream outputStream, Context context) {
        kf_outputStream = outputStream;
        mContext = context;
        // This preferences file receives the updated pending queue at the end of the call.
        sharedPreferences = mContext.getSharedPreferences("printInfo", Context.MODE_PRIVATE);
        if (BlueToothPrintService.isconnect) {

            // The copy count is parsed on each pass, and a non-numeric value throws
            // NumberFormatException. With zero or a negative count nothing is printed, but the
            // queue cleanup below still runs.
            for (int j = 0; j < Integer.parseInt(BlueToothPrintService.bluePrintNum_sevices); j++) {
                try {
                    // The combined slip has one header, every line with a positive quantity, and a
                    // single footer and cut for the whole order.
                    if (BlueToothPrintService.bluePrintTotal_sevices) {
                        printText(PrintUtils.printOneData("后厨核对总单", 0));
                        writeBytes(" \n".getBytes("gbk"));
                        printHeader(cashierOrderInfo);
                        writeBytes(PrintUtils.byteCommands_p[3]);
                        writeBytes(" \n".getBytes("gbk"));
                        writeBytes(PrintUtils.byteCommands_p[13]);
                        for (CashierOrderInfo.DetailsBean hkd_detailsBean : cashierOrderInfo.details) {
                            // A package prints its name once and then lists each component with
                            // its own quantity; the parent line's remarks are repeated under every
                            // component.
                            if (hkd_detailsBean.is_package) {
                                // Only the package's own num is checked, so a component is still
                                // listed even when its own num is zero; its quantity column is
                                // just left blank if the value formats as "0".
                                if (hkd_detailsBean.num > 0) {
                                    writeBytes(PrintUtils.byteCommands_p[3]);
                                    printText(PrintUtils.printOneData("套餐:" + hkd_detailsBean.goods_name, -1));
                                    for (CashierOrderInfo.DetailsBean.PackageBean packageBean : hkd_detailsBean.packageX) {
                                        writeBytes(PrintUtils.byteCommands_p[13]);
                                        // The quantity is formatted from the absolute value, and a
                                        // result of "0" leaves the column blank. Otherwise it
                                        // reads "x" plus the value, so a num of 2 or -2 that
                                        // formats as "2" prints "x2".
                                        String d_num = isInteger(Math.abs(packageBean.num));
                                        String whole_num = "";
                                        if (d_num.equals("0")) {
                                            whole_num = "";
                                        } else {
                                            whole_num = "x" + d_num;
                                        }
                                        StringBuilder gz_good_name = new StringBuilder();
                                        // Gift items get the "[赠]" marker in front of the name,
                                        // followed by any option text.
                                        if (packageBean.is_gift) {
                                            gz_good_name.append("[赠]");
                                        }
                                        gz_good_name.append(packageBean.goods_name + (optionsText(packageBean.options)));
                                        printText(PrintUtils.printTwoData(gz_good_name.toString(), whole_num));
                                        writeBytes(PrintUtils.byteCommands_p[3]);
                                        if (hkd_detailsBean.remarks != null && !hkd_detailsBean.remarks.isEmpty()) {
                                            printText(PrintUtils.printOneData("备注：" + hkd_detailsBean.remarks, -1));
                                        }
                                        writeBytes(" \n".getBytes("gbk"));
                                    }
                                }
                            } else {

                                // Lines with zero or negative quantity are skipped entirely, in
                                // both slip modes.
                                if (hkd_detailsBean.num > 0) {
                                    String d_num = isInteger(Math.abs(hkd_detailsBean.num));
                                    String whole_num = "";
                                    if (d_num.equals("0")) {
                                        whole_num = "";
                                    } else {
                                        whole_num = "x" + d_num;
                                    }
                                    writeBytes(PrintUtils.byteCommands_p[13]);
                                    StringBuilder gz_good_name = new StringBuilder();
                                    if (hkd_detailsBean.is_gift) {
                                        gz_good_name.append("[赠]");
                                    }
                                    gz_good_name.append(hkd_detailsBean.goods_name + (optionsText(hkd_detailsBean.options)));
                                    printText(PrintUtils.printTwoData(gz_good_name.toString(), whole_num));
                                    writeBytes(PrintUtils.byteCommands_p[3]);
                                    if (hkd_detailsBean.remarks != null && !hkd_detailsBean.remarks.isEmpty()) {
                                        printText(PrintUtils.printOneData("备注：" + hkd_detailsBean.remarks, -1));
                                    }

                                }
                            }
                        }
                        // The footer carries the order's seq and end_time, and the cut closes the
                        // combined slip before any per-item slips start.
                        printFooter(cashierOrderInfo.seq, cashierOrderInfo.end_time);
                        cutpaper(kf_outputStream, mContext);
                    }
                    // In per-item mode, each ordinary line and each package component gets its own
                    // slip with header, footer and cut, so a package with three components yields
                    // three slips.
                    if (BlueToothPrintService.bluePrintAlone_sevices) {
                        for (CashierOrderInfo.DetailsBean hkf_detailsBean : cashierOrderInfo.details) {
                            if (hkf_detailsBean.is_package) {

                                if (hkf_detailsBean.num > 0) {
                                    for (CashierOrderInfo.DetailsBean.PackageBean packageBean : hkf_detailsBean.packageX) {
                                        // The order header and the package name are repeated on
                                        // every component slip.
                                        printHeader(cashierOrderInfo);
                                        writeBytes(PrintUtils.byteCommands_p[3]);
                                        writeBytes(" \n".getBytes("gbk"));
                                        printText(PrintUtils.printOneData("套餐:" + hkf_detailsBean.goods_name, -1));
                                        writeBytes(" \n".getBytes("gbk"));
                                        writeBytes(PrintUtils.byteCommands_p[13]);
                                        String d_num = isInteger(Math.abs(packageBean.num));
                                        String whole_num = "";
                                        if (d_num.equals("0")) {
                                            whole_num = "";
                                        } else {
                                            whole_num = "x" + d_num;
                                        }
                                        StringBuilder gz_good_name = new StringBuilder();
                                        if (packageBean.is_gift) {
                                            gz_good_name.append("[赠]");
                                        }
                                        gz_good_name.append(packageBean.goods_name + (optionsText(packageBean.options)));
                                        printText(PrintUtils.printTwoData(gz_good_name.toString(), whole_num));
                                        writeBytes(PrintUtils.byteCommands_p[3]);
                                        if (hkf_detailsBean.remarks != null && !hkf_detailsBean.remarks.isEmpty()) {
                                            printText(PrintUtils.printOneData("备注：" + hkf_detailsBean.remarks, -1));
                                        }
                                        // Each component slip ends with its own footer and cut,
                                        // inside the component loop.
                                        printFooter(cashierOrderInfo.seq, cashierOrderInfo.end_time);
                                        cutpaper(kf_outputStream, mContext);

                                    }
                                }
                            } else {

                                if (hkf_detailsBean.num > 0) {
                                    // The header is printed only after the quantity check, so
                                    // skipped lines produce no empty slip.
                                    printHeader(cashierOrderInfo);
                                    String d_num = isInteger(Math.abs(hkf_detailsBean.num));
                                    String whole_num = "";
                                    if (d_num.equals("0")) {
                                        whole_num = "";
                                    } else {
                                        whole_num = "x" + d_num;
                                    }
                                    writeBytes(PrintUtils.byteCommands_p[13]);
                                    StringBuilder gz_good_name = new StringBuilder();
                                    if (hkf_detailsBean.is_gift) {
                                        gz_good_name.append("[赠]");
                                    }
                                    gz_good_name.append(hkf_detailsBean.goods_name + (optionsText(hkf_detailsBean.options)));
                                    printText(PrintUtils.printTwoData(gz_good_name.toString(), whole_num));
                                    writeBytes(PrintUtils.byteCommands_p[3]);
                                    if (hkf_detailsBean.remarks != null && !hkf_detailsBean.remarks.isEmpty()) {
                                        printText(PrintUtils.printOneData("备注：" + hkf_detailsBean.remarks, -1));
                                    }
                                    printFooter(cashierOrderInfo.seq, cashierOrderInfo.end_time);
                                    cutpaper(kf_outputStream, mContext);


                                }

                            }
                        }
                    }

                } catch (IOException e) {
                    // An IOException from any write in either mode lands here. The break abandons
                    // all remaining copies, and the queue cleanup below is then skipped because
                    // the flag is now false.
                    e.printStackTrace();
                    BlueToothPrintService.isconnect = false;
                    mContext.sendBroadcast(new Intent("local.printLost"));
                    break;
                }
            }
            // When a write failed during this call the flag is false, so the pending entry stays
            // in the saved queue.
            if (BlueToothPrintService.isconnect) {

                // With both modes off nothing was printed, and the queue is left unchanged.
                if (BlueToothPrintService.bluePrintTotal_sevices || BlueToothPrintService.bluePrintAlone_sevices) {
                    // Printed order leaves the pending queue
                    BlueToothPrintService.need_print.remove(BlueToothPrintService.need_print.size() - 1);
                    // The entry removed just before is the last one in the list; it is not looked
                    // up by this order. commit() writes synchronously and stores the whole queue
                    // under the "printInfo" key, replacing the earlier value.
                    sharedPreferences.edit().putString("printInfo", new Gson().toJson(BlueToothPrintService.need_print)).commit();

                }

            }


        }

    }

    /**
     * Unlike the test-page format, this override lets the IOException reach printOrder, where it
     * ends the copy loop. Each call is flushed right away, so bytes reach the stream before the
     * next command is built.
     */
    @Override
    public void writeBytes(byte[] bytes) throws IOException {
        super.writeBytes(bytes);
        kf_outputStream.write(bytes, 0, bytes.length);
        kf_outputStream.flush();
    }


}
