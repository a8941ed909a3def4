/*
 * Client-side handle that stores a given IBinder and returns it unchanged from asBinder.
 */
package ipc;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface
{
	public final IBinder binder;

	public BinderProxy(IBinder iBinder)
	{
		this.binder = iBinder;
	}

	@Override
	public final IBinder asBinder()
	{
		return this.binder;
	}
}
