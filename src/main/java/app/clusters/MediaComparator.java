/*
 * Sorts Media objects in descending order: by size when kind is 0, otherwise by modification date.
 */
package app.clusters;

import renmero.items.Media;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MediaComparator implements Comparator {
    public final int kind;

    public MediaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The arguments are swapped so larger values sort first; compare on sizes 10 and
                // 20 returns a positive number, putting 20 ahead.
                return ComparisonsKt.compareValues(((Media) obj2).getSize(), ((Media) obj).getSize());
            default:
                return ComparisonsKt.compareValues(((Media) obj2).getDateModify(), ((Media) obj).getDateModify());
        }
    }
}
