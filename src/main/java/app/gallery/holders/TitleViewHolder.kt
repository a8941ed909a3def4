/*
 * Title row holder whose behavior comes from GestureState, built on the title binding's root.
 */
package app.gallery.holders

import com.easy.apps.garbebex.databinding.TitleItemBinding
import views.GestureState

class TitleViewHolder(val binding: TitleItemBinding): GestureState(binding.root, 0) {

}
