/*
 * Click handler that captures a view, an expression, a binding context, an action binder and an
 * action list when built, then passes all of them to DivActionBinder.c on each click.
 */
package app.div;

import android.view.View;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.DivActionBinder;
import com.yandex.div.json.expressions.Expression;

import java.util.List;

public final class DivClickListener implements View.OnClickListener {
    public final Expression expression;
    public final BindingContext bindingContext;
    public final DivActionBinder actionBinder;
    public final View view;
    public final List actions;

    public DivClickListener(View view, Expression expression, BindingContext bindingContext, DivActionBinder divActionBinder, List actions) {
        this.expression = expression;
        this.bindingContext = bindingContext;
        this.actionBinder = divActionBinder;
        this.view = view;
        this.actions = actions;
    }

    @Override
    public final void onClick(View view) {
        View boundView = this.view;
        List boundActions = this.actions;
        // Arguments follow the order c expects: the captured state first, then the clicked view as
        // the last argument.
        DivActionBinder.c(this.expression, this.bindingContext, this.actionBinder, boundView, boundActions, view);
    }
}
