/*
 * Builds one of two objects on demand, chosen by kind. Kind 0 assembles a FolderScanner from a
 * Context, a CoroutineContext and a ColorPalette serializer, and any other kind builds a
 * SessionDataRepository. The three providers are reused by position, so the type each must supply
 * depends on kind. A mismatch fails as a ClassCastException inside get().
 */
package app.sessions

import android.content.Context
import k1.Clock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kq.CorruptionHandler
import wf.Provider
import wf.Supplier
import xf.SessionDataRepository

internal class ProviderFactory(
    private val contextProvider: Provider<*>,
    private val dispatcherProvider: Provider<*>,
    private val serializerProvider: Provider<*>,
    private val kind: Int,
) : Supplier<Any> {

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val ctx = contextProvider.get() as Context
                val dispatcher = dispatcherProvider.get() as CoroutineContext
                val serializer = serializerProvider.get() as ColorPalette
                val handler = CorruptionHandler(1, OperationType(0, serializer))
                // Each get() call makes a new scope on the supplied dispatcher, so the scanner's
                // coroutine work runs there.
                val scope = CoroutineScope(dispatcher)
                val scanner = ProcessInfoProvider(ctx, 1)

                FolderScanner.create(
                    serializer = serializer,
                    corruptionHandler = handler,
                    scope = scope,
                    produceFile = scanner,
                )
            }
            else -> {
                // In this branch contextProvider must supply a CoroutineContext, not a Context;
                // for example, kind 2 reaches here.
                val sessionInfoService = contextProvider.get() as CoroutineContext
                val sessionInfoProvider = dispatcherProvider.get() as SessionCollector
                val timeProvider = serializerProvider.get() as Clock
                SessionDataRepository(sessionInfoService, sessionInfoProvider, timeProvider)
            }
        }
    }
}
