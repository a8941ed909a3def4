/*
 * Holds a list of ConverterEntry pairs and answers which target types a source class can be
 * converted to. The constructor argument picks a branch, and each branch creates an empty list.
 */
package app.gallery.transform;

import java.util.ArrayList;

public final class ConverterRegistry{

	public final ArrayList entries;

	public ConverterRegistry(int i){
		switch (i){
			case 0:
				this.entries = new ArrayList(); break;
			case 1:
				this.entries = new ArrayList(); break;
			default:
				this.entries = new ArrayList();
		}
	}

	public synchronized ArrayList findConvertibleTypes(Class source, Class target) {
		ArrayList list = new ArrayList();
		// A direct match returns only the target. For example, source ArrayList and target List
		// give [List] without scanning the entries.
		if(target.isAssignableFrom(source)){
			list.add(target);
		}
		else {
			for (ConverterEntry pair : (ArrayList<ConverterEntry>)this.entries) {
				// Adds an entry's toClass only when the entry accepts the source and its output
				// fits the target. The contains check keeps each type once.
				if (pair.fromClass.isAssignableFrom(source) && target.isAssignableFrom(pair.toClass) && !list.contains(pair.toClass)) {
					list.add(pair.toClass);
				}
			}
		}
		return list;
	}
}
