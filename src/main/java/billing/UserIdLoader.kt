/*
 * Requests an id through params.api, requires one of two store packages to be installed, then
 * loads UserData from params.storage through a StateReducer and hands its "userId" extra to
 * b_2.a_2. All of it runs inside runCatching, so any exception along the way ends in b_3 instead
 * of reaching the caller.
 */
package billing

import app.dispatch.StateReducer
import com.google.android.gms.internal.measurement.c4_2
import common.firstResult
import common.isPackageInstalled
import model.UserData
import app.task.AppGraph

internal class UserIdLoader(private val params: LoadParams) {

    suspend fun run(): Any {
        return runCatching {
            val playServicesId = params.api.requestId(
                params.context,
                true,
                params.tag,
            )

            // A blank id throws IllegalStateException here, which goes to b_3.
            check(!playServicesId.isBlank())

            val context = params.context
            if (!context.isPackageInstalled("ru.vk.store.qa") &&
                !context.isPackageInstalled("ru.vk.store")) {
                // neither store package is installed
                AppGraph.get().storeModule.value
                throw IllegalArgumentException("Required value was null.")
            }

            val userData = c4_2.q(StateReducer(params.storage, 21, params.tag))
                .firstResult()
                .getOrThrow() as UserData
            ru.rustore.sdk.billingclient.q.b_2.a_2(userData.extras.getLong("userId"))
        }.getOrElse { ru.rustore.sdk.billingclient.q.b_2.b_3(it) }
    }
}
