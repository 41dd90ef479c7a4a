/*
 * Drives a network printer through the EpsonCom library instead of the socket code it inherits.
 * The constructor configures an Ethernet device for the given ip and port and throws if the
 * library rejects the settings. send opens the device, calls activateASB with every flag true,
 * resets the printer on the first successful pass of this instance, sends the getBytes output as a
 * Vector of Byte, and always closes the device, raising PrinterException with the library's error
 * text for any failure code.
 */
package com.zalderio.freamwork.escpos.devices;

import com.zalderio.freamwork.escpos.NetworkPrinter;
import com.zalderio.freamwork.escpos.PrinterException;
import com.zalderio.freamwork.escpos.PrinterInterface;
import com.epson.EpsonCom.EpsonCom;
import com.epson.EpsonCom.EpsonComDevice;
import com.epson.EpsonCom.EpsonComDeviceParameters;

import java.util.Vector;

public class GP80 extends NetworkPrinter implements PrinterInterface {
	
	EpsonComDeviceParameters deviceParameters;
	EpsonComDevice device;
	boolean first = true;
	
	public GP80(String ip, int port) throws Exception {
		super(ip, port);
		EpsonCom.ERROR_CODE ec = EpsonCom.ERROR_CODE.SUCCESS;
		device = new EpsonComDevice();
		deviceParameters = new EpsonComDeviceParameters();
		deviceParameters.PortType = EpsonCom.PORT_TYPE.ETHERNET;
		deviceParameters.IPAddress = ip;
		deviceParameters.PortNumber = port;
		ec = device.setDeviceParameters(deviceParameters);
		if (ec != EpsonCom.ERROR_CODE.SUCCESS) {
			throw new Exception("Epson setDeviceParameters Error");
		}
	}
	
	@Override
	public void send() throws Exception {
		byte[] buff = getBytes();
		// Empty or null content is rejected before any device is opened.
		if (buff == null || buff.length == 0) {
			throw new Exception("data is null");
		}
		EpsonCom.ERROR_CODE ec = EpsonCom.ERROR_CODE.SUCCESS;
		ec = device.openDevice();
		if (ec == EpsonCom.ERROR_CODE.SUCCESS) {
			ec = device.activateASB(true, true, true, true, true, true);
		}
		Vector<Byte> data = new Vector<>(buff.length);
		for (int i = 0; i < buff.length; i++) {
			data.add(buff[i]);
		}
		if (ec == EpsonCom.ERROR_CODE.SUCCESS) {
			// first only clears after resetDevice succeeds, so a failed reset is retried on the
			// next send.
			if (first) {
				ec = device.resetDevice();
				if (ec == EpsonCom.ERROR_CODE.SUCCESS) {
					first = false;
				}
			}
		}
		if (ec == EpsonCom.ERROR_CODE.SUCCESS) {
			ec = device.sendData(data);
		}
		// closeDevice runs whatever the outcome, and its result is ignored, so the first failing
		// code is the one reported.
		device.closeDevice();
		if (ec != EpsonCom.ERROR_CODE.SUCCESS) {
			throw new PrinterException(EpsonCom.getErrorText(ec));
		}
	}
	
	@Override
	public void cutPaper() {
		raw(new byte[] {});
	}
	
	@Override
	public boolean selfTest() {
		// Passes when the device opens; it is closed right away.
		EpsonCom.ERROR_CODE ec = EpsonCom.ERROR_CODE.SUCCESS;
		ec = device.openDevice();
		device.closeDevice();
		return ec == EpsonCom.ERROR_CODE.SUCCESS;
	}
	
	private Exception checkError(byte[] result) {
		byte bit = result[0];
		if ((bit & (0x01 << 3)) > 0) {
			return new Exception("");
		}
		if ((bit & (0x01 << 5)) > 0) {
			return new Exception("打印机盖子未关闭");
		}
		if ((bit & (0x01 << 6)) == 0) {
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
