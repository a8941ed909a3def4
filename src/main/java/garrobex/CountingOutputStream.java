/*
 * Wraps an output stream and counts the bytes sent through its three write methods. count grows
 * only after the wrapped write returns, so a write that throws is not counted.
 */
package garrobex;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

    public final OutputStream out;
    /**
     * flush and close are not overridden, so they use OutputStream's empty defaults and never
     * reach out.
     */
    public int count = 0;

    public CountingOutputStream(OutputStream outputStream) {
        this.out = outputStream;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        this.out.write(bArr, i, i2);
        this.count += i2;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        this.out.write(bArr);
        this.count += bArr.length;
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        this.out.write(i);
        this.count++;
    }
}
