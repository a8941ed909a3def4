/*
 * Supplies one value from a CoreComponent, chosen by the kind number fixed at construction. Each
 * get() call reads the matching provider on the component again, casts its value to the expected
 * type and runs it through ProvisionChecks.requireNonNull before returning it; nothing is cached
 * here.
 */
package app.di;

import checks.ProvisionChecks;

import core.CoreComponent;

import datasource.DataSource;

import fallback.FallbackSource;

import hostevents.HostEvents;

import hostinfo.HostInfo;

import paymentoptions.PaymentOptions;

import supply.Supplier;

public final class ComponentProvider implements Supplier {
   public final int kind;
   public final CoreComponent component;

   public ComponentProvider(final CoreComponent component, final int n) {
      this.kind = n;
      this.component = component;
   }

   @Override
   public final Object get() {
      // Kinds 0 and 2 both return the fallback source, and kind 1 and any number outside 0 to 5
      // return the data source; AppComponent builds kind 1 as dataProvider and kind 0 as
      // fallbackProvider. A provider yielding another type fails the cast with ClassCastException.
      switch (this.kind) {
         case 0: {
            FallbackSource fallbackSource = (FallbackSource) this.component.fallbackSourceProvider.get();
            ProvisionChecks.requireNonNull(fallbackSource);
            return fallbackSource;
         }
         case 1: {
            DataSource dataSource = (DataSource) this.component.dataSourceProvider.get();
            ProvisionChecks.requireNonNull(dataSource);
            return dataSource;
         }
         case 2: {
            FallbackSource fallbackSource = (FallbackSource) this.component.fallbackSourceProvider.get();
            ProvisionChecks.requireNonNull(fallbackSource);
            return fallbackSource;
         }
         case 3: {
            HostInfo hostInfo = (HostInfo) this.component.hostInfoProvider.get();
            ProvisionChecks.requireNonNull(hostInfo);
            return hostInfo;
         }
         case 4: {
            HostEvents hostEvents = (HostEvents) this.component.hostEventsProvider.get();
            ProvisionChecks.requireNonNull(hostEvents);
            return hostEvents;
         }
         case 5: {
            PaymentOptions paymentOptions = (PaymentOptions) this.component.paymentOptionsProvider.get();
            ProvisionChecks.requireNonNull(paymentOptions);
            return paymentOptions;
         }
         default: {
            DataSource dataSource = (DataSource) this.component.dataSourceProvider.get();
            ProvisionChecks.requireNonNull(dataSource);
            return dataSource;
         }
      }
   }
}
