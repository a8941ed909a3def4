package recycler

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.Adapter] that keeps track of the ViewHolders attached to the window until
 * they are recycled.
 */
abstract class AttachTrackingAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looked up once from the constructor's context.
     */
    val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * A holder stays here from attach until it is recycled. One detached without being recycled
     * remains in the set.
     */
    val attachedHolders = mutableSetOf<RecyclerView.ViewHolder>()

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachedHolders += holder
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        attachedHolders -= holder
        super.onViewRecycled(holder)
    }
}
