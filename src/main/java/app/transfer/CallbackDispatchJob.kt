/*
 * Reports the flag to the callback first, then waits for the job, so the activity's progress
 * indicator stays visible until that job finishes.
 */
package app.transfer

import app.gallery.ui2.BaseGalleryActivity
import contacts.ContactInfo
import app.media2.PlatformHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

suspend fun CoroutineScope.dispatchCallback(
    callback: (Boolean) -> Unit,
    flag: Boolean,
    deferred: Job,
    request: ContactInfo
) {
    callback.invoke(flag)
    deferred.join()
    PlatformHelper.hideProgress(request.context as BaseGalleryActivity)
}
