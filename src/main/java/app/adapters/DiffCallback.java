/*
 * Adapts two caller-supplied functions into a DiffUtil.ItemCallback: identity checks go to the
 * first function and content checks to the second, each given the old item then the new item.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.functions.Function2;

final public class DiffCallback extends DiffUtil.ItemCallback {
    public final Function2 itemsTheSame;
    public final Function2 contentsTheSame;
    
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // A null result fails when it is unboxed, and a result that is not a Boolean throws
        // ClassCastException.
        return (Boolean) itemsTheSame.invoke(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return (Boolean) contentsTheSame.invoke(oldItem, newItem);
    }

    public DiffCallback(Function2 function2, Function2 function22) {
        itemsTheSame = function2;
        contentsTheSame = function22;
    }
}
