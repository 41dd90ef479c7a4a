package com.zalderio.freamwork.escpos;

/**
 * Extends EscPosUtils with a getStatus that returns null and has no transport of its own.
 */
public class UsbPrinter extends EscPosUtils {
	public PrinterStatus getStatus() throws Exception {
		return null;
	}
}
