/*
 * Prints a short printer test slip over an output stream supplied by the caller. printTestPage
 * stores the stream and context in fields that the writeBytes override reads, so it has to run
 * before any write happens. Each write goes to the parent first and then to the stream, and the
 * stream is flushed immediately.
 */
package com.zalderio.boss.blueTooth;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;

public class KichenPrinterTestFormat extends BasePrintFormat {

    public static KichenPrinterTestFormat kichenPrinterTestFormat;
    public OutputStream kf_outputStream;
    public Context mContext;


    /**
     * Creates the shared instance lazily on the first call, and every later call returns that same
     * object.
     */
    public static KichenPrinterTestFormat getInstance() {
        if (kichenPrinterTestFormat == null) {
            kichenPrinterTestFormat = new KichenPrinterTestFormat();
        }
        return kichenPrinterTestFormat;
    }

    public void printTestPage(OutputStream outputStream,Context context) {
        kf_outputStream = outputStream;
        mContext = context;
        try {
            // When the service flag reports no connection, nothing is printed and no toast is
            // shown.
            if (BlueToothPrintService.isconnect) {
                writeBytes(PrintUtils.byteCommands_p[4]);
                writeBytes(PrintUtils.TotalTitle("打印机测试单").getBytes("gbk"));
                writeBytes(" \n".getBytes("gbk"));
                writeBytes(PrintUtils.byteCommands_p[3]);
                printText(PrintUtils.printOneData("当前设备：蓝牙打印机", 1));
                printText(PrintUtils.printOneData("打印时间:" + dateFormat.format(new Date()), 1));
                writeBytes(new byte[]{0x1b, 'B', 0x02, 0x01});
                writeBytes("\n\n\n\n".getBytes("gbk"));
                cutpaper(kf_outputStream,mContext);
                // The toast still appears when a write failed earlier, because writeBytes handles
                // its own IOException and the sequence goes on.
                Toast.makeText(mContext, "打印成功", Toast.LENGTH_SHORT).show();
            }
        } catch (UnsupportedEncodingException e) {
            BlueToothPrintService.isconnect = false;
            mContext.sendBroadcast(new Intent("local.printLost"));
            e.printStackTrace();
        }
    }

    @Override
    public void writeBytes(byte[] bytes) {
        try {
            super.writeBytes(bytes);
            // A failed write clears the service connection flag and broadcasts "local.printLost",
            // but it does not stop the caller's remaining writes.
            kf_outputStream.write(bytes, 0, bytes.length);
            kf_outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            BlueToothPrintService.isconnect = false;
            mContext.sendBroadcast(new Intent("local.printLost"));
        }
    }
}
