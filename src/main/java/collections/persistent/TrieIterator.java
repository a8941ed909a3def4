/*
 * Base for per-level iterators over a node buffer between index and end; subclasses decide what
 * next returns.
 */
package collections.persistent;

import java.util.Iterator;

import markers.MappedMarker;

public abstract class TrieIterator implements Iterator, MappedMarker
{

	/**
	 * Starting from the empty node's buffer with index and end both 0 makes an unreset iterator
	 * report no elements.
	 */
	public Object[] buffer = TrieNode.EMPTY.buffer;

	public int end;

	public int index;

	public final void reset(Object[] buffer, int end, int index)
	{
		this.buffer = buffer;
		this.end = end;
		this.index = index;
	}

	@Override
	public final boolean hasNext()
	{
		return this.index < this.end;
	}

	@Override
	public final void remove()
	{
		// Removal is rejected at every level.
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
