/*
 * Prints to a network printer through the inherited socket cycle, synchronized so one instance
 * runs one send at a time. After connecting it sends a two-byte command and then an empty one,
 * each awaiting a 4-byte reply checked for an error flag, then sends the content and reads replies
 * until one shows an error or a finished state. checkError maps the reply to an exception, which
 * send throws after the socket is closed.
 */
package com.zalderio.freamwork.escpos.devices;

import com.zalderio.freamwork.escpos.NetworkPrinter;
import com.zalderio.freamwork.escpos.PrinterInterface;

import java.nio.ByteBuffer;

public class XPrinterN160II extends NetworkPrinter implements PrinterInterface {
	
	public XPrinterN160II(String ip, int port) {
		super(ip, port);
	}
	
	@Override
	public synchronized void send() throws Exception {
		final ByteBuffer buff = ByteBuffer.allocate(4);
		try {
			begin();
			resetErrorStatus();
			enableAutoStatus();
			write(getBytes(), new ResultCallback() {
				@Override
				public boolean handel(byte[] data) {
					// Byte 3 bit 0x40 marks an error; done means byte 2 has both 0x20 and 0x40
					// clear, so a byte 2 of 0x00 ends the wait while 0x20 keeps it going.
					boolean isError = (data[3] & 0x40) == 0x40;
					boolean isDone = (data[2] & 0x20) == 0 && (data[2] & 0x40) == 0;
					if(isError||isDone){
						buff.put(data, 0, 4);
						return true;
					}
					return false;
				}
			});
		} finally {
			end();
		}
		// Checked after end so the connection is released first; a done reply leaves the bit clear
		// and send returns normally.
		boolean isError = (buff.get(3) & 0x40) == 0x40;
		if (isError) {
			Exception error = checkError(buff.array());
			if (error != null) {
				throw error;
			}
		}
	}
	
	private void enableAutoStatus() throws Exception {
		byte[] cmd = {};
		final ByteBuffer buff = ByteBuffer.allocate(4);
		write(cmd, new ResultCallback() {
			@Override
			public boolean handel(byte[] data) {
				buff.put(data, 0, 4);
				return true;
			}
		});
		if ((buff.get(3) & 0x40) > 0) {
			Exception error = checkError(buff.array());
			if (error != null) {
				throw error;
			}
		}
	}
	
	private void resetErrorStatus() throws Exception {
		byte[] cmd = {0x1b, 'A'};
		final ByteBuffer buff = ByteBuffer.allocate(4);
		write(cmd, new ResultCallback() {
			@Override
			public boolean handel(byte[] data) {
				buff.put(data, 0, 4);
				return true;
			}
		});
		if ((buff.get(3) & 0x40) > 0) {
			Exception error = checkError(buff.array());
			if (error != null) {
				throw error;
			}
		}
	}
	
	@Override
	public void cutPaper() {
		raw(new byte[] {});
	}
	
	@Override
	public boolean selfTest() {
		return true;
	}
	
	/**
	 * Tests bits in order and returns on the first set one, so a set bit in byte 0 hides byte 2's
	 * paper state; null when no tested bit is set.
	 */
	private Exception checkError(byte[] result) {
		byte bit = result[0];
		if ((bit & (0x01 << 3)) > 0) {
			return new Exception("");
		}
		if ((bit & (0x01 << 5)) > 0) {
			return new Exception("打印机盖子未关闭");
		}
		if ((bit & (0x01 << 6)) > 0) {
			return new Exception("正在手动进纸");
		}
		bit = result[1];
		if ((bit & (0x01 << 0)) > 0) {
			return new Exception("");
		}
		if ((bit & (0x01 << 3)) > 0) {
			return new Exception("");
		}
		if ((bit & (0x01 << 5)) > 0) {
			return new Exception("打印机发生故障,请检查");
		}
		if ((bit & (0x01 << 6)) > 0) {
			return new Exception("打印机发生故障(可自动恢复),请稍后重试");
		}
		bit = result[2];
		if ((bit & ((0x01 << 0) | (0x01 << 1))) > 0) {
			return new Exception("");
		}
		if ((bit & ((0x01 << 2) | (0x01 << 3))) > 0) {
			return new Exception("打印机纸已用完");
		}
		return null;
	}
}
