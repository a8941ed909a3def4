/*
 * Android IInterface extension that declares no members of its own.
 */
package ipc;

import android.os.IInterface;

public interface BinderInterface extends IInterface
{
	
}
