/*
 * Abstract Binder base implementing BinderInterface, whose only static field is set to zero.
 */
package ipc;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface
{

	public static final int stubFlags;

	static
	{
		stubFlags = 0;
	}

}
