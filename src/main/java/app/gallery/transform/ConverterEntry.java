package app.gallery.transform;

/**
 * One registered conversion, read by ConverterRegistry: from fromClass to toClass.
 */
public final class ConverterEntry {
	public final Class fromClass;
	public final Class toClass;

	public ConverterEntry(Class fromClass, Class toClass) {
		this.fromClass = fromClass;
		this.toClass = toClass;
	}
}
