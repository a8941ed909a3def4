/*
 * Builds a tools object on each get() call from three injected providers and one dependency
 * holder, with id choosing which types those inputs are cast to. For id 0 the first provider must
 * yield LoggingTools and the second PaymentTools; otherwise they must yield NetworkTools and
 * LoggingTools. The payment branch creates a fresh PaymentTools and fills its fields one by one,
 * wiring factories into one another, and wraps many of them in com.bumptech.glide.d_2.j and then
 * a_2.b before storing them. Later factories read fields set earlier, so the order of assignments
 * carries the dependency graph.
 */
package welritec

import action.ActionFactory
import adapter.AdapterCompositeFactory
import adapter.AdapterFactory
import base.BaseFactory
import bridge.BridgeFactory
import chain.ChainFactory
import chain.ChainLinkFactory
import combine.CombineFactory
import compose.ComposeFactory
import delegate.DelegatingFactory
import dependencies.DomainDependencies
import dependencies.PaymentDependencies
import domain.DomainTools
import element.ElementFactory
import entry.EntryFactory
import flow.FlowFactory
import handler.HandlerFactory
import logging.LoggingTools
import module.ToolsModule
import network.NetworkTools
import payment.DependenciesInstanceFactory
import payment.LoggingToolFactory
import payment.NetworkToolFactory
import payment.PaymentDependencyFactory
import payment.PaymentTools
import payment.PlatformToolFactory
import platform.PlatformTools
import uo.a_2
import uo.b_2
import uo.c_2
import uo.d_2

/**
 * Builds the domain tools for id 0 and the payment tools for any other id.
 */
class WelritecModuleProvider(
    @JvmField val module: ToolsModule,
    @JvmField val dependencies: c_2<*>,
    @JvmField val firstToolsProvider: d_2<*>,
    @JvmField val secondToolsProvider: d_2<*>,
    @JvmField val platformToolsProvider: d_2<*>,
    @JvmField val id: Int,
) : b_2<Any> {

    override fun get(): Any {
        return when (id) {
            0 -> {
                // Each cast throws ClassCastException if the holder or a provider yields another
                // type, so the id must match how this instance was wired.
                val domainDependencies = dependencies.b as DomainDependencies
                val loggingTools = firstToolsProvider.get() as LoggingTools
                val paymentTools = secondToolsProvider.get() as PaymentTools
                val platformTools = platformToolsProvider.get() as PlatformTools
                DomainTools(domainDependencies, loggingTools, paymentTools, platformTools)
            }
            else -> {
                val paymentDependencies = dependencies.b as PaymentDependencies
                val networkTools = firstToolsProvider.get() as NetworkTools
                val loggingTools = secondToolsProvider.get() as LoggingTools
                val platformTools = platformToolsProvider.get() as PlatformTools
                // A new PaymentTools is built on every call; nothing here reuses an earlier one.
                val paymentTools = PaymentTools()
                // sharedDependencyFactory must be set here because BridgeFactory and
                // ComposeFactory below read it back from the field.
                paymentTools.sharedDependencyFactory = PaymentDependencyFactory(paymentDependencies, 2)
                // paymentDependencies feeds five places in this branch: four
                // PaymentDependencyFactory instances told apart by their trailing int 2, 3, 0 and
                // 1, and this c_2.a call.
                val dependenciesInstance = c_2.a(paymentDependencies)
                val dependenciesProvider = a_2.b(
                    com.bumptech.glide.d_2.j(DependenciesInstanceFactory(dependenciesInstance, 0))
                )
                // chainProvider is kept in a local as well as in the field; AdapterFactory later
                // reads the field.
                val chainProvider = a_2.b(com.bumptech.glide.d_2.j(ChainFactory(dependenciesProvider, 1)))
                paymentTools.chainProvider = chainProvider
                // Three NetworkToolFactory instances wrap the same networkTools and are told apart
                // only by the trailing int 2, 0 and 1.
                val networkToolFactory = NetworkToolFactory(networkTools, 2)
                paymentTools.bridgeFactory = BridgeFactory(
                    paymentTools.sharedDependencyFactory,
                    chainProvider,
                    networkToolFactory,
                    1
                )
                val cachedDependencyFactory = PaymentDependencyFactory(paymentDependencies, 3)
                val loggingToolFactory = LoggingToolFactory(loggingTools, 0)
                // Assigned before the chain link, compose, flow, adapter, handler and action
                // factories below, which all read this field.
                paymentTools.loggingToolFactory = loggingToolFactory
                paymentTools.combineProvider = a_2.b(
                    com.bumptech.glide.d_2.j(CombineFactory(cachedDependencyFactory, loggingToolFactory, 1))
                )
                paymentTools.flowDependencyFactory = PaymentDependencyFactory(paymentDependencies, 0)
                paymentTools.combineFactory = CombineFactory(
                    NetworkToolFactory(networkTools, 0),
                    NetworkToolFactory(networkTools, 1),
                    6
                )
                paymentTools.chainLinkFactory = ChainLinkFactory(paymentTools.loggingToolFactory, 1)
                val composeFactory = ComposeFactory(paymentTools.sharedDependencyFactory, paymentTools.loggingToolFactory)
                // composeFactory goes into DelegatingFactory and then through c_2.a, the same call
                // used on paymentDependencies above, before FlowFactory takes it.
                val delegatingFactoryInstance = c_2.a(DelegatingFactory(composeFactory))
                // FlowFactory reads the bridge, combine, flow dependency, chain link and logging
                // fields set above, so this assignment has to follow all of them.
                paymentTools.flowProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        FlowFactory(
                            paymentTools.bridgeFactory,
                            paymentTools.combineProvider,
                            paymentTools.flowDependencyFactory,
                            paymentTools.combineFactory,
                            paymentTools.chainLinkFactory,
                            delegatingFactoryInstance,
                            paymentTools.loggingToolFactory,
                            2
                        )
                    )
                )
                // platformToolFactory is both stored and kept local; the element provider takes
                // the local and the second ElementFactory takes the field, which hold the same
                // object.
                val platformToolFactory = PlatformToolFactory(platformTools, 0)
                paymentTools.platformToolFactory = platformToolFactory
                val elementProvider = a_2.b(com.bumptech.glide.d_2.j(ElementFactory(platformToolFactory, 0)))
                val elementFactory = ElementFactory(paymentTools.platformToolFactory, 1)
                val entryDependencyFactory = PaymentDependencyFactory(paymentDependencies, 1)
                // entryProvider is set before the adapter and handler providers, which read it
                // back from the field.
                paymentTools.entryProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        EntryFactory(
                            elementProvider,
                            elementFactory,
                            entryDependencyFactory,
                            paymentTools.sharedDependencyFactory,
                            2
                        )
                    )
                )
                // baseProvider is wrapped once and shared by AdapterFactory,
                // AdapterCompositeFactory, the three handlers and the three actions.
                val baseProvider = a_2.b(com.bumptech.glide.d_2.j(BaseFactory.instance))
                paymentTools.baseProvider = baseProvider
                // AdapterFactory takes chainProvider from the field and baseProvider from the
                // local, both set above.
                val adapterFactory = AdapterFactory(paymentTools.chainProvider, baseProvider, 7)
                paymentTools.adapterProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        AdapterCompositeFactory(
                            paymentTools.flowProvider,
                            paymentTools.entryProvider,
                            adapterFactory,
                            baseProvider,
                            paymentTools.loggingToolFactory,
                            4
                        )
                    )
                )
                // Three handler providers are built from the same flow, entry, base and logging
                // inputs and differ only by the trailing int 0, 1 or 2.
                paymentTools.handlerProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        HandlerFactory(
                            paymentTools.flowProvider,
                            paymentTools.entryProvider,
                            paymentTools.baseProvider,
                            paymentTools.loggingToolFactory,
                            0
                        )
                    )
                )
                paymentTools.secondHandlerProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        HandlerFactory(
                            paymentTools.flowProvider,
                            paymentTools.entryProvider,
                            paymentTools.baseProvider,
                            paymentTools.loggingToolFactory,
                            1
                        )
                    )
                )
                paymentTools.thirdHandlerProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        HandlerFactory(
                            paymentTools.flowProvider,
                            paymentTools.entryProvider,
                            paymentTools.baseProvider,
                            paymentTools.loggingToolFactory,
                            2
                        )
                    )
                )
                // The three action providers follow the same pattern with flow, base and logging
                // inputs and trailing ints 0, 1 and 2.
                paymentTools.actionProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        ActionFactory(paymentTools.flowProvider, paymentTools.baseProvider, paymentTools.loggingToolFactory, 0)
                    )
                )
                paymentTools.secondActionProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        ActionFactory(paymentTools.flowProvider, paymentTools.baseProvider, paymentTools.loggingToolFactory, 1)
                    )
                )
                paymentTools.thirdActionProvider = a_2.b(
                    com.bumptech.glide.d_2.j(
                        ActionFactory(paymentTools.flowProvider, paymentTools.baseProvider, paymentTools.loggingToolFactory, 2)
                    )
                )
                // Returned as Any, so callers must cast it back to PaymentTools.
                paymentTools
            }
        }
    }
}
