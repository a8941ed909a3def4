/*
 * Supplies one field of a PaymentModule, chosen by the kind number fixed at construction. Unlike
 * ComponentProvider it reads plain module fields, not providers, on every get() call, and runs
 * each value it reads through ProvisionChecks.requireNonNull.
 */
package app.di;

import app.invoice.flow.CartRepository;

import app.invoice.flow.FinishCodeReceiver;

import app.payment.model3.EventChannel;

import bankdata.BankCatalog;

import checks.ProvisionChecks;

import config.PaymentConfig;

import deeplink.DeepLinkLauncher;

import net.dorvevan.SecurityPolicy;

import supply.Supplier;

import wiring.PaymentModule;

public final class ModuleProvider implements Supplier {
   public final int kind;
   public final PaymentModule module;

   public ModuleProvider(final PaymentModule module, final int n) {
      this.kind = n;
      this.module = module;
   }

   @Override
   public final Object get() {
      // Mapping: 0 PaymentConfig, 1 DeepLinkLauncher, 3 FinishCodeReceiver, 5 BankCatalog, 6
      // EventChannel, 7 CartRepository; 8 and any other unlisted number, negatives included, fall
      // to SecurityPolicy.
      switch (this.kind) {
         case 0: {
            PaymentConfig paymentConfig = this.module.paymentConfig;
            ProvisionChecks.requireNonNull(paymentConfig);
            return paymentConfig;
         }
         case 1: {
            DeepLinkLauncher deepLinkLauncher = this.module.deepLinkLauncher;
            ProvisionChecks.requireNonNull(deepLinkLauncher);
            return deepLinkLauncher;
         }
         // Kinds 2 and 4 return null directly, with no field read and no check; AppComponent
         // builds both, as subscriptionSource and networkClient.
         case 2:
            return null;
         case 3: {
            FinishCodeReceiver finishCodeReceiver = this.module.finishCodeReceiver;
            ProvisionChecks.requireNonNull(finishCodeReceiver);
            return finishCodeReceiver;
         }
         case 4:
            return null;
         case 5: {
            BankCatalog bankCatalog = this.module.bankCatalog;
            ProvisionChecks.requireNonNull(bankCatalog);
            return bankCatalog;
         }
         case 6: {
            EventChannel eventChannel = this.module.eventChannel;
            ProvisionChecks.requireNonNull(eventChannel);
            return eventChannel;
         }
         case 7: {
            CartRepository cartRepository = this.module.cartRepository;
            ProvisionChecks.requireNonNull(cartRepository);
            return cartRepository;
         }
         default: {
            SecurityPolicy securityPolicy = this.module.securityPolicy;
            ProvisionChecks.requireNonNull(securityPolicy);
            return securityPolicy;
         }
      }
   }
}
