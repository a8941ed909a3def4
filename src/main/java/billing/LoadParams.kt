/*
 * Holds the api, storage, context and tag that UserIdLoader reads.
 */
package billing

import android.content.Context
import app.adapters.ColorMatrixUtils
import store.StoreClient

internal class LoadParams(
    val api: ColorMatrixUtils,
    val storage: StoreClient,
    val context: Context,
    val tag: String,
)
