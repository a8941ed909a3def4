package app.dispatch

import app.clusters.MediaCache
import app.folders.FolderMediaViewModel
import app.folders.MediaViewModel
import app.folders.ScanFoldersViewModel
import app.folders.TrashMediaViewModel

import kotlinx.coroutines.flow.FlowCollector

// The type value selects which screen's collector handles the emitted value.
// Types 0-12 and the PaymentResult branch (payment-sheet SDK screens, and types 2 and 9, which no
// built caller constructs) are in StateCollectorLibraryKinds.kt, out of the build.
class StateCollector(val type:Int, val owner:Any) : FlowCollector<Any?> {

    /**
     * Each branch casts value unchecked, so a type paired with the wrong flow throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when(type){
            13->{
                val state = value as MediaCache
                (owner as FolderMediaViewModel).let{media->
                    media.folder = state
                    // folder is stored first so the filter sees the new cache.
                    media.filterByTypes(media.prefTypes.types())
                }
            }
            14->{
                val state = value as MediaCache
                (owner as ScanFoldersViewModel).let{folders->
                    folders.folderSource = state
                    folders.filterByTypes(folders.prefTypes.types())
                }
            }
            15->{
                val state = value as MediaCache
                (owner as TrashMediaViewModel).let{media->
                    media.folder = state
                    MediaViewModel.resetFolders(media)
                }
            }
            else->throw IllegalArgumentException("StateCollector type " + type)
        }
    }
}
