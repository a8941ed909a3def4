/*
 * One item yielded by the XMP node iterators: the node plus the namespace, path and value captured
 * when it was reached.
 */
package garrobex;

import xmp.schema.SchemaRegistryHolder;

public final class NamespacedNode {

    public final XmpNode node;
    public final String namespace;
    public final String path;
    public final String value;

    public NamespacedNode(XmpNode xmpNode, String str, String str2, String str3) {
        this.node = xmpNode;
        this.namespace = str;
        this.path = str2;
        this.value = str3;
    }

    /**
     * For ordinary nodes, the prefix is the text before the first ':' of the name (for example
     * "dc" from "dc:title", or "" when there is no colon). The result is the URI the schema
     * registry gives for that prefix; MIN_VALUE nodes return the stored namespace.
     */
    public final String getPrefix() {
        XmpNode xmpNode = this.node;
        if (!xmpNode.getOptions().hasOption(Integer.MIN_VALUE)) {
            String str = xmpNode.name;
            int indexOf = str.indexOf(58);
            String str2 = "";
            if (indexOf >= 0) {
                str2 = str.substring(0, indexOf);
                str.substring(indexOf + 1);
            }
            return SchemaRegistryHolder.registry.getNamespaceURI(str2);
        }
        return this.namespace;
    }
}
