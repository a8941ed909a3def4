/*
 * Loads the SBP bank list from the API on the IO dispatcher and tags each bank with whether its
 * package is installed on this device. A failing API call comes back as a failed Result rather
 * than as an exception.
 */
package banklist

import android.content.Context
import dispatchers.DispatcherHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import resultutils.checkResult
import sbpbanks.BankApi
import app.payment.result.SbpBankInfo

internal class BankListRepository(
    private val api: BankApi,
    dispatcherHolder: DispatcherHolder,
    private val context: Context,
    private val json: Json
) {
    // Package names of the bank apps installed on the device
    private val banks: Set<String> by lazy {
        // Holds every installed app's package name, read once on first use, so the installed check
        // in loadBanks is a set lookup.
        context.packageManager.getInstalledApplications(0).map { it.packageName }.toSet()
    }

    suspend fun loadBanks(): Result<List<SbpBankInfo>> = withContext(Dispatchers.IO) {
        runCatching {
            api.getSbpBanks()
        }.also {
            it.checkResult()
        }.map { response ->
            response.items.map {
                SbpBankInfo(
                    it.bankName,
                    it.bankLogoUrl.toString(),
                    it.bankPackageName,
                    it.bankSchema,
                    banks.contains(it.bankPackageName)
                )
            }
        }
    }
}
