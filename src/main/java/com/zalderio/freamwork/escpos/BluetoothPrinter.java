/*
 * Sends the bytes built up through EscPosUtils to a bonded Bluetooth printer picked by name. Each
 * send runs begin, which finds the device once and opens an RFCOMM socket, then write, which
 * pushes the bytes, and end in a finally block, which closes both streams and the socket. The
 * device found is kept in bluetoothDevice and reused by later sends, while the socket and streams
 * last for one send only.
 */
package com.zalderio.freamwork.escpos;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class BluetoothPrinter extends EscPosUtils implements PrinterInterface {
	
	private static final int TIME_OUT =1300;
	private Activity activity;
	private String deviceName;
	private BluetoothDevice bluetoothDevice;
	
	private BluetoothSocket socket;
	private OutputStream printStream;
	private InputStream resultStream;
	
	public BluetoothPrinter(String device, Activity activity) {
		this.activity = activity;
		this.deviceName = device;
	}
	
	private void findDevice(){
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// If the adapter is off this only asks the user to turn it on; the result is not awaited,
		// so the bonded-device lookup below runs at once.
		if (!bluetoothAdapter.isEnabled()) {
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			activity.startActivityForResult(enableBtIntent, 0);
		}
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
		if (pairedDevices.size() > 0) {
			for (BluetoothDevice device : pairedDevices) {
				// Matches the stored name regardless of case and stops at the first hit; devices
				// reporting a null name are skipped, and if nothing matches the field stays null
				// so begin throws.
				if (device.getName() != null && device.getName().equalsIgnoreCase(deviceName)) {
					bluetoothDevice = device;
					break;
				}
			}
		}
	}
	
	
	protected void begin() throws Exception{
		if(bluetoothDevice ==  null){
			findDevice();
		}
		if(bluetoothDevice ==  null){
			throw new Exception("not found bluetooth device: "+ deviceName);
		}
		// A fixed service UUID passed to createRfcommSocketToServiceRecord; connect blocks until
		// the link is up or throws.
		UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
		socket = bluetoothDevice.createRfcommSocketToServiceRecord(uuid);
		socket.connect();
		printStream = socket.getOutputStream();
		resultStream = socket.getInputStream();
	}
	
	protected void write(byte[] data, ResultCallback callback) throws Exception {
		printStream.write(data);
		printStream.flush();
		if (callback != null) {
			int times = 0;
			boolean isDone = false;
			byte[] buff = new byte[255];
			// With a callback, up to 21 reads are made: an empty read sleeps 100 ms, and the pass
			// after times reaches 21 throws the timeout.
			while (!isDone) {
				if (times++ > 20) {
					throw new Exception("get print result timeout!");
				}
				if (resultStream.read(buff) <= 0) {
					Thread.sleep(100);
					continue;
				}
				isDone = callback.handel(buff);
			}
		}
	}
	
	public interface ResultCallback {
		boolean handel(byte[] data);
	}
	
	protected void end() throws IOException {
		if (printStream != null) {
			printStream.close();
			printStream = null;
		}
		if (resultStream != null) {
			resultStream.close();
			resultStream = null;
		}
		if (socket != null) {
			if (socket.isConnected()) {
				socket.close();
			}
			socket = null;
		}
	}
	
	@Override
	public void send() throws Exception {
		try {
			begin();
			write(getBytes(), null);
		} finally {
			end();
		}
	}
	
	@Override
	public PrinterStatus getStatus() throws Exception {
		return null;
	}
	
	@Override
	public boolean selfTest() {
		return true;
	}
}
