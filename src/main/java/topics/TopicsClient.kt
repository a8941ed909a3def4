/*
 * Builds a topics client on top of whichever TopicsService backend the device's AdServices version
 * supports, and fetches topics through it asynchronously. fromContext reads the extension version,
 * which comes from AdServicesVersion33 on SDK 33 and above, or from AdServicesVersionS on SDK 31
 * and 32. It tries the branches from the highest version down and returns null when none applies.
 * fetchTopics runs the service call in a coroutine and hands the Deferred to FutureAdapter, which
 * returns a ResultFuture.
 */
package topics

import adapters.FutureAdapter
import adservices.AdServicesVersion33
import adservices.AdServicesVersionS
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import android.util.Log
import common.ResultFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topicsapi.TopicsRequest
import topicsapi.TopicsService
import topicsapi.TopicsServiceImpl
import topicscompat.TopicsServiceFactory

class TopicsClient(private val service: TopicsService) {
    companion object {
        @JvmStatic
        fun fromContext(context: Context): TopicsClient? {
            val sdkExtensionInt = Build.VERSION.SDK_INT
            // Below SDK 33 this is 0, so only the SDK 31/32 branches can match on those devices.
            val adServicesSdkInt = if (sdkExtensionInt >= 33) AdServicesVersion33.version() else 0
            var service: TopicsService? = null

            when {
                adServicesSdkInt >= 11 -> {
                    val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
                    service = TopicsServiceImpl(topicsManager, 2)
                }
                (if (Build.VERSION.SDK_INT >= 33) AdServicesVersion33.version() else 0) >= 5 -> {
                    val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
                    service = TopicsServiceImpl(topicsManager, 4)
                }
                (if (Build.VERSION.SDK_INT >= 33) AdServicesVersion33.version() else 0) == 4 -> {
                    val topicsManager: TopicsManager = context.getSystemService(TopicsManager::class.java)
                    service = TopicsServiceImpl(topicsManager, 3)
                }
                (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) AdServicesVersionS.version() else 0) >= 11 -> {
                    try {
                        service = TopicsServiceFactory(context, 1).invoke(context)
                    } catch (e: NoClassDefFoundError) {
                        Log.d("TopicsManager", "Unable to find adservices code, check manifest for uses-library tag, versionS=${if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) AdServicesVersionS.version() else 0}")
                        service = null
                    }
                }
                (if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) AdServicesVersionS.version() else 0) >= 9 -> {
                    try {
                        service = TopicsServiceFactory(context, 2).invoke(context)
                    } catch (e: NoClassDefFoundError) {
                        Log.d("TopicsManager", "Unable to find adservices code, check manifest for uses-library tag, versionS=${if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) AdServicesVersionS.version() else 0}")
                        service = null
                    }
                }
                else -> service = null
            }
            // A null service yields a null client, so callers must handle the absent case.
            return service?.let { TopicsClient(it) }
        }
    }

    fun fetchTopics(request: TopicsRequest): ResultFuture {
        // Each call creates a new scope on the Main dispatcher, and getTopics is started in it.
        return FutureAdapter.toFuture(CoroutineScope(Dispatchers.Main).async {
            service.getTopics(request)
        })
    }
}
