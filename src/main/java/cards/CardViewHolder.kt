/*
 * Holds one card row of the method list: it binds the row's layout once, keeps a card field that
 * is null until assigned, and sends row clicks through ClickDispatcher.
 */
package cards

import app.inject.ClickDispatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvator.welritec.paylibnative.ui.databinding.CardItemBinding

internal class CardViewHolder(
    val adapter: MethodAdapter,
    view: View,
    onClick: androidx.fragment.app.r_2
) : RecyclerView.ViewHolder(view)  {

    val binding = CardItemBinding.bind(view)

    var selectedCard: nj.CardVO? = null

    init {
        binding.root.setOnClickListener(ClickDispatcher(this, 17, onClick))
    }
}
