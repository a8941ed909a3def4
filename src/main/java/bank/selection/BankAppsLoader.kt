/*
 * Builds the bank list screen state from the interactor's bank apps. Each bank gets an installed
 * flag from PackageManager. The list is then sorted, and the first uninstalled bank is marked with
 * a divider. The result is published to the view model's state as EmptyState or LoadedState. Banks
 * whose packages are not known are logged and reported to analytics. A failed result skips all of
 * this and goes to handleError.
 */
package bank.selection

import analytics.UnknownBankPackagesEvent
import android.content.pm.PackageManager
import android.os.Build
import com.obvator.welritec.paylibnative.ui.common.view.ErrorAction
import logging.warn
import sorting.AppComparator

internal class BankAppsLoader(
    private val viewModel: BankSelectionViewModel
) {
    /**
     * On success this also refreshes viewModel.accessiblePackages, so it must run before code that
     * reads that list.
     */
    suspend fun load() {
        val result = viewModel.bankAppsInteractor.getBankApps()
        if (result.isSuccess) {
            val apps = result.getOrThrow()
            val banks = apps.map { bank ->
                BankApp(
                    bank.title,
                    bank.iconUrl,
                    bank.packageName,
                    isAccessible = try {
                        // An app counts as accessible when it is installed; API 33+ takes the flags object
                        if (Build.VERSION.SDK_INT >= 33) {
                            viewModel.packageManager.getPackageInfo(bank.packageName, PackageManager.PackageInfoFlags.of(0))
                        } else {
                            viewModel.packageManager.getPackageInfo(bank.packageName, 0)
                        }
                        // Reaching this line means getPackageInfo found the package; a missing
                        // package throws and yields false instead.
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    },
                    bank.schemaDeeplink,
                    false
                )
            }
            // Uninstalled banks are kept, so the state is empty only when no banks are returned.
            val filteredBanks = banks
            // The divider index below is taken from this sorted order, so a change to the
            // comparator moves where the divider appears.
            val sortedBanks = filteredBanks.sortedWith(AppComparator(15)).toMutableList()
            // Example: sorted [A installed, B installed, C missing, D missing] gives ordinal 2, so
            // only C gets showDivider; if every bank is installed, ordinal is -1.
            val ordinal = sortedBanks.indexOfFirst { rv ->
                !rv.isAccessible
            }
            // A copy is changed rather than sortedBanks itself, because BankApp is immutable and
            // needs copy().
            val arrayList2 = if (ordinal < 0) {
                sortedBanks
            } else {
                val banks = sortedBanks[ordinal]
                val mutableList = sortedBanks.toMutableList()
                mutableList[ordinal] = banks.copy(showDivider = true)
                mutableList.toList()
            }
            // EmptyState occurs only when the interactor returned no banks at all.
            val state = if (arrayList2.isEmpty()) {
                EmptyState(viewModel.config.isSandbox())
            } else {
                LoadedState(arrayList2, viewModel.config.isSandbox())
            }
            if (state is LoadedState) {
                // This is updated only for LoadedState; on an empty result the previous package
                // list is kept.
                viewModel.accessiblePackages = state.apps.filter { bank ->
                    bank.isAccessible
                }.map { bank ->
                    bank.packageName
                }
            }

            // Retries compareAndSet until it wins, so the new state always replaces whatever value
            // is current.
            while (true) {
                val rv = viewModel.state
                val obj = rv.value
                if (rv.compareAndSet(obj, state)) {
                    break
                }
            }
            // The check runs on the raw interactor list, not the sorted one, so unknown packages
            // are reported whether or not they are installed.
            val bankNames = apps.mapNotNullTo(ArrayList<String>()) { bank ->
                if (!bank.isKnownPackage) bank.packageName else null
            }
            if (bankNames.isNotEmpty()) {
                val packageListMessage = PackageListMessage(bankNames, 0)
                viewModel.logger.warn(packageListMessage)
                viewModel.analytics.logEvent(UnknownBankPackagesEvent(bankNames))
            }
        }
        // exceptionOrNull is null on success, so at most one of the two branches does work.
        val exception = result.exceptionOrNull()
        if (exception != null) {
            viewModel.handleError(exception, ErrorAction.BanksLoading, false, true)
        }
    }
}
