package app.xmp.options;

import com.adobe.internal.xmp.XMPException;


/**
 * Collects option bits in a 32 bit int.
 */
public abstract class XmpOptionsBase {

    /**
     * The value stays 0 unless the int constructor or setOption changes it.
     */
    public int options = 0;

    public XmpOptionsBase() {
    }

    public XmpOptionsBase(final int options) throws XMPException {
        // Validation throws before the assignment, so this constructor never stores bits outside
        // getValidBits().
        assertOptionsValid(options);
        assertOptionsValid(options);
        this.options = options;
    }

    /**
     * Returns the bits that may be set for this kind of options.
     *
     * @return the mask of valid option bits
     */
    public abstract int getValidBits();

    /**
     * Throws if the given options contain bits outside {@link #getValidBits()},
     * then passes them to {@link #applyOption(int)}.
     *
     * @param options
     *        the int with the options to be validated
     * @throws XMPException if invalid bits are set
     */
    public final void assertOptionsValid(int options) throws XMPException {
        final int validOptions = getValidBits();
        // For example, a mask of 0x1e00 with options 0x0201 leaves 0x0001 invalid, and the message
        // reports "0x1".
        final int invalidOptions = options & ~validOptions;

        if (invalidOptions != 0) {
            throw new XMPException("The option bit(s) 0x" + Integer.toHexString(invalidOptions) + " are invalid!",
                    103);
        }
        // The hook runs only after the mask check has passed.
        applyOption(options);
    }

    /**
     * A hook for further checks of the options; does nothing by default.
     */
    public void applyOption(final int options) throws XMPException {
    }

    /**
     * The method hasOption, checks if one/some options are set.
     *
     * @param optionBit
     *        The bit to check
     */
    public final boolean hasOption(final int optionBit) { return (this.options & optionBit) != 0; }

    /**
     * Sets an option.
     *
     * @param option
     *        The bit to change
     * @param value
     *        the new state
     */
    public final void setOption(final int option, final boolean value) {
        // The value may hold several bits at once, and it is not checked against getValidBits().
        // For example, options 0x0c with option 0x04 and value false gives 0x08.
        final int newOptions = value ? this.options | option : this.options & ~option;
        options = newOptions;
    }

    @Override
    public final boolean equals(final Object obj) {
        // Only the option bits are compared, so instances of two different subclasses with equal
        // bits are equal.
        return obj instanceof XmpOptionsBase && this.options == ((XmpOptionsBase) obj).options;
    }

    @Override
    public final int hashCode() {
        // This is consistent with equals, since both depend only on options.
        return this.options;
    }

    @Override
    public final String toString() {
        final StringBuilder buffer = new StringBuilder("0x");
        return buffer.append(Integer.toHexString(this.options)).toString();
    }

}
