package com.easy.apps.garbebex.holders.folder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * Views of one folder item, kept together so they are looked up once; getRoot() gives the item
 * root that ViewBinding requires.
 */
class FolderViewBinding(
	private val rootView: View,
	val nameTV: TextView,
	val cover: AppCompatImageView,
	val coversBox: CardView,
	val check: View,
	val info: TextView,
	val mediaCountTV: TextView,
	val pinned: AppCompatImageView,
	val emptyTV: TextView,
	val sdCardIcon: AppCompatImageView,
	val tempShowExcludedIcon: AppCompatImageView,
) : ViewBinding {

	override fun getRoot(): View = rootView

	companion object
}
