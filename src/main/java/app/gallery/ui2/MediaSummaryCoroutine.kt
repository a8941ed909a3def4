/*
 * Computes a count and total byte size over the Media among the given items and shows the summary
 * text through FolderInfoCoroutine on Main.
 */
package app.gallery.ui2

import app.gallery.ByteSizeFormatter
import renmero.items.Item
import renmero.items.Media
import com.easy.apps.garbebex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaSummaryCoroutine(val items : List<Item>, val fragment: BaseFolderActivity){

    suspend operator fun invoke(){

        var imagesSize1 : Long

        var string : String

        val images = ArrayList<Media>()

        // The size sum uses an is check, so Media subclasses add their size.
        for (item in items) {
            if (item is Media) {
                images.add(item)
            }
        }

        imagesSize1 = 0

        for (element in images) {
            imagesSize1 += (element).size
        }

        var count = 0

        // The count matches the exact Media class only, so subclasses are not counted.
        items.forEach{
            if(it.javaClass == Media::class.java){
                count ++
            }
        }

        // Items of 1,000 and 2,000 bytes plus a non-Media item give a count of 2 and a sum of
        // 3,000 bytes before formatting.
        string = ByteSizeFormatter(imagesSize1).toFormattedSize(1).format(true)

        val text = count.toString() + " " + fragment.getString(R.string.objects) + " · " + string

        // Only the view update runs on Main.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, FolderInfoCoroutine(null, fragment, text) as suspend CoroutineScope.() -> Unit)
    }

}
