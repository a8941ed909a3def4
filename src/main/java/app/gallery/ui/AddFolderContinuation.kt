/*
 * Adds a folder from a page fragment as a resumable coroutine step machine: it shows progress,
 * starts a job running a StoreRefreshStub, adds the path to the front of the manual-sorting cache,
 * and marks it as a forced created folder. It then updates the media source and passes itself to
 * the job's K call. Finally it hides progress and logs two events. The label and scope fields
 * carry the step and the job across each suspension.
 */
package app.gallery.ui

import app.gallery.AppUtilsKt
import app.media2.PlatformHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class AddFolderContinuation(
    val fragment: BasePageFragment,
    val folderPath: String,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Holds the value given to create before the first step, then the job started in step 0, and
     * is cleared before step 2.
     */
    var scope: Any? = null
    /**
     * Resume point: 0 starts, 1 resumes after addToFirst, 2 resumes after the job call, and any
     * other value throws.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = AddFolderContinuation(fragment, folderPath, completion)
        c.scope = value
        return c
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as aq.b0_2, p2 as Continuation<*>) as AddFolderContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        // Both the direct path and a resume at label 2 leave this block and reach the shared
        // closing steps below.
        run joined@{
            val job: aq.h1_2
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    be.b_2.t(result)
                    return@joined
                }
                // Locals do not survive suspension, so on a resume at label 1 the job is read back
                // from scope.
                job = scope as aq.h1_2
                be.b_2.t(result)
            } else {
                be.b_2.t(result)
                val s = scope as aq.b0_2
                PlatformHelper.showProgress(fragment.requireActivity(), null, 6)
                job = aq.f0_2.v(s, null, null, StoreRefreshStub(2, null), 3)
                val cache = fragment.prefManualSortingFoldersCache
                // The job must be saved before addToFirst can suspend, or a resume at label 1
                // would have nothing to read.
                scope = job
                label = 1
                if (cache.addToFirst(folderPath, this) == suspended) return suspended
            }
            fragment.prefCreatedFoldersCache.addForceFolder(folderPath)
            fragment.storeMediaSource.update(aq.v_2(5))
            scope = null
            label = 2
            if ((job as aq.s1_2).K(this) == suspended) return suspended
        }
        // Progress is hidden only after the job call has returned without suspending or has been
        // resumed.
        PlatformHelper.hideProgress(fragment.requireActivity())
        AppUtilsKt.logEvent("folder_created")
        AppUtilsKt.logEventWithParams(dp.f_2.d(Pair("path", folderPath)), "single_folder_selected")
        return Unit
    }
}
