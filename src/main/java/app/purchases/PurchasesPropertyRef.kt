/*
 * Holds one shared reference to CompatHelper's purchases property, which PurchasesInteractor
 * passes to requestAndMap.
 */
package app.purchases

import app.ui.CompatHelper

object PurchasesPropertyRef { val INSTANCE_REF = CompatHelper::purchases }
