/*
 * Type 0 closes the view model and returns Unit; other types return Glide.with for the owner's
 * context.
 */
package app.dispatch

import com.bumptech.glide.Glide

class ProviderLambda(val owner:PaymentFragment, val type:Int):Function0<Any>{
  override fun invoke():Any{
    return when(type){
      0->{owner.viewModel.close(); Unit}
      else->{Glide.with(owner.requireContext())}
    }
  }
}
