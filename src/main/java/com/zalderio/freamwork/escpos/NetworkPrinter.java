/*
 * Base for TCP printers: begin opens a socket to the stored ip and a port, write sends bytes and
 * can wait on 4-byte replies, and end closes everything. Subclasses wrap these in try/finally
 * inside their own send. getStatus runs the same cycle on a separate port to read four status
 * bytes and map their bits into a PrinterStatus.
 */
package com.zalderio.freamwork.escpos;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.ByteBuffer;

public abstract class NetworkPrinter extends EscPosUtils {
	private static final int TIME_OUT = 3 * 1000;
	private String ip;
	private int port;
	private Socket socket;
	private OutputStream printStream;
	private InputStream resultStream;
	
	public NetworkPrinter(String ip, int port) {
		this.ip = ip;
		this.port = port;
	}
	
	protected void begin() throws IOException {
		begin(port);
	}
	
	protected void begin(int port) throws IOException {
		Log.d("print", "begin");
		socket = new Socket();
		// Linger on with zero timeout makes close reset the connection instead of draining it, and
		// the 3000 ms timeout bounds both connect and each read.
		socket.setSoLinger(true, 0);
		socket.setReuseAddress(true);
		socket.setSoTimeout(TIME_OUT);
		SocketAddress address = new InetSocketAddress(ip, port);
		socket.connect(address, TIME_OUT);
		printStream = socket.getOutputStream();
		resultStream = socket.getInputStream();
	}
	
	protected void write(byte[] data, ResultCallback callback) throws Exception {
		printStream.write(data);
		printStream.flush();
		if (callback != null) {
			int times = 0;
			boolean isDone = false;
			byte[] buff = new byte[4];
			// At most 21 reads are made; an empty read waits 100 ms, and a read that hits the
			// socket timeout throws SocketTimeoutException out of write.
			while (!isDone) {
				if (times++ > 20) {
					throw new Exception("get print result timeout!");
				}
				if (resultStream.read(buff) <= 0) {
					Thread.sleep(100);
					continue;
				}
				Log.d("print", String.format("", buff[0], buff[1], buff[2], buff[3]));
				isDone = callback.handel(buff);
			}
		}
	}
	
	protected void end() throws Exception {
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
		Log.d("print", "end");
	}
	
	public PrinterStatus getStatus() throws Exception {
		byte[] cmd = new byte[] {0x1b, 'v'};
		final ByteBuffer buff = ByteBuffer.allocate(4);
		try {
			begin(4100);
			write(cmd, new ResultCallback() {
				@Override
				public boolean handel(byte[] data) {
					buff.put(data, 0, 4);
					return true;
				}
			});
		} finally {
			end();
		}
		PrinterStatus status = new PrinterStatus();
		// Example: a first byte of 0x08 has only bit 3 set, giving PrinterOnline true and
		// CoverOpen and PaperIsTake false; in the third byte either low bit sets OutOfPaperWarn.
		byte bit = buff.get(0);
		status.PrinterOnline = (bit & (0x01 << 3)) > 0;
		status.CoverOpen = (bit & (0x01 << 5)) > 0;
		status.PaperIsTake = (bit & (0x01 << 6)) > 0;
		bit = buff.get(1);
		status.CutterError = (bit & (0x01 << 3)) > 0;
		status.FatalError = (bit & (0x01 << 5)) > 0;
		status.RecoverableError = (bit & (0x01 << 6)) > 0;
		bit = buff.get(2);
		status.OutOfPaperWarn = (bit & ((0x01 << 0) | (0x01 << 1))) > 0;
		status.OutOfPaper = (bit & ((0x01 << 2) | (0x01 << 3))) > 0;
		buff.clear();
		return status;
	}
	
	
	public interface ResultCallback {
		boolean handel(byte[] data);
	}
}
