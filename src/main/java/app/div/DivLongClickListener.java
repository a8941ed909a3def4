/*
 * Long-click handler that captures the same five values as the click handler and passes them, with
 * the pressed view, to DivActionBinder.h.
 */
package app.div;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivLongClickListener implements View.OnLongClickListener {
    public final Expression expression;
    public final BindingContext bindingContext;
    public final DivActionBinder actionBinder;
    public final View view;
    public final List actions;

    /**
     * Stores all five arguments as given, without null checks and without copying the list.
     */
    public DivLongClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List actions) {
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = divActionBinder;
        this.view = view;
        this.actions = actions;
    }

    @Override
    public final boolean onLongClick(View view) {
        View boundView = this.view;
        List boundActions = this.actions;
        // Whatever h returns goes back to Android, where true marks the long press as consumed.
        return DivActionBinder.h(this.expression, this.bindingContext, this.actionBinder, boundView, boundActions, view);
    }
}
