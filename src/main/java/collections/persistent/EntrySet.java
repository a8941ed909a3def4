/*
 * Read-only set view over a PersistentMap: kind 0 acts as the entry set and any other kind as the
 * key set. Size comes from the map either way, and iteration builds a MapIterator over the root
 * with eight KindIterators of the matching kind.
 */
package collections.persistent;

import app.callback.BaseSet;

import java.util.Iterator;
import java.util.Map;

public final class EntrySet extends BaseSet
{
	public final int kind;

	public final PersistentMap map;

	public EntrySet(PersistentMap persistentHashMap, int kind)
	{
		this.kind = kind;
		this.map = persistentHashMap;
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
					if (entry != null) {
						Object key = entry.getKey();
						PersistentMap persistentHashMap = this.map;
						Object current = persistentHashMap.get(key);
						// A null from get means either a missing key or a key mapped to null. The
						// second branch therefore also needs containsKey: an entry (k, null)
						// matches only when k is actually present.
						if (current != null) {
							found = current.equals(entry.getValue());
						} else if (entry.getValue() == null && persistentHashMap.containsKey(entry.getKey())) {
							found = true;
						}
					}
				}
				return found;
			default :
				return this.map.containsKey(obj);
		}
	}

	@Override
	public final int getSize()
	{
		switch (kind) {
			case 0 :
				// The getClass call has no effect on the result beyond failing when map is null.
				this.map.getClass();
				return this.map.size;
			default :
				this.map.getClass();
				return this.map.size;
		}
	}

	@Override
	public final Iterator iterator()
	{
		switch (this.kind) {
			case 0 :
				TrieNode node = this.map.root;
				TrieIterator[] iterators = new TrieIterator[8];
				for (int i = 0; i < 8; i++) {
					// KindIterator kind 0 returns a new MapEntry for each pair, while kind 1 below
					// returns only the key slot.
					iterators[i] = new KindIterator(0);
				}
				return new MapIterator(node, iterators);
			default :
				TrieNode node2 = this.map.root;
				TrieIterator[] iterators2 = new TrieIterator[8];
				for (int i = 0; i < 8; i++) {
					iterators2[i] = new KindIterator(1);
				}
				return new MapIterator(node2, iterators2);
		}
	}
}
