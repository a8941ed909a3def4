/*
 * Per-level trie iterator that returns MutableEntry objects tied to the parent EntryIterator, so
 * values set on them write back.
 */
package collections.persistent;

public final class EntryTrieIterator extends TrieIterator
{
	public final EntryIterator parent;

	public EntryTrieIterator(EntryIterator entryIterator)
	{
		this.parent = entryIterator;
	}

	@Override
	public final Object next()
	{
		int i = this.index;
		// Keys and values sit in adjacent buffer slots, so index steps by two: at index 4 the key
		// is slot 4 and the value slot 5.
		this.index = i + 2;
		Object[] buffer = this.buffer;
		Object key = buffer[i];
		Object value = buffer[i + 1];
		return new MutableEntry(this.parent, key, value);
	}
}
