/*
 * Walks the entries of a mutable MapBuilder by giving a BuilderIterator eight EntryTrieIterator
 * levels, each linked back here, so an entry's setValue can reach the builder and iterator state.
 */
package collections.persistent;

import java.util.Iterator;
import java.util.Map;

import markers.MappedMarker;

public final class EntryIterator implements Iterator, MappedMarker
{
	public final BuilderIterator iterator;

	public EntryIterator(MapBuilder map)
	{
		// Every level holds this same instance as parent, which MutableEntry later uses to find
		// the active BuilderIterator.
		TrieIterator[] iterators = new TrieIterator[8];
		for (int i = 0; i < 8; i++) {
			iterators[i] = new EntryTrieIterator(this);
		}
		this.iterator = new BuilderIterator(map, iterators);
	}

	@Override
	public final boolean hasNext()
	{
		return this.iterator.hasNext;
	}

	@Override
	public final Object next()
	{
		return (Map.Entry) this.iterator.next();
	}

	@Override
	public final void remove()
	{
		this.iterator.remove();
	}
}
