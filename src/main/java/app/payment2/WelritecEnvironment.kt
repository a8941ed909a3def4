/*
 * Bundles the context, application id and router a payment needs, and derives from them a
 * ServiceHelper and a LoadParams that PurchaseFlow uses for direct loading. getUserId requires a
 * RuStore package, awaits a task built by c4_2.q around the helper and application id, and reads
 * the user id from the returned bundle.
 */
package app.payment2

import account.UserData
import android.content.Context
import app.adapters.ColorMatrixUtils
import app.dispatch.StateReducer
import app.purchases.PurchasesInteractor
import app.task.ImageTypeReader
import billing.LoadParams
import com.google.android.gms.internal.measurement.c4_2
import launcher.LauncherRouter
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import service.ServiceHelper
import utils.ActivityLauncher
import utils.ResultUtils

class WelritecEnvironment(
    val purchasesInteractor: PurchasesInteractor,
    val welritecNativeRouter: LauncherRouter,
    val applicationId: String,
    val context: Context
) {
    /**
     * Declared before paymentRepository because initializers run in declaration order; moved below
     * it, this would still be null when passed to LoadParams.
     */
    val serviceHelper: ServiceHelper = ServiceHelper(context, 6)

    val paymentRepository: LoadParams = LoadParams(
        binder = ColorMatrixUtils(),
        serviceHelper = serviceHelper,
        applicationContext = context,
        applicationId = applicationId
    )

    companion object {
        /**
         * Get User ID
         *
         * @throws RuStoreNotInstalledException
         * @throws Exception
         * @return User ID
         */
        suspend fun getUserId(session: WelritecEnvironment): Long {
            val c = session.context
            if (!ActivityLauncher.isInstalled(c, "ru.vk.store.qa") &&
                !ActivityLauncher.isInstalled(c, "ru.vk.store")
            ) {
                ImageTypeReader.getInstance()
                throw RuStoreNotInstalledException()
            }
            val applicationId = session.applicationId
            val billingApi = session.serviceHelper
            val taskCompletion = c4_2.q(StateReducer(billingApi, 21, applicationId))
            // A failed result is rethrown by getOrThrow; a value that is not UserData fails the
            // cast.
            val result = ResultUtils.await(taskCompletion).getOrThrow() as UserData
            // Bundle.getLong returns 0 when the key is absent.
            return result.bundle.getLong("userId")
        }
    }
}
