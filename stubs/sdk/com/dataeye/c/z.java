/* Stand-in for the DataEye helpers that ab calls: the time, gzip and a null-safe text. */
package com.dataeye.c;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class z {

	public static long b() {
		return System.currentTimeMillis();
	}

	public static byte[] d(String text) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(bytes);
		gzip.write(text.getBytes("UTF-8"));
		gzip.close();
		return bytes.toByteArray();
	}

	public static String h(String text) {
		return text == null ? "" : text;
	}
}
