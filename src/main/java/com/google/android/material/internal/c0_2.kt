package com.google.android.material.internal

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.gallery.statusBarHeight

/** Deferred view action; [b] 0 shows the soft keyboard for [c], anything else records the status bar height. */
class c0_2(@JvmField val c: View, @JvmField val b: Int) : Runnable {
	override fun run() {
		when (b) {
			0 -> {
				c.context
					.getSystemService(InputMethodManager::class.java)
					.showSoftInput(c, 1)
			}

			else -> {
				val windowVisibleDisplayFrame = Rect()
				// The visible frame starts below the status bar, so its top edge gives the status
				// bar height.
				c.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
				statusBarHeight = windowVisibleDisplayFrame.top
			}
		}
	}
}
