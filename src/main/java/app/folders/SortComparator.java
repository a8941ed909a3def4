/*
 * Orders items by one of three rules picked by sortKind: media by size ascending, media by size
 * descending, or clusters by position.
 */
package app.folders;

import kotlin.comparisons.ComparisonsKt;
import renmero.items.Cluster;
import renmero.items.Media;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.sortKind) {
            case 0:
                return ComparisonsKt.compareValues(((Media) a).getSize(), ((Media) b).getSize());
            case 1:
                // Swapping the arguments reverses the order: sizes 10 and 20 give a negative
                // result for kind 0 and a positive one here.
                return ComparisonsKt.compareValues(((Media) b).getSize(), ((Media) a).getSize());
            default:
                return ComparisonsKt.compareValues(((Cluster) a).getPosition(), ((Cluster) b).getPosition());
        }
    }
}
