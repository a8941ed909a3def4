package app.coroutine

import dp.h_2

/**
 * A wrapper is itself an h_2, so it can be passed as another wrapper's baseKey.
 */
class ContextKeyWrapper(
    baseKey: h_2,
    val block: (Any?) -> Any?
) : h_2 {

    // nested wrappers resolve to the innermost base key
    val unwrappedKey = if(baseKey is ContextKeyWrapper) baseKey.unwrappedKey else baseKey
}
