/*
 * Immutable hash-trie map holding a root node and an entry count. Updates return a new map built
 * from the node's put result, and lookups hash the key (0 for null) and search from depth 0.
 */
package collections.persistent;

import app.callback.BaseMap;

import androidx.recyclerview.widget.j3_2;

import state.ValueHolder;

public final class PersistentMap extends BaseMap
{
	/**
	 * Shared empty map: the empty trie node with size 0.
	 */
	public static final PersistentMap EMPTY = new PersistentMap(TrieNode.EMPTY, 0);
	public final TrieNode root;
	public final int size;

	public PersistentMap(TrieNode root, int size)
	{
		this.root = root;
		this.size = size;
	}

	public final PersistentMap updateEntry(Object key, ValueHolder function2)
	{
		int hash = key != null ? key.hashCode() : 0;
		j3_2 result = this.root.put(hash, key, function2, 0);
		// A null put result means nothing changed, so the same instance is returned. Otherwise
		// field d becomes the new root and field c is added to the size.
		if (result != null) {
			return new PersistentMap((TrieNode) result.d, result.c + this.size);
		}
		return this;
	}

	@Override
	public final boolean containsKey(Object obj)
	{
		int hash = obj != null ? obj.hashCode() : 0;
		return this.root.containsKey(hash, 0, obj);
	}

	@Override
	public final Object get(Object obj)
	{
		int hash = obj != null ? obj.hashCode() : 0;
		return this.root.get(hash, 0, obj);
	}
}
