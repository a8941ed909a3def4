/*
 * Combines two comparison strategies in one Comparator, picked by the kind given to the
 * constructor. Kind 0 ranks payment methods by their index in a list. Any other kind hands tree
 * paths to a PathComparator.
 */
package app.adapters;

import app.payment4.PaymentMethod;
import app.tree.PathComparator;
import renmero.treeview.model.TreePath;
import java.util.ArrayList;
import java.util.Comparator;

final public class OrderingComparator implements Comparator {
    /**
     * 0 selects list-position ordering; every other value selects the PathComparator branch.
     */
    public final int kind;
    /**
     * An ArrayList of payment methods when kind is 0, otherwise a PathComparator; the cast in
     * compare fails if this does not match.
     */
    public final Object source;

    @Override
    public final int compare(Object t1, Object t2) {
        switch (kind) {
            // Orders payment methods by their position in the list; methods not in the list come last.
            case 0: {
                PaymentMethod a = (PaymentMethod) t1;
                PaymentMethod b = (PaymentMethod) t2;
                ArrayList order = (ArrayList) source;

                Integer num;
                int foundA = order.indexOf(a);
                int valueA = foundA;
                if (foundA == -1) {
                    num = null;
                } else {
                    num = valueA;
                }
                Integer index = num;
                // With order [X, Y], X maps to 0 and an unlisted Z maps to Integer.MAX_VALUE, so Z
                // sorts after Y; two unlisted methods compare equal.
                int indexA = index != null ? index.intValue() : Integer.MAX_VALUE;

                int foundB = order.indexOf(b);
                int valueB = foundB;
                if (foundB == -1) {
                    num = null;
                } else {
                    num = valueB;
                }
                Integer index2 = num;
                int indexB = index2 != null ? index2.intValue() : Integer.MAX_VALUE;

                // Integer.compare avoids the overflow that subtracting Integer.MAX_VALUE would
                // cause.
                return Integer.compare(indexA, indexB);
            }

            default: {
                return ((PathComparator) source).compare((TreePath) t1, (TreePath) t2);
            }
        }
    }

    public OrderingComparator(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }
}
