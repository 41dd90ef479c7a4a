package com.zalderio.freamwork.escpos;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * ESC/POS command encoding shared by the printers: every call appends to a byte buffer, and the
 * subclass's send() pushes getBytes() to its device, which starts the next ticket. Text is encoded in GBK.
 */
public abstract class EscPosUtils {

	/**
	 * width() counts GBK bytes, so a Chinese character takes two columns and ASCII takes one.
	 */
	private static final Charset GBK = Charset.forName("GBK");
	private static final Charset UTF8 = Charset.forName("UTF-8");

	private static final byte ESC = 0x1B;
	private static final byte GS = 0x1D;

	private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	private boolean autoCut;

	/** A fixed-width column for columns(); align 0 left, 1 centre, 2 right. */
	public static class Column {
		public final int width;
		public final int align;

		public Column(int width, int align) {
			this.width = width;
			this.align = align;
		}
	}

	public void text(String text) {
		if (text != null) {
			raw(text.getBytes(GBK));
		}
	}

	public void line(String text) {
		text((text == null ? "" : text) + "\n");
	}

	/** ESC a n: 0 left, 1 centre, 2 right. */
	public void align(int mode) {
		raw(new byte[] {ESC, 'a', (byte) clamp(mode, 0, 2)});
	}

	/** GS ! n: width and height multipliers 1 to 8. */
	public void fontSize(int w, int h) {
		// Width minus one goes in the high nibble, height minus one in the low nibble: (2, 2)
		// gives 0x11.
		int n = ((clamp(w, 1, 8) - 1) << 4) | (clamp(h, 1, 8) - 1);
		raw(new byte[] {GS, '!', (byte) n});
	}

	/** ESC B n t: beep 3 times, 2 x 50 ms each. */
	public void beep() {
		raw(new byte[] {ESC, 'B', 3, 2});
	}

	/** ESC p m t1 t2: pulse drawer pin 2 for 50 ms on, 500 ms off. */
	public void openMoneyBox() {
		// Pulse times are in 2 ms units; 250 does not fit a signed byte but still goes out as
		// 0xFA.
		raw(new byte[] {ESC, 'p', 0, 25, (byte) 250});
	}

	/** GS V 0: full cut. */
	public void cutPaper() {
		raw(new byte[] {GS, 'V', 0});
	}

	/** When set, getBytes() ends the data with a paper cut. */
	public void autoCutPaper(boolean autoCut) {
		this.autoCut = autoCut;
	}

	/** QR code (model 2, module size 6, error level M) through the GS ( k functions. */
	public void qrCode(String text) {
		// QR data is UTF-8, unlike text, which is GBK.
		byte[] data = (text == null ? "" : text).getBytes(UTF8);
		// Three more bytes (49, 80, 48) count in the length, sent low byte first: 20 bytes of data
		// give 23, 0.
		int len = data.length + 3;
		raw(new byte[] {GS, '(', 'k', 4, 0, 49, 65, 50, 0});
		raw(new byte[] {GS, '(', 'k', 3, 0, 49, 67, 6});
		raw(new byte[] {GS, '(', 'k', 3, 0, 49, 69, 49});
		raw(new byte[] {GS, '(', 'k', (byte) (len & 0xFF), (byte) ((len >> 8) & 0xFF), 49, 80, 48});
		raw(data);
		// Prints the stored symbol, so it must come after the store and the settings above.
		raw(new byte[] {GS, '(', 'k', 3, 0, 49, 81, 48});
		raw(new byte[] {'\n'});
	}

	/**
	 * Lays the values out in the columns' widths (a double-byte GBK character takes two), one
	 * printed row per line; a value too long for its column wraps onto further rows.
	 */
	public void columns(Column[] columns, String[] values) {
		List<List<String>> cells = new ArrayList<>();
		int rows = 0;
		for (int i = 0; i < columns.length; i++) {
			// A missing or null value prints as an empty cell.
			String value = values != null && i < values.length && values[i] != null ? values[i] : "";
			List<String> chunks = split(value, columns[i].width);
			cells.add(chunks);
			rows = Math.max(rows, chunks.size());
		}
		for (int r = 0; r < rows; r++) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < columns.length; i++) {
				List<String> chunks = cells.get(i);
				String chunk = r < chunks.size() ? chunks.get(r) : "";
				// A chunk wider than its column, such as one Chinese character in a width-1
				// column, gets no padding.
				int pad = Math.max(0, columns[i].width - width(chunk));
				// Centring puts the odd space on the right: a pad of 3 gives 1 left and 2 right.
				int left = columns[i].align == 1 ? pad / 2 : columns[i].align == 2 ? pad : 0;
				spaces(sb, left);
				sb.append(chunk);
				spaces(sb, pad - left);
			}
			// Trailing spaces are cut so the last column's padding is not sent.
			int end = sb.length();
			while (end > 0 && sb.charAt(end - 1) == ' ') {
				end--;
			}
			line(sb.substring(0, end));
		}
	}

	public void raw(byte[] data) {
		if (data != null) {
			buffer.write(data, 0, data.length);
		}
	}

	/** Hands the ticket written so far over (to send()) and starts the next one. */
	public byte[] getBytes() {
		byte[] data = buffer.toByteArray();
		// The buffer is emptied before the cut is added, so every call starts a new ticket.
		buffer.reset();
		if (!autoCut) {
			return data;
		}
		byte[] cut = {GS, 'V', 0};
		byte[] all = new byte[data.length + cut.length];
		System.arraycopy(data, 0, all, 0, data.length);
		System.arraycopy(cut, 0, all, data.length, cut.length);
		return all;
	}

	private static List<String> split(String value, int width) {
		List<String> chunks = new ArrayList<>();
		StringBuilder chunk = new StringBuilder();
		int used = 0;
		for (int i = 0; i < value.length(); ) {
			// Stepping by code point keeps surrogate pairs whole.
			int cp = value.codePointAt(i);
			String ch = new String(Character.toChars(cp));
			int w = width(ch);
			// A row always takes at least one character, so one wider than the column still
			// advances.
			if (used + w > width && chunk.length() > 0) {
				chunks.add(chunk.toString());
				chunk.setLength(0);
				used = 0;
			}
			chunk.append(ch);
			used += w;
			i += Character.charCount(cp);
		}
		// An empty value still gives one empty chunk, so its column fills a row.
		if (chunk.length() > 0 || chunks.isEmpty()) {
			chunks.add(chunk.toString());
		}
		return chunks;
	}

	private static int width(String s) {
		return s.getBytes(GBK).length;
	}

	private static void spaces(StringBuilder sb, int n) {
		for (int i = 0; i < n; i++) {
			sb.append(' ');
		}
	}

	private static int clamp(int v, int min, int max) {
		return Math.max(min, Math.min(max, v));
	}
}
