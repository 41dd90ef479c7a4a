/*
 * Commands pile up in the EscPosUtils buffer. send() takes that buffer with getBytes(), finds the
 * bonded device by name, opens an RFCOMM socket, writes everything in one go and closes the
 * socket, so each ticket uses a fresh connection. getStatus and selfTest only report whether the
 * device is among the bonded ones, not whether it answers.
 */
package com.zalderio.freamwork.escpos.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.zalderio.freamwork.escpos.EscPosUtils;
import com.zalderio.freamwork.escpos.PrinterException;
import com.zalderio.freamwork.escpos.PrinterInterface;
import com.zalderio.freamwork.escpos.PrinterStatus;

import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

/**
 * The terminal's built-in printer, which the system shows as a bonded Bluetooth device named
 * "InnerPrinter"; the ESC/POS bytes are written to it over the serial port profile.
 */
public class SunmiT1 extends EscPosUtils implements PrinterInterface {

	private static final String DEVICE_NAME = "InnerPrinter";
	/**
	 * This is the standard Serial Port Profile service UUID.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private final Context context;

	public SunmiT1(Context context) {
		this.context = context;
	}

	private BluetoothDevice findDevice() {
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
		// When Bluetooth is absent or off, the method returns null, which send() turns into a
		// PrinterException.
		if (adapter == null || !adapter.isEnabled()) {
			return null;
		}
		Set<BluetoothDevice> devices = adapter.getBondedDevices();
		if (devices != null) {
			for (BluetoothDevice device : devices) {
				// equalsIgnoreCase returns false for a null name, so devices without a name are
				// skipped.
				if (DEVICE_NAME.equalsIgnoreCase(device.getName())) {
					return device;
				}
			}
		}
		return null;
	}

	@Override
	public void send() throws Exception {
		// getBytes() empties the buffer before any check runs, so a missing device still loses the
		// ticket. With autoCutPaper set, the appended cut makes even an empty ticket non-empty.
		byte[] data = getBytes();
		if (data == null || data.length == 0) {
			throw new Exception("data is null");
		}
		BluetoothDevice device = findDevice();
		if (device == null) {
			throw new PrinterException("built-in printer not found");
		}
		BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
		try {
			socket.connect();
			OutputStream out = socket.getOutputStream();
			out.write(data);
			out.flush();
		} finally {
			// The socket is closed even when connect or write throws, and the exception still
			// propagates to the caller.
			socket.close();
		}
	}

	@Override
	public PrinterStatus getStatus() throws Exception {
		PrinterStatus status = new PrinterStatus();
		status.PrinterOnline = findDevice() != null;
		return status;
	}

	@Override
	public boolean selfTest() {
		return findDevice() != null;
	}
}
