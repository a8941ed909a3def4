/*
 * An Iterator with four behaviours picked by the constructor. Kind 0 is the shared state of an XMP
 * walk: the node iterators read data as the parse options and read and write context as the
 * current namespace. Its hasNext and next forward to delegate, which must be set first. Kinds 1
 * and 2 walk a map of collections, yielding what bt0.a makes of each entry or each key, and kind 3
 * walks one collection. Removal in kinds 1 to 3 lowers a ColorPalette's totalSize by the number of
 * values removed.
 */
package garrobex;

import checks.Preconditions;
import com.google.android.gms.internal.ads.bt0;
import com.google.android.gms.internal.ads.jt0;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import multimap.ColorPalette;
import multimap.KeySetView;

public class XmpIterator implements Iterator {

    // 0: XMP iteration, 1: map entries, 2: map keys, 3: collection values with modification checks
    public final int kind;
    public Object context;
    public Iterator delegate;
    public Object data;

    /**
     * Leaves delegate, context and data null, so the caller fills them in before iterating.
     */
    public XmpIterator() {
        this.kind = 0;
    }

    /**
     * Calls e() on the owner, then compares its d with data by reference. If they differ it throws
     * ConcurrentModificationException, so a replaced backing collection stops this iterator.
     */
    public void checkForComodification() {
        jt0 jt0Var = (jt0) this.context;
        jt0Var.e();
        if (jt0Var.d != this.data) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            case 1:
                return this.delegate.hasNext();
            case 2:
                return this.delegate.hasNext();
            default:
                checkForComodification();
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return this.delegate.next();
            case 1: {
                Map.Entry entry = (Map.Entry) this.delegate.next();
                // data keeps the last entry's value collection so that remove can clear it and
                // adjust the total.
                this.data = (Collection) entry.getValue();
                return ((bt0) this.context).a(entry);
            }
            case 2: {
                Map.Entry entry = (Map.Entry) this.delegate.next();
                this.data = entry;
                return entry.getKey();
            }
            default:
                checkForComodification();
                return this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("The XMPIterator does not support remove().");
            case 1: {
                // data is null after a remove, so a second remove without a next in between fails
                // this check. For example, an entry holding 3 values lowers totalSize by 3.
                Preconditions.checkState("no calls to next() since the last call to remove()", this.data != null);
                this.delegate.remove();
                ColorPalette colorPalette = (ColorPalette) ((bt0) this.context).f;
                colorPalette.totalSize -= ((Collection) this.data).size();
                ((Collection) this.data).clear();
                this.data = null;
                return;
            }
            case 2: {
                Preconditions.checkState("no calls to next() since the last call to remove()", this.data != null);
                Collection collection = (Collection) ((Map.Entry) this.data).getValue();
                this.delegate.remove();
                ColorPalette colorPalette = ((KeySetView) this.context).parent;
                colorPalette.totalSize -= collection.size();
                collection.clear();
                this.data = null;
                return;
            }
            default:
                // Removes a single value, so totalSize drops by exactly one before f() is called
                // on the owner.
                this.delegate.remove();
                jt0 jt0Var = (jt0) this.context;
                ((ColorPalette) jt0Var.g).totalSize--;
                jt0Var.f();
                return;
        }
    }

    public XmpIterator(jt0 jt0Var) {
        Iterator listIterator;
        this.kind = 3;
        this.context = jt0Var;
        Collection collection = jt0Var.d;
        this.data = collection;
        // A List is walked with a ListIterator; any other collection uses its plain iterator.
        if (collection instanceof List) {
            listIterator = ((List) collection).listIterator();
        } else {
            listIterator = collection.iterator();
        }
        this.delegate = listIterator;
    }

    /**
     * Uses the given ListIterator as is, but still captures d for the modification check.
     */
    public XmpIterator(jt0 jt0Var, ListIterator listIterator) {
        this.kind = 3;
        this.context = jt0Var;
        this.data = jt0Var.d;
        this.delegate = listIterator;
    }

    public XmpIterator(KeySetView keySetView, Iterator iterator) {
        this.kind = 2;
        this.delegate = iterator;
        this.context = keySetView;
    }

    /**
     * Walks the entry set of the owner's c map.
     */
    public XmpIterator(bt0 bt0Var) {
        this.kind = 1;
        this.context = bt0Var;
        this.delegate = bt0Var.c.entrySet().iterator();
    }
}
