/*
 * Reads a whole InputStream into one byte array by filling ever-larger chunks kept in a deque,
 * then joining them into an array of exactly the bytes read.
 */
package net.zalteno;

import com.google.android.gms.internal.ads.nv0;

import util.BundleUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamBytes {
	public static final int DEFAULT_BUFSIZE = 8192;

	static {
		new nv0(1);
	}

	public static byte[] joinChunks(ArrayDeque bufs, int totalLen) {
		if (bufs.isEmpty()) {
			return new byte[0];
		}
		// If the first chunk is exactly totalLen long it is returned as is, with no copy.
		byte[] result = (byte[]) bufs.remove();
		if (result.length == totalLen) {
			return result;
		}
		int remaining = totalLen - result.length;
		// copyOf both copies the first chunk and trims or extends it to totalLen. For chunks of
		// 128 and 512 with 300 bytes read, 128 come from the first and 172 from the second. An
		// empty stream gives totalLen 0 and a zero-length array.
		byte[] copy = Arrays.copyOf(result, totalLen);
		while (remaining > 0) {
			byte[] buf = (byte[]) bufs.remove();
			int toCopy = Math.min(remaining, buf.length);
			int offset = totalLen - remaining;
			System.arraycopy(buf, 0, copy, offset, toCopy);
			remaining -= toCopy;
		}
		return copy;
	}

	public static byte[] readAllBytes(InputStream is) throws IOException {
		ArrayDeque bufs = new ArrayDeque(20);
		// highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes.
		int capacity = Math.min(DEFAULT_BUFSIZE, Math.max(128, Integer.highestOneBit(0) * 2));
		int totalRead = 0;
		while (totalRead < 2147483639) {
			int size = Math.min(capacity, 2147483639 - totalRead);
			byte[] buf = new byte[size];
			bufs.add(buf);
			int nread = 0;
			// A single read may return fewer bytes than asked, so each chunk is filled completely
			// before the next is allocated.
			while (nread < size) {
				int n = is.read(buf, nread, size - nread);
				if (n == -1) {
					return joinChunks(bufs, totalRead);
				}
				nread += n;
				totalRead += n;
			}
			// Chunks grow fourfold while small, then double.
			long next = capacity < 4096 ? (long) capacity * 4 : (long) capacity * 2;
			capacity = BundleUtils.clampToInt(next);
		}
		// After reaching the size limit, one more readable byte means the input cannot fit in one
		// array.
		if (is.read() != -1) {
			throw new OutOfMemoryError("input is too large to fit in a byte array");
		}
		return joinChunks(bufs, 2147483639);
	}
}
