/*
 * Common contract for the printers here: callers build content through the formatting methods, and
 * each implementation's send pushes the result of getBytes to its device. getStatus and selfTest
 * probe the device state.
 */
package com.zalderio.freamwork.escpos;

import java.io.IOException;

public interface PrinterInterface {
	void line(String text) throws IOException;
	
	void text(String text) throws IOException;
	
	void beep() throws IOException;
	
	void qrCode(String text) throws IOException;
	
	void align(int mode);
	
	void columns(EscPosUtils.Column[] columns, String[] values) throws IOException;
	
	byte[] getBytes();
	
	void raw(byte[] data) throws IOException;
	
	void autoCutPaper(boolean autoCut);
	
	void fontSize(int w, int h);
	
	void cutPaper() throws Exception;
	
	PrinterStatus getStatus() throws Exception;
	
	void send() throws Exception;
	
	boolean selfTest();
	
	void openMoneyBox() throws Exception;
}
