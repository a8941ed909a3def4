/*
 * Compares two objects by one field, chosen by sortKey, through Kotlin's compareValues. Keys 0 to
 * 9 cast to Cluster, 10 to 17 to Folder, and 18 and up to Media. In each group the later keys swap
 * a and b to give descending order. Keys 0 and 5 both compare position ascending. Any key past 24
 * falls to the default, which sorts by random number descending.
 */
package app.gallery;

import renmero.items.Cluster;
import renmero.items.Folder;
import renmero.items.Media;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ClusterFolderMediaComparator implements Comparator<Object> {
    @Override
    public final int compare(Object a, Object b) {
        // sortKey decides the cast, so both arguments must be of the type its range expects;
        // otherwise ClassCastException is thrown.
        switch (sortKey) {
            // Cluster keys, all ascending: 0 position, 1 size, 2 media count, 3 modify date, 4
            // taken date.
            case 0:
                // compareValues puts null before any non-null value, so items with no value come
                // first under ascending keys and last under descending ones.
                return ComparisonsKt.compareValues(
                        ((Cluster) a).getPosition(),
                        ((Cluster) b).getPosition()
                );
            case 1:
                return ComparisonsKt.compareValues(
                        ((Cluster) a).getSize(),
                        ((Cluster) b).getSize()
                );
            case 2:
                return ComparisonsKt.compareValues(
                        ((Cluster) a).getMediaCount(),
                        ((Cluster) b).getMediaCount()
                );
            case 3:
                return ComparisonsKt.compareValues(
                        ((Cluster) a).getDateModify(),
                        ((Cluster) b).getDateModify()
                );
            case 4:
                return ComparisonsKt.compareValues(
                        ((Cluster) a).getDateTaken(),
                        ((Cluster) b).getDateTaken()
                );
            // Key 5 also compares position ascending, the same as key 0.
            case 5:
                return ComparisonsKt.compareValues(
                        ((Cluster) a).getPosition(),
                        ((Cluster) b).getPosition()
                );
            case 6:
                // a and b are swapped here, so larger sizes sort first. For sizes 10 and 20,
                // compareValues(20, 10) is positive, so the item with 10 goes after the one with
                // 20.
                return ComparisonsKt.compareValues(
                        ((Cluster) b).getSize(),
                        ((Cluster) a).getSize()
                );
            case 7:
                return ComparisonsKt.compareValues(
                        ((Cluster) b).getMediaCount(),
                        ((Cluster) a).getMediaCount()
                );
            case 8:
                return ComparisonsKt.compareValues(
                        ((Cluster) b).getDateModify(),
                        ((Cluster) a).getDateModify()
                );
            case 9:
                return ComparisonsKt.compareValues(
                        ((Cluster) b).getDateTaken(),
                        ((Cluster) a).getDateTaken()
                );
            // Folder keys: 10 size, 11 modify date, 12 media count and 13 taken date, all
            // ascending. Keys 14 to 17 compare the same fields descending. The field order differs
            // from the Cluster keys.
            case 10:
                return ComparisonsKt.compareValues(
                        ((Folder) a).getSize(),
                        ((Folder) b).getSize()
                );
            case 11:
                return ComparisonsKt.compareValues(
                        ((Folder) a).getDateModify(),
                        ((Folder) b).getDateModify()
                );
            case 12:
                return ComparisonsKt.compareValues(
                        ((Folder) a).getMediaCount(),
                        ((Folder) b).getMediaCount()
                );
            case 13:
                return ComparisonsKt.compareValues(
                        ((Folder) a).getDateTaken(),
                        ((Folder) b).getDateTaken()
                );
            case 14:
                return ComparisonsKt.compareValues(
                        ((Folder) b).getSize(),
                        ((Folder) a).getSize()
                );
            case 15:
                return ComparisonsKt.compareValues(
                        ((Folder) b).getDateModify(),
                        ((Folder) a).getDateModify()
                );
            case 16:
                return ComparisonsKt.compareValues(
                        ((Folder) b).getMediaCount(),
                        ((Folder) a).getMediaCount()
                );
            case 17:
                return ComparisonsKt.compareValues(
                        ((Folder) b).getDateTaken(),
                        ((Folder) a).getDateTaken()
                );
            // Media keys: 18 size, 19 modify date, 20 taken date and 21 random sort number, all
            // ascending. Keys 22 to 24 compare the first three fields descending.
            case 18:
                return ComparisonsKt.compareValues(
                        ((Media) a).getSize(),
                        ((Media) b).getSize()
                );
            case 19:
                return ComparisonsKt.compareValues(
                        ((Media) a).getDateModify(),
                        ((Media) b).getDateModify()
                );
            case 20:
                return ComparisonsKt.compareValues(
                        ((Media) a).getDateTaken(),
                        ((Media) b).getDateTaken()
                );
            case 21:
                return ComparisonsKt.compareValues(
                        ((Media) a).getRandomSortNum(),
                        ((Media) b).getRandomSortNum()
                );
            case 22:
                return ComparisonsKt.compareValues(
                        ((Media) b).getSize(),
                        ((Media) a).getSize()
                );
            case 23:
                return ComparisonsKt.compareValues(
                        ((Media) b).getDateModify(),
                        ((Media) a).getDateModify()
                );
            case 24:
                return ComparisonsKt.compareValues(
                        ((Media) b).getDateTaken(),
                        ((Media) a).getDateTaken()
                );
            // Reached for 25 and for any key not listed above, including negative ones. It sorts
            // by random sort number descending.
            default:
                return ComparisonsKt.compareValues(
                        ((Media) b).getRandomSortNum(),
                        ((Media) a).getRandomSortNum()
                );
        }
    }

    /**
     * sortKey is fixed for the comparator's lifetime and is not validated, so out-of-range values
     * take the default branch.
     */
    public ClusterFolderMediaComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    public final int sortKey;
}
