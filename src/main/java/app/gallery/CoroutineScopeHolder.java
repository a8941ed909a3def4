/*
 * One shared ScopeHandle, made once at class load by BundleUtils.create with DispatchLambda(6).
 */
package app.gallery;

import app.coroutine.DispatchLambda;
import coroutines.BundleUtils;
import scopes.ScopeHandle;

public abstract class CoroutineScopeHolder {
    public static final ScopeHandle scope = BundleUtils.create(new DispatchLambda(6));
}
