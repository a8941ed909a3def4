/*
 * Read-only collection of a PersistentMap's values; iteration uses KindIterator kind 2, which
 * returns the value slot (i + 1) of each key/value pair.
 */
package collections.persistent;

import app.callback.BaseCollection;

import java.util.Iterator;

public final class ValuesView extends BaseCollection
{
	public final PersistentMap map;

	public ValuesView(PersistentMap persistentHashMap)
	{
		this.map = persistentHashMap;
	}

	@Override
	public final boolean contains(Object obj)
	{
		return this.map.containsValue(obj);
	}

	@Override
	public final int getSize()
	{
		// The getClass call adds only a null check on map.
		this.map.getClass();
		return this.map.size;
	}

	@Override
	public final Iterator iterator()
	{
		TrieNode node = this.map.root;
		TrieIterator[] iterators = new TrieIterator[8];
		for (int i = 0; i < 8; i++) {
			iterators[i] = new KindIterator(2);
		}
		return new MapIterator(node, iterators);
	}
}
