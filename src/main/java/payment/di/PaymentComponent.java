/*
 * Wires the payment flow's dependency graph from store, network, app and cache components, then
 * assembles PaymentSession objects on request. The constructor creates providers in dependency
 * order, because each binding receives the providers it depends on at construction. buildPayment
 * is the only consumer shown: it pulls an order source, invoice client, cache store, item factory
 * and payment-method selector, and combines them into a new session.
 */
package payment.di;

import app.context.NetworkComponent;
import app.context.StoreBindingProvider;
import app.di.ComponentProvider;
import app.dispatch.OrderSourceFactory;
import app.factory.ItemFactory;
import app.invoice.OrderSource;
import app.invoice.PaymentSession;
import app.invoice.network.InvoiceNetworkClient;
import app.scheduling.SchedulerFactory;
import app.fenmeria.ServiceFactory;
import app.state.StateBindingProvider;

import cache.CacheComponent;
import cache.CacheStore;

import core.di.AppComponent;
import core.di.CacheBindingProvider;
import core.di.NetworkBindingProvider;

import flow.FlowBindingProvider;

import inject.CachingProvider;
import inject.Provider;
import inject.ScopedProvider;

import payment.PaymentBindingProvider;
import payment.PaymentMethodSelectorImpl;

import remote.RemoteSourceProvider;

import store.StoreComponent;

import util.EnumEntriesUtils;

/**
 * Dependency graph for the payment flow.
 */
public final class PaymentComponent {
	/**
	 * Network component, kept for the item factory that buildPayment requests.
	 */
	public final NetworkComponent network;
	/**
	 * Network bindings shared by most providers below, so it must be created before them.
	 */
	public final NetworkBindingProvider moduleRegistry;
	/**
	 * App component, read for the invoice client provider and for the component bindings handed to
	 * several factories.
	 */
	public final AppComponent appConfig;
	/**
	 * Cache component, used both for the cache bindings built here and directly for the session's
	 * cache store.
	 */
	public final CacheComponent cacheProvider;
	/**
	 * Payment binding over moduleRegistry that feeds both flow bindings.
	 */
	public final PaymentBindingProvider httpClient;
	public final Provider apiService;
	public final Provider repository;
	public final Provider paramsStore;
	public final Provider remoteSource;
	/**
	 * Provider whose result becomes the session's OrderSource.
	 */
	public final Provider orderSource;
	/**
	 * Cache binding shared by the two state providers.
	 */
	public final CacheBindingProvider resultCache;
	public final Provider stateObservable;
	public final Provider stateStore;
	public final Provider sessionAuth;
	public final Provider tokenManager;
	public final Provider scheduler;

	public PaymentComponent(StoreComponent store, NetworkComponent network, AppComponent appConfig, CacheComponent cacheProvider) {
		this.appConfig = appConfig;
		this.cacheProvider = cacheProvider;
		this.network = network;
		this.scheduler = ScopedProvider.of(com.bumptech.glide.d_2.j(SchedulerFactory.INSTANCE));
		// Created before everything that takes moduleRegistry, since those bindings capture it in
		// their constructors.
		this.moduleRegistry = new NetworkBindingProvider(network, 3);
		this.httpClient = new PaymentBindingProvider(moduleRegistry, 1);
		this.apiService = CachingProvider.of(new FlowBindingProvider(httpClient, moduleRegistry, 0));
		this.repository = CachingProvider.of(new FlowBindingProvider(httpClient, moduleRegistry, 1));
		// paramsStore has to exist before remoteSource, which is built from it.
		this.paramsStore = ScopedProvider.of(com.bumptech.glide.d_2.j(new PaymentBindingProvider(moduleRegistry, 0)));
		// remoteSource in turn has to exist before orderSource, which takes it as its first input.
		this.remoteSource = ScopedProvider.of(com.bumptech.glide.d_2.j(new RemoteSourceProvider(paramsStore, 5)));
		// Combines the remote source, a cache binding, a store binding, an app binding and the
		// network bindings into the order source provider.
		this.orderSource = ScopedProvider.of(com.bumptech.glide.d_2.j(new OrderSourceFactory(remoteSource, new CacheBindingProvider(cacheProvider, 5), new StoreBindingProvider(2, store), new ComponentProvider(appConfig, 4), moduleRegistry, 1)));
		// One cache binding instance is passed to both state providers so they build on the same
		// input.
		this.resultCache = new CacheBindingProvider(cacheProvider, 4);
		this.stateObservable = CachingProvider.of(new StateBindingProvider(resultCache, 1));
		this.stateStore = CachingProvider.of(new StateBindingProvider(resultCache, 0));
		this.sessionAuth = CachingProvider.of(new ServiceFactory(new ComponentProvider(appConfig, 5), moduleRegistry, 2));
		CachingProvider.of(new ServiceFactory(new ComponentProvider(appConfig, 3), moduleRegistry, 11));
		this.tokenManager = CachingProvider.of(new ServiceFactory(new ComponentProvider(appConfig, 6), moduleRegistry, 3));
		CachingProvider.of(new ServiceFactory(new ComponentProvider(appConfig, 2), moduleRegistry, 10));
	}

	/**
	 * Each call pulls fresh values from the providers and builds a new PaymentSession; the three
	 * component lookups each go through checkNotNull before use.
	 */
	public final PaymentSession buildPayment() {
		OrderSource source = (OrderSource) orderSource.get();
		InvoiceNetworkClient invoiceNetworkClient = (InvoiceNetworkClient) appConfig.invoiceClientProvider.get();
		EnumEntriesUtils.checkNotNull(invoiceNetworkClient);
		CacheStore cacheStore = cacheProvider.cacheStore();
		EnumEntriesUtils.checkNotNull(cacheStore);
		ItemFactory itemFactory = network.itemFactory();
		EnumEntriesUtils.checkNotNull(itemFactory);
		// The paramsStore result is cast, so a provider returning any other type fails here with
		// ClassCastException.
		PaymentMethodSelectorImpl paymentMethodSelectorImpl = (PaymentMethodSelectorImpl) paramsStore.get();

		return new PaymentSession(source, invoiceNetworkClient, cacheStore, itemFactory, paymentMethodSelectorImpl);
	}
}
