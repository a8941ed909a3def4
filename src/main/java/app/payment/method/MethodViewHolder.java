/*
 * RecyclerView holder for one container view. Its layout params of -1 and -2 mean MATCH_PARENT
 * width and WRAP_CONTENT height.
 */
package app.payment.method;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class MethodViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;

    public MethodViewHolder(ViewGroup container) {
        super(container);
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.container = container;
    }
}
