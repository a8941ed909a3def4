/*
 * Layout-change handler that captures a view, a DivBaseBinder, a Div2View, a path, a
 * layout-provider variables holder, a binding context and a layout key, and forwards them with
 * every layout event to DivBaseBinder.b.
 */
package app.div;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.DivBaseBinder;
import com.yandex.div.core.view2.divs.DivLayoutProviderVariablesHolder;

public final class DivLayoutChangeListener implements View.OnLayoutChangeListener {
    public final View view;
    public final DivBaseBinder baseBinder;
    public final Div2View divView;
    public final String path;
    public final DivLayoutProviderVariablesHolder variablesHolder;
    public final BindingContext bindingContext;
    public final String layoutKey;

    /**
     * All seven values are stored unchanged, with no null checks here.
     */
    public DivLayoutChangeListener(View view, DivBaseBinder divBaseBinder, Div2View div2View, String path, DivLayoutProviderVariablesHolder divLayoutProviderVariablesHolder, BindingContext bindingContext, String layoutKey) {
        this.view = view;
        this.baseBinder = divBaseBinder;
        this.divView = div2View;
        this.path = path;
        this.variablesHolder = divLayoutProviderVariablesHolder;
        this.bindingContext = bindingContext;
        this.layoutKey = layoutKey;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Div2View boundDivView = this.divView;
        DivLayoutProviderVariablesHolder boundVariablesHolder = this.variablesHolder;
        // Passes the captured state first, then the event's view and its new and old left, top,
        // right and bottom edges, in the same order the listener receives them.
        DivBaseBinder.b(this.view, this.baseBinder, boundDivView, this.path, boundVariablesHolder, this.bindingContext, this.layoutKey, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
