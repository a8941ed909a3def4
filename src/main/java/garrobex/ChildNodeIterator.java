/*
 * Iterates one level of an XMP node. Each child becomes a NamespacedNode that carries the shared
 * XmpIterator's current namespace, a path built by the inherited accumulatePath, and the child's
 * value. Only hasNext is replaced; the inherited next() hands out and clears nextProperty, so
 * hasNext prepares one item at a time.
 */
package garrobex;

import app.xmp.options.XmpParseOptions;

import java.util.Iterator;

public final class ChildNodeIterator extends NodeIterator {

    public final String parentPath;
    public final Iterator children;
    public int childIndex;
    public final XmpIterator root;

    public ChildNodeIterator(XmpIterator xmpIterator, XmpNode propNode, String parentPath) {
        super(xmpIterator);
        this.childIndex = 0;
        this.root = xmpIterator;
        // A MIN_VALUE node sets the shared context instead of adding a path segment, and later
        // children report that name as their namespace. The parent's own path is built with
        // position 1.
        if (propNode.getOptions().hasOption(Integer.MIN_VALUE)) {
            xmpIterator.context = propNode.name;
        }
        this.parentPath = accumulatePath(propNode, parentPath, 1);
        this.children = propNode.iterateChildren();
    }

    @Override // garrobex.NodeIterator
    public final boolean hasNext() {
        String str;
        if (this.nextProperty != null) {
            return true;
        }
        XmpIterator xmpIterator = this.root;
        Iterator it2 = this.children;
        if (it2.hasNext()) {
            XmpNode child = (XmpNode) it2.next();
            // childIndex counts every child consumed, including skipped ones, and supplies the
            // position passed to accumulatePath.
            this.childIndex++;
            if (child.getOptions().hasOption(Integer.MIN_VALUE)) {
                xmpIterator.context = child.name;
                str = null;
            } else if (child.parent != null) {
                str = accumulatePath(child, this.parentPath, this.childIndex);
            } else {
                str = null;
            }
            // With parse option 512, children that have children of their own are skipped by
            // recursion, so a long run of such children deepens the call stack.
            if (((XmpParseOptions) xmpIterator.data).hasOption(512) && child.hasChildren()) {
                return hasNext();
            }
            String str2 = (String) xmpIterator.context;
            String str3 = null;
            if (!child.getOptions().hasOption(Integer.MIN_VALUE)) {
                str3 = child.value;
            }
            this.nextProperty = new NamespacedNode(child, str2, str, str3);
            return true;
        }
        return false;
    }
}
