/*
 * A no-argument function object that casts target according to tag and runs a single action. The
 * actions include building lifecycle and saved-state hookups, creating a SQLite open helper,
 * reading a Media from dialog arguments, building serializer descriptors, enqueueing or cancelling
 * WorkManager work, and small UI updates. Callers choose behaviour only by the tag passed in. Any
 * tag not listed returns a new random UUID string on every call.
 */
package androidx.lifecycle

import actions.TaggedAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Color
import android.os.Build
import androidx.savedstate.SavedStateRegistryOwner
import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Media
import renmero.items.MediaAppearance
import app.appearance2.AppearanceFolderFragment
import app.appearance2.AppearanceMediaFragment
import app.appearance2.BindingAction
import app.appearance2.FolderAppearanceBinder
import app.appearance2.FolderAppearanceFragment
import brush.BrushFactory
import callbacks.ResultCallback
import colors.ColorAdjustment
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogNameBinding
import com.easy.apps.garbebex.databinding.DialogSaveMediaBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSingleSelectionBinding
import app.gallery.delete.DeleteClusterDialog
import app.gallery.delete.DeleteFolderDialog
import app.gallery.delete.DeleteOneMediaDialog
import dialogs.MediaDialog
import dialogs.RenameFolderDialog
import app.rename.SaveMediaDialog
import app.rename.WallpaperDialog
import editor.BaseEditFragment
import editor.DrawEditFragment
import app.media.list.FolderAdapter
import java.io.File
import java.util.UUID
import kotlinx.serialization.PolymorphicSerializer
import app.playback.ExoMediaPlayer
import app.gallery.ui.ImageViewerFragment
import viewer.PagerFragment

// Tags of e1_2 moved out of e1_2.kt (this file is not in the build): 0 and 2 (lifecycle/saved-state
// internals), 5 (sqlite framework open helper), 21 (PolymorphicSerializer descriptor), 25 and 26 (kotlinx.serialization descriptors), 27 and
// 28 (WorkManager enqueue / cancel-all), and 4, 6, 13-18, 22, 24 (classes missing or callers moved out;
// nothing in the build constructs them).
class e1_2LibraryKinds(
    val tag: Int,
    val target: Any
) : () -> Any? {
    override fun invoke(): Any? {
        when (tag) {
            0 -> return d1_2.i(this.target as ViewModelStoreOwner)
            2 -> {
                val savedStateRegistryOwner = this.target as SavedStateRegistryOwner
                savedStateRegistryOwner.lifecycle.addObserver(b5.b_2(0, savedStateRegistryOwner))
                return Unit
            }

            // The database file goes under noBackupFilesDir only when a name is present and
            // frameworkHelper.e is set; otherwise the name is used as given, and null stays null.
            // The write-ahead-logging flag is applied before the helper is returned.
            5 -> {
                val frameworkHelper = this.target as f5.i
                val file =
                    if ((frameworkHelper.c != null) && frameworkHelper.e) {
                        File(frameworkHelper.b.noBackupFilesDir, frameworkHelper.c).absolutePath
                    } else {
                        frameworkHelper.c
                    }

                val helper: SQLiteOpenHelper =
                    f5.h_2(frameworkHelper.b, file, of.c_2(19), frameworkHelper.d, frameworkHelper.f)
                helper.setWriteAheadLoggingEnabled(frameworkHelper.h)
                return helper
            }

            // A null parse result from the dialog's arguments throws, so callers get a Media or an
            // exception.
            6 -> return Media.fromJson((this.target as MediaDialog).arguments)
                ?: throw NullPointerException("Must be put media to args")

            13 -> {
                (this.target as ResultCallback).invoke(true)
                return Unit
            }

            14 -> {
                (this.target as ImageViewerFragment).withBinding(TaggedAction(24))
                return Unit
            }

            16 -> return Unit.also {
                (this.target as PagerFragment).activity?.startPostponedEnterTransition()
            }

            // Each entry of temp_colors goes through Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot parse.
            17 -> return ap.r_2.t0(
                (this.target as ColorAdjustment).view.context.resources.getStringArray(R.array.temp_colors)
                    .map(Color::parseColor)
            )

            22 -> return ((this.target as ArrayList<*>)[0] as vp.l_2).d()
            25 -> {
                val descriptor = this.target as nq.h_2
                return pq.b1_2.e(descriptor, descriptor.k)
            }

            26 -> {
                val serializer = this.target as pq.y0_2
                return ah.g_2.i("kotlin.Unit", nq.k_2.e, arrayOf<nq.g_2>(), ap.a_2(26, serializer))
            }

            // The cycle check runs before any database work and aborts with the continuation in
            // the message. The enqueue steps run after workDatabase.c(), r() follows only when
            // both steps succeed, and g() always runs. Scheduling happens after that, and only
            // when d6.b_2.a reported it is needed.
            27 -> {
                val continuation = this.target as u5.m_2
                if (u5.m_2.B(continuation, HashSet())) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workManager = continuation.e
                val workDatabase = workManager.d
                val configuration = workManager.c
                workDatabase.c()
                val needsScheduling: Boolean
                try {
                    d6.g_2.b(workDatabase, configuration, continuation)
                    needsScheduling = d6.b_2.a(continuation)
                    workDatabase.r()
                } finally {
                    workDatabase.g()
                }
                if (needsScheduling) {
                    u5.h_2.b(configuration, workManager.d, workManager.f)
                }
                return Unit
            }

            // On API 34 and above, the service from x5.a_2 is told to cancel everything first.
            // Each job returned by x5.d_2.c is then passed to x5.d_2.a by its id, and a null or
            // empty list skips this step. Next, the statement from workSpecDao.l runs between
            // roomDatabase.c() and g(). The outer finally hands the statement back to its holder
            // even when it fails. Scheduling is re-run at the end.
            28 -> {
                val workManager = this.target as u5.p_2
                val context = workManager.b
                if (Build.VERSION.SDK_INT >= 34) {
                    x5.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = x5.d_2.c(context, jobScheduler)
                if (jobs != null && !jobs.isEmpty()) {
                    for (jobInfo in jobs) {
                        x5.d_2.a(jobScheduler, (jobInfo as JobInfo).id)
                    }
                }
                val workDatabase = workManager.d
                val workSpecDao = workDatabase.y()
                val roomDatabase = workSpecDao.a
                roomDatabase.b()
                val statementHolder = workSpecDao.l
                val statement = statementHolder.b()
                try {
                    roomDatabase.c()
                    try {
                        statement.a()
                        roomDatabase.r()
                    } finally {
                        roomDatabase.g()
                    }
                } finally {
                    statementHolder.e(statement)
                }
                u5.h_2.b(workManager.c, workDatabase, workManager.f)
                return Unit
            }

            // Wraps a descriptor named "kotlinx.serialization.Polymorphic", which has no element
            // descriptors, together with the serializer's base class.
            21 -> {
                val polymorphicSerializer = this.target as PolymorphicSerializer<*>
                val descriptor = ah.g_2.i(
                    "kotlinx.serialization.Polymorphic",
                    nq.c_2.b,
                    arrayOf<nq.g_2>(),
                    ap.a_2(21, polymorphicSerializer)
                )
                return nq.b_2(descriptor, polymorphicSerializer.baseClass)
            }
            4 -> {
                (this.target as FolderAdapter).controller.update()
                return Unit
            }

            15 -> return Unit.also {
                (this.target as FragmentFolderSingleSelectionBinding).progressBar.visibility = View.GONE
            }

            // The !! throws NullPointerException when withBinding returns null, for example when
            // there is no binding; the result is then cast to List.
            18 -> {
                val fragment = this.target as FolderAppearanceFragment
                return fragment.withBinding(FolderAppearanceBinder(fragment, 3))!! as List<*>
            }

            // Each call builds a new BrushFactory from the fragment's resources.
            24 -> return BrushFactory((this.target as DrawEditFragment).resources)
            else -> return UUID.randomUUID().toString()
        }
    }
}
