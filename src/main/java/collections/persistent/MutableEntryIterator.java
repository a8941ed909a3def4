/*
 * BuilderIterator over a MapBuilder with caller-supplied level iterators, used by the key view.
 */
package collections.persistent;

public final class MutableEntryIterator extends BuilderIterator
{
	public MutableEntryIterator(MapBuilder map, TrieIterator[] trieIterators)
	{
		super(map, trieIterators);
	}
}
