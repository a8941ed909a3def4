package garrobex;

import com.adobe.internal.xmp.XMPException;

public final class ParseCursor {

    public String text;
    public int pos;

    public final char currentChar() {
        int i = this.pos;
        String str = this.text;
        return i < str.length() ? str.charAt(this.pos) : '\u0000';
    }

    public final char charAt(int i) {
        String str = this.text;
        return i < str.length() ? str.charAt(i) : '\u0000';
    }

    public final int parseBoundedInt(int i, String str) throws XMPException {
        char charAt = charAt(this.pos);
        int i2 = 0;
        boolean z = false;
        while (charAt >= '0' && charAt <= '9') {
            i2 = (i2 * 10) + (charAt - '0');
            this.pos++;
            charAt = charAt(this.pos);
            z = true;
        }
        if (z) {
            return i2 > i ? i : i2 < 0 ? 0 : i2;
        }
        throw new XMPException(str, 5);
    }

    public final boolean hasNext() {
        return this.pos < this.text.length();
    }

    public final void skip() {
        this.pos++;
    }
}
