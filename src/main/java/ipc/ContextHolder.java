package ipc;

import android.content.Context;

import support.LazyHolder;

import util.Lazy;

public final class ContextHolder
{
	public final Context context;

	/**
	 * The given context is stored as passed, with no conversion.
	 */
	public ContextHolder(Context context)
	{
		// Reading the field forces LazyHolder to initialize.
		Lazy lazy = LazyHolder.VALUE;
		this.context = context;
	}
}
