package app.paymenterror;

import app.ui.CompatHelper;

/**
 * Shared singleton instance of {@link CompatHelper}.
 */
public final class DefaultHandler extends CompatHelper
{
	/**
	 * The one shared instance; this class adds no state to CompatHelper.
	 */
	public static final DefaultHandler INSTANCE = new DefaultHandler();
}
