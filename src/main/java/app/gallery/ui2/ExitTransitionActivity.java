/*
 * Declares a final BaseActivity subclass that adds no members of its own.
 */
package app.gallery.ui2;

import common.BaseActivity;

public final class ExitTransitionActivity extends BaseActivity {

}
