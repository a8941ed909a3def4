package com.easy.apps.garbebex.holders.folder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import o5.a_2

/**
 * Views of one folder item, kept together so they are looked up once; root overrides the member
 * a_2 requires.
 */
class FolderViewBinding(
	override val root: View,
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
) : a_2 {

	companion object
}
