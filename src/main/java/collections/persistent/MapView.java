/*
 * Mutable set view over a MapBuilder: kind 0 acts as the entry set and any other kind as the key
 * set. Adding is refused, while clear, remove and iteration act on the builder itself.
 */
package collections.persistent;

import app.callback.BaseMutableSet;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends BaseMutableSet
{
	public final int kind;

	public final MapBuilder backing;

	public MapView(int kind, MapBuilder backing)
	{
		this.kind = kind;
		this.backing = backing;
	}

	@Override
	public final boolean add(Object obj)
	{
		switch (kind) {
			case 0 :
				// For kind 0 a non-entry argument fails on this cast with ClassCastException
				// before the UnsupportedOperationException is reached.
				Map.Entry entry = (Map.Entry) obj;
				throw new UnsupportedOperationException();
			default :
				throw new UnsupportedOperationException();
		}
	}

	@Override
	public final int getSize()
	{
		switch (kind) {
			case 0 :
				MapBuilder map = backing;
				map.getClass();
				return map.size;
			default :
				MapBuilder map2 = backing;
				map2.getClass();
				return map2.size;
		}
	}

	@Override
	public final void clear()
	{
		switch (kind) {
			case 0 :
				this.backing.clear();
				return;
			default :
				this.backing.clear();
				return;
		}
	}


	@Override
	public final boolean contains(Object obj)
	{
		switch (kind) {
			case 0 :
				boolean isEntry = obj instanceof Map.Entry;
				boolean found = false;
				if (isEntry) {
					Map.Entry entry = (Map.Entry) obj;
					if ((entry != null ? entry : null) != null) {
						Object key = entry.getKey();
						MapBuilder map = this.backing;
						Object current = map.get(key);
						// As in the read-only entry set, a null from get is ambiguous, so (k,
						// null) matches only if containsKey(k) also holds.
						if (current != null) {
							found = current.equals(entry.getValue());
						} else if (entry.getValue() == null && map.containsKey(entry.getKey())) {
							found = true;
						}
					}
				}
				return found;
			default :
				return this.backing.containsKey(obj);
		}
	}

	@Override
	public final Iterator iterator()
	{
		switch (kind) {
			case 0 :
				MapBuilder map = this.backing;
				// Entries are iterated through EntryIterator so each yielded MutableEntry can
				// write its new value into the builder.
				return new EntryIterator(map);
			default :
				// Keys come from KindIterator kind 1, which returns the key slot of each pair,
				// wrapped in a builder-backed iterator.
				TrieIterator[] iterators = new TrieIterator[8];
				for (int i = 0; i < 8; i++) {
					iterators[i] = new KindIterator(1);
				}
				MapBuilder map2 = this.backing;
				return new MutableEntryIterator(map2, iterators);
		}
	}

	@Override
	public final boolean remove(Object obj)
	{
		switch (kind) {
			case 0 :
				boolean isEntry = obj instanceof Map.Entry;
				boolean removed = false;
				if (isEntry) {
					Map.Entry entry = (Map.Entry) obj;
					if ((entry != null ? entry : null) != null) {
						Object key = entry.getKey();
						Object value = entry.getValue();
						MapBuilder map = this.backing;
						// Two-argument remove drops the key only when its current value matches
						// the entry's value.
						removed = map.remove(key, value);
					}
				}
				return removed;
			default :
				MapBuilder map2 = this.backing;
				boolean removedKey = false;
				// Checking containsKey first makes the result true exactly when the key existed,
				// including keys mapped to null.
				if (map2.containsKey(obj)) {
					map2.remove(obj);
					removedKey = true;
				}
				return removedKey;
		}
	}
}
