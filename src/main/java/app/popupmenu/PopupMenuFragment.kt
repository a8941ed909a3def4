/*
 * Bottom sheet whose title and items are read from its arguments through ArgumentLoader on first
 * access; once its view exists it passes withBinding a MultiCallback with code 11.
 */
package app.popupmenu

import android.os.Bundle
import android.view.View
import app.callback.MultiCallback
import app.util.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PopupMenuFragment: app.gallery.BottomSheetFragment(AppUtils, false) {

    val title by lazy{ ArgumentLoader(this, 0)() as String?
    }
    val items by lazy{
        ArgumentLoader(this, 1)() as List<MenuItem>
             }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding(
            MultiCallback(11, this)
        )
    }

}
