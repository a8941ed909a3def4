/*
 * Map entry yielded during builder iteration whose setValue also writes into the MapBuilder and
 * keeps the iterator usable afterwards.
 */
package collections.persistent;

import java.util.NoSuchElementException;

public final class MutableEntry extends MapEntry
{
	public final EntryIterator owner;

	public Object value;

	public MutableEntry(EntryIterator entryIterator, Object key, Object value)
	{
		super(key, value);
		this.owner = entryIterator;
		this.value = value;
	}

	@Override
	public final Object getValue()
	{
		return this.value;
	}

	@Override
	public final Object setValue(Object newValue)
	{
		Object oldValue = this.value;
		this.value = newValue;
		BuilderIterator persistentHashMapMutator = this.owner.iterator;
		MapBuilder map = persistentHashMapMutator.builder;
		Object entryKey = this.key;
		// If the key is no longer in the builder, only this entry's own value changes and the
		// builder is left untouched.
		if (map.containsKey(entryKey)) {
			if (persistentHashMapMutator.hasNext) {
				if (persistentHashMapMutator.hasNext) {
					TrieIterator[] path = persistentHashMapMutator.path;
					int pathIndex = persistentHashMapMutator.pathLastIndex;
					int index = path[pathIndex].index;
					Object[] buffer = path[pathIndex].buffer;
					Object currentKey = buffer[index];
					// The put may restructure the trie, so resetPath then re-finds the key the
					// iterator was positioned at, using its hash (0 for null), from the new root.
					map.put(entryKey, newValue);
					int hashCode = currentKey != null ? currentKey.hashCode() : 0;
					persistentHashMapMutator.resetPath(hashCode, map.root, currentKey, 0);
				} else {
					throw new NoSuchElementException();
				}
			} else {
				map.put(entryKey, newValue);
			}
			// Syncing the expected mod count stops the iterator from treating this entry's own
			// write as a concurrent modification.
			persistentHashMapMutator.expectedModCount = map.modCount;
		}
		return oldValue;
	}
}
