/*
 * Walks an XMP node tree depth first. It yields a NamespacedNode for the node itself, then
 * everything under each child, then everything under each qualifier. Each level is its own
 * NodeIterator nested through subIterator, and all levels share one XmpIterator: its context
 * carries the current namespace and its data holds the parse options. hasNext does the work and
 * parks the item in nextProperty; next only hands it over.
 */
package garrobex;

import app.xmp.options.XmpParseOptions;
import com.google.android.gms.internal.measurement.e6_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class NodeIterator implements Iterator {

    public final XmpIterator xmpIterator;
    public XmpNode node;
    /**
     * state 0 yields the node itself, 1 walks children, and 2 walks qualifiers. childIterator
     * serves both lists and is reset to null when moving to 2.
     */
    public int state = 0;
    public Iterator childIterator = null;
    public String path;
    /**
     * index counts the sub-iterators created and becomes the position given to the next one.
     */
    public int index = 0;
    public Iterator subIterator;
    public NamespacedNode nextProperty;

    /**
     * Leaves node and path null, so this constructor suits subclasses that replace hasNext, such
     * as ChildNodeIterator.
     */
    public NodeIterator(XmpIterator xmpIterator) {
        this.subIterator = Collections.EMPTY_LIST.iterator();
        this.nextProperty = null;
        this.xmpIterator = xmpIterator;
    }

    /**
     * Returns null for the root or a MIN_VALUE node. A child of a node with option 512 contributes
     * "[i]" with an empty separator, for example "[3]" for the third; any other node contributes
     * its name with "/". Without a parent path only the segment is returned, and with parse option
     * 1024 the segment alone is kept, minus a leading '?'.
     */
    public final String accumulatePath(XmpNode currentNode, String str, int i) {
        String substring;
        if (currentNode.parent == null || currentNode.getOptions().hasOption(Integer.MIN_VALUE)) {
            return null;
        }
        String str2 = "[" + String.valueOf(i) + "]";
        if (currentNode.parent.getOptions().hasOption(512)) {
            substring = str2;
            str2 = "";
        } else {
            substring = currentNode.name;
            str2 = "/";
        }
        if (str == null || str.length() == 0) {
            return substring;
        }
        if (((XmpParseOptions) this.xmpIterator.data).hasOption(1024)) {
            if (substring.startsWith("?")) {
                substring = substring.substring(1);
            }
            return substring;
        }
        return e6_2.f(str, str2, substring);
    }

    public final boolean advanceSubIterator(Iterator it2) {
        XmpIterator xmpIterator = this.xmpIterator;
        // A new sub-iterator is built only after the previous one is exhausted, so each child's
        // subtree is finished before the next child starts.
        if (!this.subIterator.hasNext() && it2.hasNext()) {
            XmpNode child = (XmpNode) it2.next();
            int i = this.index + 1;
            this.index = i;
            this.subIterator = new NodeIterator(xmpIterator, child, this.path, i);
        }
        if (this.subIterator.hasNext()) {
            this.nextProperty = (NamespacedNode) this.subIterator.next();
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        String str;
        if (this.nextProperty != null) {
            return true;
        }
        int i = this.state;
        XmpIterator xmpIterator = this.xmpIterator;
        XmpNode currentNode = this.node;
        if (i == 0) {
            this.state = 1;
            // The root, which has no parent, is never reported. With parse option 512, a node that
            // has children is not reported either, only what lies beneath it.
            if (currentNode.parent != null && (!((XmpParseOptions) xmpIterator.data).hasOption(512) || !currentNode.hasChildren())) {
                String str2 = (String) xmpIterator.context;
                String str3 = this.path;
                if (currentNode.getOptions().hasOption(Integer.MIN_VALUE)) {
                    str = null;
                } else {
                    str = currentNode.value;
                }
                this.nextProperty = new NamespacedNode(currentNode, str2, str3, str);
                return true;
            }
            return hasNext();
        } else if (i == 1) {
            if (this.childIterator == null) {
                this.childIterator = currentNode.iterateChildren();
            }
            boolean advanced = advanceSubIterator(this.childIterator);
            // Qualifiers are visited only after the children run out, and not at all when parse
            // option 4096 is set.
            if (!advanced && currentNode.hasQualifier() && !((XmpParseOptions) xmpIterator.data).hasOption(4096)) {
                this.state = 2;
                this.childIterator = null;
                return hasNext();
            }
            return advanced;
        } else {
            if (this.childIterator == null) {
                this.childIterator = currentNode.iterateQualifier();
            }
            return advanceSubIterator(this.childIterator);
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            NamespacedNode namespacedNode = this.nextProperty;
            this.nextProperty = null;
            return namespacedNode;
        }
        throw new NoSuchElementException("There are no more nodes to return");
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public NodeIterator(XmpIterator xmpIterator, XmpNode node, String parentPath, int arrayPosition) {
        this.subIterator = Collections.EMPTY_LIST.iterator();
        this.nextProperty = null;
        this.xmpIterator = xmpIterator;
        this.node = node;
        this.state = 0;
        // A MIN_VALUE node updates the shared namespace before its path is built, and
        // accumulatePath gives it a null path.
        if (node.getOptions().hasOption(Integer.MIN_VALUE)) {
            xmpIterator.context = node.name;
        }
        this.path = accumulatePath(node, parentPath, arrayPosition);
    }
}
