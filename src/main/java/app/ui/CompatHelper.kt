package app.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.popupmenu.LoadItemsCoroutine
import app.popupmenu.MenuItem2
import app.popupmenu.PopupMenuFragment
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.ArrayList

/**
 * Common base of the payment-error states (DefaultHandler, PaymentStatusPayload) and home of the
 * popup-menu helper. The members of the original merged class that serve library internals are
 * in CompatHelperLibraryKinds.kt, out of the build.
 */
abstract class CompatHelper {

    companion object {
        @JvmStatic
        fun showPopupMenu(
            fragmentActivity: FragmentActivity,
            title: String,
            items: ArrayList<MenuItem2>,
            callback: (Any?) -> Any?
        ) {
            // The fragment's arguments are set before show, so the fragment has the title and
            // items when it is created.
            val supportFragmentManager: FragmentManager = fragmentActivity.supportFragmentManager
            val popupMenuFragment = PopupMenuFragment()
            popupMenuFragment.setArguments(Bundle().apply {
                putString("title", title)
                // The items travel as one JSON string, so they must stay serializable with
                // MenuItem2's serializer.
                putString("items", Json.encodeToString(
                    ListSerializer(MenuItem2.serializer()), items
                ))
            })
            popupMenuFragment.show(supportFragmentManager, "popup_menu")
            // This coroutine runs in the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            fragmentActivity.lifecycleScope.launch(
                block = LoadItemsCoroutine(fragmentActivity, supportFragmentManager) { callback(it) }
            )
        }
    }
}

// The same helper for callers that import it as a top-level function.
fun showPopupMenu(fragmentActivity: FragmentActivity, title: String, items: ArrayList<MenuItem2>, callback: (Any?) -> Any?) =
    CompatHelper.showPopupMenu(fragmentActivity, title, items, callback)
