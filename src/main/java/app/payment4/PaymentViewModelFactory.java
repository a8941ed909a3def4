/*
 * Builds one of two products, depending on which constructor ran: the first sets kind 0, and get()
 * assembles a new PaymentMethodsInteractor; the second sets kind 1, and get() assembles a new
 * InvoiceViewModel. Both share one set of fields whose names join their two meanings, and get()
 * casts each field to the supplier class its constructor accepted. A kind-1 factory holds a kind-0
 * factory and calls it on every get(), so each view model gets its own interactor. Every
 * dependency is fetched from its supplier at the time get() runs, so each call also builds new
 * downstream objects wherever those suppliers do.
 */
package app.payment4;

import analytics.AnalyticsTracker;

import app.di.ModuleProvider;

import app.invoice.flow.CartRepository;

import app.invoice.flow.FinishCodeReceiver;

import app.invoice.state.InvoiceStateFactory;

import app.invoice.state.InvoiceStateHolder;

import app.payment.invoice.InvoiceViewModel;

import app.payment.model3.EventChannel;

import app.fenmeria.ServiceFactory;

import bank.selection.SelectionFactory;

import cardmanagement.CardManager;

import cardpay.CardFactory;

import control.PaymentController;

import core.PlatformProvider;

import core.SettingsProvider;

import events.EventBus;

import factories.DelegatingFactory;

import flow.PaymentFlowManager;

import http.HttpClient;

import inject.Provider;

import inject.SupplierFactory;

import promo.PromoManager;

import promo.PromoSource;

import refunds.RefundFlowManager;

import resources.ResourceProvider;

import supply.Supplier;

import time.Clock;

import transactions.TransactionFactory;

import transactions.TransactionManager;

import wiring.PaymentComponentProvider;

import wiring.PaymentFlowFactory;

public final class PaymentViewModelFactory implements SupplierFactory {
   /**
    * Is 0 or 1, set only by the two constructors; it picks both the product and how each shared
    * field is cast.
    */
   public final int kind;
   public final PaymentComponentProvider httpClientProvider;
   public final ModuleProvider eventChannelProvider;
   public final DelegatingFactory eventBusProvider;
   /**
    * Kind 0: a PlatformProvider yielding AnalyticsTracker. Kind 1: a ModuleProvider yielding
    * FinishCodeReceiver.
    */
   public final Supplier analyticsOrReceiver;
   /**
    * Kind 0: a SelectionFactory yielding PaymentController. Kind 1: a ModuleProvider yielding
    * CartRepository.
    */
   public final Supplier controllerOrCartRepository;
   /**
    * Kind 0: a TransactionFactory yielding TransactionManager. Kind 1: a SettingsProvider yielding
    * Clock.
    */
   public final Supplier transactionsOrClock;
   /**
    * Kind 0: a PaymentFlowFactory yielding PaymentFlowManager. Kind 1: a ServiceFactory yielding
    * PromoManager.
    */
   public final SupplierFactory flowManagerOrPromoManager;
   /**
    * Kind 0: a TransactionFactory yielding RefundFlowManager. Kind 1: a provider of the
    * PaymentMethodsHolder.
    */
   public final Provider refundsOrHolder;
   /**
    * Kind 0: a CardFactory yielding CardManager. Kind 1: a kind-0 PaymentViewModelFactory yielding
    * the interactor.
    */
   public final SupplierFactory cardsOrMethodsFactory;
   /**
    * Kind 0: an InvoiceStateFactory yielding InvoiceStateHolder. Kind 1: a
    * PaymentComponentProvider yielding ResourceProvider.
    */
   public final Supplier invoiceStateOrResources;
   /**
    * Kind 0: supplies the PaymentMethodsHolder. Kind 1: supplies the PromoSource.
    */
   public final Provider holderOrPromoSource;

   /**
    * The parameter types match the supplier classes that the kind-0 branch casts the fields to;
    * ClassCastException can still come from a supplier whose value has another type.
    */
   public PaymentViewModelFactory(
      final PaymentComponentProvider httpClientProvider,
      final ModuleProvider eventChannelProvider,
      final DelegatingFactory eventBusProvider,
      final PlatformProvider analyticsOrReceiver,
      final SelectionFactory controllerOrCartRepository,
      final TransactionFactory transactionsOrClock,
      final PaymentFlowFactory flowManagerOrPromoManager,
      final TransactionFactory refundsOrHolder,
      final CardFactory cardsOrMethodsFactory,
      final InvoiceStateFactory invoiceStateOrResources,
      final Provider holderOrPromoSource
   ) {
      this.kind = 0;
      this.httpClientProvider = httpClientProvider;
      this.eventChannelProvider = eventChannelProvider;
      this.eventBusProvider = eventBusProvider;
      this.analyticsOrReceiver = analyticsOrReceiver;
      this.controllerOrCartRepository = controllerOrCartRepository;
      this.transactionsOrClock = transactionsOrClock;
      this.flowManagerOrPromoManager = flowManagerOrPromoManager;
      this.refundsOrHolder = refundsOrHolder;
      this.cardsOrMethodsFactory = cardsOrMethodsFactory;
      this.invoiceStateOrResources = invoiceStateOrResources;
      this.holderOrPromoSource = holderOrPromoSource;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         // Reads the eleven dependencies in the order of the interactor's constructor, one
         // supplier call each.
         case 0: {
            HttpClient httpClient = (HttpClient) this.httpClientProvider.get();
            EventChannel eventChannel = (EventChannel) this.eventChannelProvider.get();
            EventBus eventBus = (EventBus) this.eventBusProvider.get();
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((PlatformProvider) this.analyticsOrReceiver).get();
            PaymentController paymentController = (PaymentController) ((SelectionFactory) this.controllerOrCartRepository).get();
            TransactionManager transactionManager = (TransactionManager) ((TransactionFactory) this.transactionsOrClock).get();
            PaymentFlowManager paymentFlowManager = (PaymentFlowManager) ((PaymentFlowFactory) this.flowManagerOrPromoManager).get();
            RefundFlowManager refundFlowManager = (RefundFlowManager) ((TransactionFactory) this.refundsOrHolder).get();
            CardManager cardManager = (CardManager) ((CardFactory) this.cardsOrMethodsFactory).get();
            InvoiceStateHolder invoiceStateHolder = (InvoiceStateHolder) ((InvoiceStateFactory) this.invoiceStateOrResources).get();
            PaymentMethodsHolder methodsHolder = (PaymentMethodsHolder) this.holderOrPromoSource.get();
            return new PaymentMethodsInteractor(httpClient, eventChannel, eventBus, analyticsTracker, paymentController, transactionManager, paymentFlowManager, refundFlowManager, cardManager, invoiceStateHolder, methodsHolder);
         }
         // Handles kind 1; any value other than 0 lands here, though only the constructors ever
         // set kind.
         default: {
            HttpClient httpClient = (HttpClient) this.httpClientProvider.get();
            FinishCodeReceiver finishCodeReceiver = (FinishCodeReceiver) ((ModuleProvider) this.analyticsOrReceiver).get();
            EventChannel eventChannel = (EventChannel) this.eventChannelProvider.get();
            EventBus eventBus = (EventBus) this.eventBusProvider.get();
            CartRepository cartRepository = (CartRepository) ((ModuleProvider) this.controllerOrCartRepository).get();
            Clock clock = (Clock) ((SettingsProvider) this.transactionsOrClock).get();
            PromoSource promoSource = (PromoSource) this.holderOrPromoSource.get();
            PromoManager promoManager = (PromoManager) ((ServiceFactory) this.flowManagerOrPromoManager).get();
            PaymentMethodsHolder methodsHolder = (PaymentMethodsHolder) this.refundsOrHolder.get();
            // Runs the nested kind-0 build, pulling all eleven interactor dependencies too; with
            // AppComponent's wiring the appContext provider is asked for the methods holder twice
            // per view model, here and inside the nested build.
            PaymentMethodsInteractor interactor = (PaymentMethodsInteractor) ((PaymentViewModelFactory) this.cardsOrMethodsFactory).get();
            ResourceProvider resourceProvider = (ResourceProvider) ((PaymentComponentProvider) this.invoiceStateOrResources).get();
            return new InvoiceViewModel(httpClient, finishCodeReceiver, eventChannel, eventBus, cartRepository, clock, promoSource, promoManager, methodsHolder, interactor, resourceProvider);
         }
      }
   }

   /**
    * Parameters follow InvoiceViewModel's needs but keep the kind-0 field names, so for example
    * the promo source arrives as holderOrPromoSource and the methods holder as refundsOrHolder.
    */
   public PaymentViewModelFactory(
      final PaymentComponentProvider httpClientProvider,
      final ModuleProvider analyticsOrReceiver,
      final ModuleProvider eventChannelProvider,
      final DelegatingFactory eventBusProvider,
      final ModuleProvider controllerOrCartRepository,
      final SettingsProvider transactionsOrClock,
      final Provider holderOrPromoSource,
      final ServiceFactory flowManagerOrPromoManager,
      final Provider refundsOrHolder,
      final PaymentViewModelFactory cardsOrMethodsFactory,
      final PaymentComponentProvider invoiceStateOrResources
   ) {
      this.kind = 1;
      this.httpClientProvider = httpClientProvider;
      this.analyticsOrReceiver = analyticsOrReceiver;
      this.eventChannelProvider = eventChannelProvider;
      this.eventBusProvider = eventBusProvider;
      this.controllerOrCartRepository = controllerOrCartRepository;
      this.transactionsOrClock = transactionsOrClock;
      this.holderOrPromoSource = holderOrPromoSource;
      this.flowManagerOrPromoManager = flowManagerOrPromoManager;
      this.refundsOrHolder = refundsOrHolder;
      this.cardsOrMethodsFactory = cardsOrMethodsFactory;
      this.invoiceStateOrResources = invoiceStateOrResources;
   }
}
