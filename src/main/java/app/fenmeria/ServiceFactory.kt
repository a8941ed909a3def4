/*
 * Dagger factory that builds one of fifteen object types, picked by the kind value fixed at
 * construction, from the values of two providers. Each get call reads the providers afresh and
 * returns a new instance. Each provided value is cast to the constructor parameter type, so a
 * provider of the wrong type throws ClassCastException. Kinds 4 and 5 take an Options, the type
 * that kind 0 builds.
 */
package app.fenmeria

import net.dorvevan.ConnectivityChecker
import net.dorvevan.ConnectivityHolder
import app.descriptors.PrimaryRef
import app.descriptors.SecondaryRef
import app.di.ModuleComponent
import app.events.EventSource
import app.factory.ItemFactory
import app.invoice.flow.InvoiceSource
import app.invoice2.PaymentButtonMapper
import app.model.PaymentModel
import app.network.HttpConfig
import invoice.NetworkAvailabilityChecker
import app.operations.OperationType
import app.payment.PaymentConfig
import app.payment4.PaymentWaySelector
import app.paymentstate.PaymentStateChecker
import app.polling.StatusPoller
import app.products.ProductsRepository
import app.purchase2.PurchaseStore
import app.purchases.PurchasesInteractor
import app.sources.DescriptorSource
import app.sources.PrimaryDescriptor
import app.storage.Storage
import app.stores.CardStore
import app.stores.PlaylistStore
import dagger.internal.Factory
import javax.inject.Provider

class ServiceFactory(
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val kind: Int
) : Factory<Any> {
    override fun get(): Any {
        when (this.kind) {
            0 -> {
                return Options(
                    this.firstProvider.get() as HttpConfig,
                    this.secondProvider.get() as ItemFactory
                )
            }
            1 -> {
                return OperationType(
                    this.firstProvider.get() as Storage,
                    this.secondProvider.get() as ItemFactory
                )
            }
            2 -> {
                return ProductsRepository(
                    this.firstProvider.get() as EventSource,
                    this.secondProvider.get() as ItemFactory
                )
            }
            3 -> {
                return PurchasesInteractor(
                    this.firstProvider.get() as PurchaseStore,
                    this.secondProvider.get() as ItemFactory
                )
            }
            4 -> {
                return PrimaryRef(
                    this.firstProvider.get() as PrimaryDescriptor,
                    this.secondProvider.get() as Options
                )
            }
            5 -> {
                return SecondaryRef(
                    this.firstProvider.get() as DescriptorSource,
                    this.secondProvider.get() as Options
                )
            }
            6 -> {
                return NetworkAvailabilityChecker(
                    this.firstProvider.get() as ConnectivityHolder,
                    this.secondProvider.get() as ConnectivityChecker
                )
            }
            // The first provider is read but its value is unused. The second supplies an
            // ItemFactory whose create is called with a fixed name and its result dropped, while
            // the poller is built with no arguments.
            7 -> {
                this.firstProvider.get()
                val loggerFactory = this.secondProvider.get() as ItemFactory
                val authenticator = StatusPoller()
                loggerFactory.create("WelritecDeviceAuthenticator")
                return authenticator
            }
            // Only the second provider is read, and its value is dropped; the returned ItemFactory
            // is built fresh, so each call yields a separate instance.
            8 -> {
                this.secondProvider.get()
                return ItemFactory()
            }
            // The first provider must yield a Map; the cast does not check its key and value
            // types.
            9 -> {
                return ModuleComponent(
                    this.firstProvider.get() as Map<*, *>,
                    this.secondProvider.get() as ItemFactory
                )
            }
            // Same pattern as kind 7: the first provider's value is unused, and the ItemFactory
            // only receives a create call with a fixed name before the store is returned.
            10 -> {
                this.firstProvider.get()
                val loggerFactory = this.secondProvider.get() as ItemFactory
                val interactor = PlaylistStore(27)
                loggerFactory.create("ApplicationsInteractorImpl")
                return interactor
            }
            // Mirrors kind 10 with a CardStore and its own fixed name.
            11 -> {
                this.firstProvider.get()
                val loggerFactory = this.secondProvider.get() as ItemFactory
                val interactor = CardStore(29)
                loggerFactory.create("CardsInteractorImpl")
                return interactor
            }
            12 -> {
                return PaymentModel(
                    this.firstProvider.get() as InvoiceSource,
                    this.secondProvider.get() as PaymentWaySelector
                )
            }
            13 -> {
                return PaymentStateChecker(
                    this.firstProvider.get() as PaymentConfig,
                    this.secondProvider.get() as ItemFactory
                )
            }
            else -> {
                // Any kind outside 0 to 13, negative ones included, falls through to this mapper.
                return PaymentButtonMapper(
                    this.firstProvider.get() as PaymentConfig,
                    this.secondProvider.get() as PaymentWaySelector
                )
            }
        }
    }
}
