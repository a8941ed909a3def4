package collections.persistent;

/**
 * Walks key/value pairs of a node buffer; kind 0 yields entries, 1 keys, anything else values.
 */
public final class KindIterator extends TrieIterator
{
	public final int kind;

	public KindIterator(int kind)
	{
		super();
		this.kind = kind;
	}


	/**
	 * Nothing here checks against end, so callers must check hasNext first. For example, index 4
	 * returns key buffer[4] and value buffer[5].
	 */
	@Override
	public final Object next() {
		switch (kind) {
			case 0 : {
				int i = this.index;
				this.index = i + 2;
				Object[] buffer = this.buffer;
				return new MapEntry(this.buffer[i], buffer[i + 1]);
			}
			case 1 : {
				int i = this.index;
				this.index = i + 2;
				return this.buffer[i];
			}
			default : {
				int i = this.index;
				this.index = i + 2;
				return this.buffer[i + 1];
			}
		}
	}
}
