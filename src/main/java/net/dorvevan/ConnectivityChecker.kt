/*
 * Probes internet reachability with one GET request and reports whether it finished without an I/O
 * error. OkHttp's asynchronous callback is bridged into a suspend function, so callers suspend
 * instead of blocking a thread.
 */
package net.dorvevan

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ConnectivityChecker {

    /**
     * The call timeout covers the whole request, so a stall beyond 2.5 s fails with an
     * InterruptedIOException, which is an IOException and yields false.
     */
    private val client = OkHttpClient.Builder()
        .callTimeout(2500, TimeUnit.MILLISECONDS)
        .build()
    private val request = Request.Builder()
        .get()
        .url(CHECK_URL)
        .build()

    /**
     * Returns true when the check request completes without an I/O error.
     */
    suspend fun checkConnectivity(): Boolean {
        return try {
            val call = client.newCall(request = request)
            suspendCancellableCoroutine<Response> { continuation ->
                call.enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        continuation.resume(response)
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        continuation.resumeWithException(e)
                    }
                })
                // Cancelling the coroutine cancels the HTTP call; the CancellationException is not
                // caught here, so it propagates instead of returning false.
                continuation.invokeOnCancellation { call.cancel() }
            }.close()
            // Any HTTP status reaches this line, and the response was closed above to release its
            // connection.
            true
        } catch (e: IOException) {
            false
        }
    }

    private companion object {
        private const val CHECK_URL = "https://clients3.google.com/generate_204"
    }
}
