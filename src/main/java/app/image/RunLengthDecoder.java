/*
 * Fills a pixel array from a run-length stream of 2-bit colour indices, one interlaced field at a
 * time. decodeRows writes either rows 0, 2, 4… or rows 1, 3, 5… of the rectangle. Each run's
 * colour index is looked up in the four-entry colors table.
 */
package app.image;

import android.graphics.Rect;

import androidx.media3.common.util.ParsableBitArray;

import java.util.Arrays;

public final class RunLengthDecoder {

	public int width;
	public int height;
	public final int[] colors = new int[4];
	public boolean hasAlpha;
	public Rect bounds;
	public boolean isOpaque;
	public int[] pixels;
	public int lastIndex = -1;
	public int lastRow = -1;

	/**
	 * Any out-of-range index, whether negative or too large, yields array[0].
	 */
	public static int safeIndex(int index, int[] array) {
		if (index < 0 || index >= array.length) {
			return array[0];
		}
		return array[index];
	}

	// Scales a 4-bit alpha to 8 bits and puts it above the RGB part.
	public static int packColor(int rgb, int alpha) {
		alpha = alpha * 17;
		return (alpha << 24) | (rgb & 0xFFFFFF);
	}

	// Decodes every second row, starting at row 0 or row 1.
	public final void decodeRows(ParsableBitArray reader, boolean finalize, Rect rect, int[] pixels) {
		int width2 = rect.width();
		int height2 = rect.height();

		int y = finalize ? 0 : 1;
		int base = width2 * y;

		do {
			int x = 0;
			do {
				int code = 0;
				int type = 1;
				int remaining = 0;
				int color = -1;

				// Reads nibbles until the code reaches its length threshold.
				while (true) {
					// A code is complete once it reaches the threshold, which grows 1, 4, 16, 64
					// with each nibble read. For example, nibbles 1 then 2 give 0x12, which is at
					// least 16, so the run has colour 2 and length 4. A finished code below 4
					// fills to the end of the row.
					if (code >= type || type > 0x40) {
						color = code & 0x03;
						remaining = code < 0x04 ? width2 : code >> 2;
						break;
					}
					if (reader.bitsLeft() < 0x04) {
						color = -1;
						remaining = 0;
						return;
					}
					code = (code << 0x04) | reader.readBits(0x04);
					type = (type << 0x02);
				}

				int len = Math.min(remaining, width2 - x);
				if (len > 0) {
					int end = base + len;
					Arrays.fill(pixels, base, end, colors[color]);
					x = x + len;
					base = end;
				}
			} while (x < width2);

			y = y + 2;
			if (y >= height2) {
				return;
			}

			base = width2 * y;
			reader.byteAlign();

		} while (true);
	}
}
