/*
 * Checked exception carrying only a message; GP80.send throws it with the EpsonCom error text.
 */
package com.zalderio.freamwork.escpos;

public class PrinterException extends Exception {
	public PrinterException(String message) {
		super(message);
	}
}
