package com.easy.apps.garbebex

import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import androidx.room.MultiInstanceInvalidationService
import androidx.startup.InitializationProvider
import hoststubs.MediaStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * What the device gives the app and Robolectric leaves out: the shared storage volume, the
 * MediaStore provider (the stand-in, serving the files under external storage) and
 * the components that library manifests declare (androidx.startup's provider, Room's invalidation
 * service), which this build does not merge.
 */
@OptIn(androidx.room.ExperimentalRoomApi::class)
object Host {
    fun prepare(): MediaStoreStandIn {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().path)
        val intent = Intent(app, MultiInstanceInvalidationService::class.java)
        val service = Robolectric.setupService(MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, MultiInstanceInvalidationService::class.java), service.onBind(intent),
        )
        // Robolectric creates manifest providers lazily: ProcessLifecycleOwner starts from this one
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.easy.apps.garbebex.androidx-startup")
        return Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media").apply { scan() }
    }
}
