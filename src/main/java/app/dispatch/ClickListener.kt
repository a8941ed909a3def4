/*
 * Handles a click by type: 0 closes the owner's view model; any other type dispatches
 * RootViewPlayer, then calls markStackable on the router with true.
 */
package app.dispatch

import android.view.View

import app.task.ImageTypeReader

import app.actions.dispatch

class ClickListener(val owner: PaymentFragment, val type: Int):View.OnClickListener{
  override fun onClick(v:android.view.View){
    when(type){
      0->{owner.viewModel.close()}
      else->{
        dispatch(owner.viewModel.actions, ScreenAction.RootViewPlayer)
        ImageTypeReader.markStackable(owner.viewModel.router,true)
      }
    }
  }
}
