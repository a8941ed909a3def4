/*
 * Builds the whole object graph for the payment screens once, inside the constructor, from the
 * payment module and four incoming components. Leaf suppliers come first, then mid-level factories
 * that take those suppliers, then view-model factories, which are gathered into a class-keyed map
 * that feeds the route store and root navigator. Every field is final and later constructor lines
 * read it, so a supplier must be built before any line passes it on. The event bus is the one
 * forward reference: it is created empty, handed to many factories, and gets its delegate only at
 * the end, once the root navigator that the delegate depends on exists.
 */
package app.di;

import app.deeplink.ui.DeeplinkResultViewModel;
import app.deeplink.ui.DeeplinkStateFactory;

import app.dispatch.DispatchFactory;
import app.dispatch.ManualUpdateViewModel;
import app.dispatch.RouteStateFactory;

import app.invoice.state.InvoiceStateFactory;

import app.payment.invoice.InvoiceViewModel;

import app.payment4.PaymentViewModelFactory;

import app.welritec.ui.PaymentViewModel;

import app.paymentsuccess.PaymentSuccessViewModel;
import app.paymentsuccess.ProviderFactory;

import app.fenmeria.ServiceFactory;

import app.state2.StateSourceFactory;

import bank.selection.BankSelectionViewModel;
import bank.selection.SelectionFactory;

import cardpay.CardFactory;
import cardpay.CardViewModel;

import cards.CardsViewModel;

import com.google.android.gms.internal.measurement.j4_2;

import config.StatusFactory;

import core.CoreComponent;
import core.PlatformProvider;
import core.SettingsProvider;

import factories.DelegatingFactory;
import factories.SingleSourceFactory;

import handlers.CorruptionHandler;

import inject.Provider;
import inject.ProviderMapFactory;
import inject.ReusableProviders;
import inject.ScopedProviders;

import java.util.LinkedHashMap;

import loading.LoadingViewModel;

import locale.LocaleFactory;

import navigation.NavigatorFactory;

import notifications.NotificationViewModel;

import orderstatus.OrderStatusViewModel;

import payment.di.PaymentComponent;

import pickup.PickupViewModel;

import platform.PlatformDependencies;

import settings.SettingsDependencies;

import transactions.TransactionFactory;

import ui.payment.fragment.PaymentScreenViewModel;
import ui.payment.fragment.ScreenFactory;

import wiring.PaymentComponentProvider;
import wiring.PaymentFlowFactory;
import wiring.PaymentModule;

public final class AppComponent {
   public final PaymentModule storage;
   public final SettingsDependencies settings;
   public final Provider dispatcher;
   /**
    * Built with kind 4, for which ModuleProvider.get() returns null instead of reading a module
    * field.
    */
   public final ModuleProvider networkClient;
   public final ModuleProvider cartRepository;
   /**
    * Despite the name, kind 6 makes get() return the module's EventChannel, and that is the value
    * every factory below receives through this field.
    */
   public final ModuleProvider orderRepository;
   /**
    * Kind 0, so get() yields the module's PaymentConfig, not a repository.
    */
   public final ModuleProvider userRepository;
   public final PlatformProvider logger;
   /**
    * Kind 3, so get() yields the module's FinishCodeReceiver; the invoice view-model factory reads
    * it in that role.
    */
   public final ModuleProvider configStore;
   /**
    * Created with no delegate and passed into factories before it can supply anything; its
    * delegate is attached near the end of the constructor.
    */
   public final DelegatingFactory eventBus;
   public final SettingsProvider clock;
   public final SelectionFactory checkoutController;
   public final PaymentComponentProvider httpClient;
   public final PaymentComponentProvider jsonParser;
   public final PlatformProvider analyticsTracker;
   public final Provider appContext;
   /**
    * Kind 1, so get() yields the module's DeepLinkLauncher.
    */
   public final ModuleProvider sessionStore;
   public final PaymentComponentProvider apiService;
   public final PaymentComponentProvider responseCache;
   public final Provider paymentGateway;
   public final PaymentComponentProvider sharedPreferences;
   public final SelectionFactory paymentController;
   public final Provider localeProvider;
   public final PaymentComponentProvider resourceProvider;
   public final InvoiceStateFactory payInteractor;
   public final ServiceFactory subscriptionManager;
   public final ServiceFactory actionDispatcher;
   /**
    * ComponentProvider kind 1 returns the core component's DataSource; fallbackProvider below uses
    * kind 0 for its FallbackSource.
    */
   public final ComponentProvider dataProvider;
   public final ComponentProvider fallbackProvider;
   public final NavigatorFactory router;
   public final ServiceFactory mapper;
   public final ProviderFactory cartManager;
   public final Provider handlerProvider;
   public final ScreenFactory orderManager;
   public final DispatchFactory notifier;
   public final Provider paymentStore;
   public final Provider receiptProvider;
   public final ScreenFactory refundManager;
   public final ScreenFactory statusManager;
   public final InvoiceStateFactory invoiceInteractor;
   public final ProviderFactory basketManager;
   public final DispatchFactory pickupManager;
   public final StatusFactory orderStatusTracker;
   public final Provider provider;
   public final ServiceFactory promoManager;
   public final TransactionFactory transactionManager;
   public final PaymentFlowFactory paymentFlowManager;
   public final TransactionFactory refundFlowManager;
   public final CardFactory cardManager;
   public final PaymentViewModelFactory checkoutViewModelFactory;
   public final DispatchFactory sbpManager;
   public final CardFactory tinkoffManager;
   public final Provider routeStore;
   public final Provider routeResolver;
   public final NavigatorFactory rootNavigator;
   public final RouteStateFactory loadingState;
   public final RouteStateFactory errorState;
   public final RouteStateFactory emptyState;
   public final RouteStateFactory successState;
   public final RouteStateFactory retryState;
   public final DeeplinkStateFactory selectionHandler;
   public final RouteStateFactory timeoutState;
   public final RouteStateFactory cancelState;
   public final RouteStateFactory pendingState;
   public final DeeplinkStateFactory pickupHandler;
   public final RouteStateFactory initialState;
   public final RouteStateFactory finalState;

   public AppComponent(final PaymentModule module, final CoreComponent coreComponent, final PaymentComponent paymentComponent, final SettingsDependencies settingsDependencies, final PlatformDependencies platformDependencies) {
      this.storage = module;
      this.settings = settingsDependencies;
      this.dispatcher = ScopedProviders.scoped(com.bumptech.glide.d_2.j(com.bumptech.glide.e_2.a));
      this.networkClient = new ModuleProvider(module, 4);
      this.cartRepository = new ModuleProvider(module, 7);
      this.orderRepository = new ModuleProvider(module, 6);
      this.userRepository = new ModuleProvider(module, 0);
      this.logger = new PlatformProvider(platformDependencies, 2);
      // Each local like this one is passed to exactly one consumer below, which is why it is not
      // kept as a field.
      PaymentComponentProvider checkoutDependency = new PaymentComponentProvider(paymentComponent, 4);
      // Kind 5, the module's BankCatalog, used only by checkoutController.
      ModuleProvider bankCatalog = new ModuleProvider(module, 5);
      this.configStore = new ModuleProvider(module, 3);
      this.eventBus = new DelegatingFactory();
      this.clock = new SettingsProvider(settingsDependencies, 2);
      // Registered below under BankSelectionViewModel; paymentController, the same class built
      // with other inputs, instead feeds payInteractor and the payment-methods interactor.
      this.checkoutController = new SelectionFactory(this.orderRepository, this.userRepository, this.logger, checkoutDependency, bankCatalog, this.configStore, this.eventBus, this.clock);
      this.httpClient = new PaymentComponentProvider(paymentComponent, 7);
      this.jsonParser = new PaymentComponentProvider(paymentComponent, 8);
      this.analyticsTracker = new PlatformProvider(platformDependencies, 3);
      // SingleSourceFactory kind 3 over the EventChannel supplier, wrapped by
      // ScopedProviders.scoped; both payment-method factories later cast what it supplies to
      // PaymentMethodsHolder.
      this.appContext = ScopedProviders.scoped(com.bumptech.glide.d_2.j(new SingleSourceFactory(this.orderRepository, 3)));
      this.sessionStore = new ModuleProvider(module, 1);
      this.apiService = new PaymentComponentProvider(paymentComponent, 11);
      PaymentComponentProvider gatewayDependency = new PaymentComponentProvider(paymentComponent, 13);
      this.responseCache = new PaymentComponentProvider(paymentComponent, 6);
      // The reusable wrapper is stored once and shared by paymentController and refundManager.
      this.paymentGateway = ReusableProviders.reusable(new ProviderFactory(this.cartRepository, this.sessionStore, this.apiService, gatewayDependency, this.responseCache, this.userRepository, this.clock, 1));
      this.sharedPreferences = new PaymentComponentProvider(paymentComponent, 12);
      this.paymentController = new SelectionFactory(this.jsonParser, this.orderRepository, this.analyticsTracker, this.httpClient, this.appContext, this.paymentGateway, this.eventBus, this.sharedPreferences);
      this.localeProvider = ScopedProviders.scoped(com.bumptech.glide.d_2.j(LocaleFactory.INSTANCE));
      this.resourceProvider = new PaymentComponentProvider(paymentComponent, 5);
      // Despite its name, this InvoiceStateFactory is registered under CardsViewModel;
      // invoiceInteractor, the same class with different inputs, is registered under
      // DeeplinkResultViewModel.
      this.payInteractor = new InvoiceStateFactory(this.configStore, this.httpClient, this.eventBus, this.paymentController, this.userRepository, this.localeProvider, this.orderRepository, this.appContext, this.resourceProvider);
      // Kind 2, for which ModuleProvider.get() returns null; subscriptionManager is built over it.
      ModuleProvider subscriptionSource = new ModuleProvider(module, 2);
      this.subscriptionManager = new ServiceFactory(subscriptionSource, this.clock, 7);
      this.actionDispatcher = new ServiceFactory(this.cartRepository, this.appContext, 12);
      // router uses StateSourceFactory kind 1 and NavigatorFactory kind 1, while receiptNavigator
      // below uses kind 0 of both; each also takes the two core-component sources and the clock.
      StateSourceFactory routerSource = new StateSourceFactory(this.cartRepository, 1);
      this.dataProvider = new ComponentProvider(coreComponent, 1);
      this.fallbackProvider = new ComponentProvider(coreComponent, 0);
      this.router = new NavigatorFactory(routerSource, this.dataProvider, this.fallbackProvider, this.clock, 1);
      this.mapper = new ServiceFactory(this.analyticsTracker, this.clock, 0);
      // Scoped ServiceFactory kind 5 combining router and mapper; it feeds cartManager only.
      Provider cartSource = ScopedProviders.scoped(com.bumptech.glide.d_2.j(new ServiceFactory(this.router, this.mapper, 5)));
      // cartManager and handlerProvider are both shared by orderManager, statusManager and
      // invoiceInteractor.
      this.cartManager = new ProviderFactory(this.orderRepository, this.userRepository, cartSource, this.jsonParser, this.cartRepository, this.eventBus, this.clock);
      this.handlerProvider = ReusableProviders.reusable(new SingleSourceFactory(this.eventBus, 4));
      this.orderManager = new ScreenFactory(this.orderRepository, this.subscriptionManager, this.httpClient, this.jsonParser, this.configStore, this.eventBus, this.userRepository, this.actionDispatcher, this.cartManager, this.handlerProvider);
      PaymentComponentProvider notifierDependency = new PaymentComponentProvider(paymentComponent, 10);
      this.notifier = new DispatchFactory(this.configStore, notifierDependency, this.eventBus, this.orderRepository, this.userRepository);
      // Shared by refundManager and invoiceInteractor.
      this.paymentStore = ReusableProviders.reusable(new StatusFactory(this.httpClient, this.cartRepository, this.clock, 4));
      Provider receiptSource = ReusableProviders.reusable(new StateSourceFactory(this.cartRepository, 0));
      NavigatorFactory receiptNavigator = new NavigatorFactory(receiptSource, this.dataProvider, this.fallbackProvider, this.clock, 0);
      // Receipt chain: reusable state source, navigator kind 0, then a scoped ServiceFactory kind
      // 4; only refundManager consumes it.
      this.receiptProvider = ScopedProviders.scoped(com.bumptech.glide.d_2.j(new ServiceFactory(receiptNavigator, this.mapper, 4)));
      PaymentComponentProvider refundDependency = new PaymentComponentProvider(paymentComponent, 14);
      this.refundManager = new ScreenFactory(this.httpClient, this.paymentStore, this.receiptProvider, this.configStore, this.cartRepository, this.eventBus, this.userRepository, this.paymentGateway, refundDependency, this.clock);
      this.statusManager = new ScreenFactory(this.jsonParser, this.configStore, this.orderRepository, this.eventBus, this.cartManager, this.handlerProvider, this.clock, this.analyticsTracker, this.sharedPreferences, this.userRepository);
      this.invoiceInteractor = new InvoiceStateFactory(this.orderRepository, this.httpClient, this.eventBus, this.cartRepository, this.cartManager, this.handlerProvider, this.userRepository, this.paymentStore, this.clock);
      this.basketManager = new ProviderFactory(this.orderRepository, this.analyticsTracker, this.httpClient, this.configStore, this.eventBus, this.userRepository, this.actionDispatcher, 0);
      this.pickupManager = new DispatchFactory(this.orderRepository, this.configStore, this.eventBus, this.actionDispatcher, this.userRepository);
      this.orderStatusTracker = new StatusFactory(this.eventBus, this.orderRepository, this.userRepository, 5);
      // Scoped SingleSourceFactory kind 5 over the PaymentConfig supplier; the invoice view-model
      // factory casts its value to PromoSource.
      this.provider = ScopedProviders.scoped(com.bumptech.glide.d_2.j(new SingleSourceFactory(this.userRepository, 5)));
      // The invoice view-model factory casts this ServiceFactory's product to PromoManager.
      this.promoManager = new ServiceFactory(this.userRepository, this.appContext, 14);
      // transactionManager and refundFlowManager get identical inputs and differ only in the
      // trailing 0 or 1; the interactor casts the first to TransactionManager and the second to
      // RefundFlowManager.
      this.transactionManager = new TransactionFactory(this.httpClient, this.eventBus, this.userRepository, this.appContext, this.analyticsTracker, this.clock, 0);
      PaymentComponentProvider paymentFlowDependency = new PaymentComponentProvider(paymentComponent, 15);
      this.paymentFlowManager = new PaymentFlowFactory(this.httpClient, this.jsonParser, this.eventBus, this.userRepository, this.appContext, this.analyticsTracker, this.clock, this.responseCache, paymentFlowDependency, this.sessionStore, this.cartRepository, this.apiService, this.logger, this.sharedPreferences);
      this.refundFlowManager = new TransactionFactory(this.httpClient, this.eventBus, this.userRepository, this.appContext, this.analyticsTracker, this.clock, 1);
      this.cardManager = new CardFactory(this.httpClient, this.eventBus, this.userRepository, this.appContext, this.analyticsTracker, this.orderRepository);
      // measurementSource is passed through a DelegatingFactory kind 3 and scoped again to become
      // the sixth input of invoiceStateFactory.
      Provider measurementSource = ScopedProviders.scoped(com.bumptech.glide.d_2.j(j4_2.b));
      Provider invoiceStateSource = ScopedProviders.scoped(com.bumptech.glide.d_2.j(new DelegatingFactory(measurementSource, 3)));
      // A third InvoiceStateFactory, not registered in the map; the payment-methods interactor
      // casts its product to InvoiceStateHolder.
      InvoiceStateFactory invoiceStateFactory = new InvoiceStateFactory(
         this.httpClient,
         this.sharedPreferences,
         this.eventBus,
         this.orderRepository,
         this.analyticsTracker,
         invoiceStateSource,
         this.appContext,
         this.localeProvider,
         this.resourceProvider
      );
      // Uses the kind-0 constructor, so each get() builds a new PaymentMethodsInteractor; argument
      // order must match that constructor, with the EventChannel second, paymentController fifth
      // and appContext last as the methods holder.
      PaymentViewModelFactory paymentMethodsFactory = new PaymentViewModelFactory(
         this.httpClient,
         this.orderRepository,
         this.eventBus,
         this.analyticsTracker,
         this.paymentController,
         this.transactionManager,
         this.paymentFlowManager,
         this.refundFlowManager,
         this.cardManager,
         invoiceStateFactory,
         this.appContext
      );
      // Uses the kind-1 constructor: each get() builds an InvoiceViewModel and calls
      // paymentMethodsFactory.get() for a fresh interactor. Slots take their second meanings, e.g.
      // configStore as finish-code receiver, clock in the transactions-or-clock slot and
      // appContext as methods holder.
      this.checkoutViewModelFactory = new PaymentViewModelFactory(
         this.httpClient,
         this.configStore,
         this.orderRepository,
         this.eventBus,
         this.cartRepository,
         this.clock,
         this.provider,
         this.promoManager,
         this.appContext,
         paymentMethodsFactory,
         this.resourceProvider
      );
      this.sbpManager = new DispatchFactory(this.eventBus, this.httpClient, this.userRepository, this.configStore, this.clock, 0);
      PaymentComponentProvider cardDependency = new PaymentComponentProvider(paymentComponent, 9);
      this.tinkoffManager = new CardFactory(this.logger, cardDependency, this.configStore, this.eventBus, this.orderRepository, this.userRepository, 0);
      // Collects thirteen view-model-class to factory pairs; only through this map do the
      // registered factories reach routeStore.
      CorruptionHandler viewModelMap = new CorruptionHandler(24);
      viewModelMap.put(BankSelectionViewModel.class, this.checkoutController);
      viewModelMap.put(CardsViewModel.class, this.payInteractor);
      viewModelMap.put(PaymentScreenViewModel.class, this.orderManager);
      viewModelMap.put(NotificationViewModel.class, this.notifier);
      viewModelMap.put(LoadingViewModel.class, this.refundManager);
      viewModelMap.put(PaymentViewModel.class, this.statusManager);
      viewModelMap.put(DeeplinkResultViewModel.class, this.invoiceInteractor);
      viewModelMap.put(PaymentSuccessViewModel.class, this.basketManager);
      viewModelMap.put(PickupViewModel.class, this.pickupManager);
      viewModelMap.put(OrderStatusViewModel.class, this.orderStatusTracker);
      viewModelMap.put(InvoiceViewModel.class, this.checkoutViewModelFactory);
      viewModelMap.put(ManualUpdateViewModel.class, this.sbpManager);
      viewModelMap.put(CardViewModel.class, this.tinkoffManager);
      // The cast throws ClassCastException if entries is another Map type; as a LinkedHashMap it
      // keeps the order of the put calls above.
      ProviderMapFactory viewModelFactories = new ProviderMapFactory((LinkedHashMap) viewModelMap.entries);
      // ServiceFactory kind 9 over the view-model map and the clock; routeStore and routeResolver
      // are the shared inputs of rootNavigator and of every state factory at the end.
      this.routeStore = ReusableProviders.reusable(new ServiceFactory(viewModelFactories, this.clock, 9));
      this.routeResolver = ReusableProviders.reusable(new ServiceFactory(this.userRepository, this.clock, 13));
      // Kind 8 falls to ModuleProvider's default branch and yields the module's SecurityPolicy.
      ModuleProvider securityPolicy = new ModuleProvider(module, 8);
      this.rootNavigator = new NavigatorFactory(this.routeStore, this.routeResolver, securityPolicy, this.clock, 3);
      // This factory takes rootNavigator, which reaches the view-model map and through it the
      // event bus; that cycle is why eventBus could not be completed earlier.
      DispatchFactory dispatchFactory = new DispatchFactory(this.dispatcher, this.networkClient, this.cartRepository, this.rootNavigator, this.clock, 5);
      // The wrapped dispatch factory is what gets stored as eventBus's delegate below.
      Provider eventBusDelegate = com.bumptech.glide.d_2.j(ScopedProviders.scoped(com.bumptech.glide.d_2.j(dispatchFactory)));
      // The event bus was created empty so the graph above could depend on it; its delegate may be set only once.
      if (this.eventBus.delegate != null) {
         throw new IllegalStateException();
      }
      this.eventBus.delegate = eventBusDelegate;
      // Ten RouteStateFactory instances (kinds 0, 2, 3, 4, 5, 6, 8, 9, 10, 11) and two
      // DeeplinkStateFactory instances (kinds 0 and 1, with the clock) share routeStore and
      // routeResolver, differing only by kind.
      this.loadingState = new RouteStateFactory(this.routeStore, this.routeResolver, 8);
      this.errorState = new RouteStateFactory(this.routeStore, this.routeResolver, 9);
      this.emptyState = new RouteStateFactory(this.routeStore, this.routeResolver, 4);
      this.successState = new RouteStateFactory(this.routeStore, this.routeResolver, 2);
      this.retryState = new RouteStateFactory(this.routeStore, this.routeResolver, 11);
      this.selectionHandler = new DeeplinkStateFactory(this.routeStore, this.routeResolver, this.clock, 0);
      this.timeoutState = new RouteStateFactory(this.routeStore, this.routeResolver, 6);
      this.cancelState = new RouteStateFactory(this.routeStore, this.routeResolver, 5);
      this.pendingState = new RouteStateFactory(this.routeStore, this.routeResolver, 10);
      this.pickupHandler = new DeeplinkStateFactory(this.routeStore, this.routeResolver, this.clock, 1);
      this.initialState = new RouteStateFactory(this.routeStore, this.routeResolver, 0);
      this.finalState = new RouteStateFactory(this.routeStore, this.routeResolver, 3);
   }
}
