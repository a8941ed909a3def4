package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * A wrapper is itself a CoroutineContext.Key, so it can be passed as another wrapper's baseKey.
 */
class ContextKeyWrapper(
    baseKey: CoroutineContext.Key<*>,
    val block: (Any?) -> Any?
) : CoroutineContext.Key<CoroutineContext.Element> {

    // nested wrappers resolve to the innermost base key
    val unwrappedKey: CoroutineContext.Key<*> = if(baseKey is ContextKeyWrapper) baseKey.unwrappedKey else baseKey
}
