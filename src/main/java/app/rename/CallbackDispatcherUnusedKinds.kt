/*
 * Kind 9 fills the folder appearance screen and then wires its controls. It casts arg, first,
 * second and third to the screen binding, the fragment, a sample date and a sample folder name. It
 * then sets the label and info-type rows, adds one sample tile per template view, shows the text
 * sizes and slider values, and refreshes preview and options. The slider and toggle listeners are
 * attached last, so the values set beforehand through setValue and setChecked reach the views
 * before any of those listeners is registered.
 */
package app.rename

// Moved out of CallbackDispatcher.kt (not compiled): kind 9, the folder-appearance binding for
// app.appearance2.FolderAppearanceFragment. Nothing constructs CallbackDispatcher with kind 9; it
// was written against an older FolderAppearanceFragment API (showLabel, templateViews,
// refreshPreview, ...). Kept for reference.
//
// when (kind) {
        9 -> {
            val binding    = arg          as FragmentAppearanceFolderBinding
            val fragment   = first        as FolderAppearanceFragment
            val date       = second       as String
            val folderName = third        as String

            binding.showLabel.setChecked(fragment.showLabel)
            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.infoTypeValue.setText(fragment.infoType.textRes)
                b.infoType.setOnClickListener(InfoTypeClickListener(fragment, b, 6))
            }
            // Each tile is a quarter of the screen width wide with a wrap-content height (-2), and
            // the loop index i is also the position passed to IndexClickListener.
            for ((i, infoBinding) in fragment.templateViews.value.withIndex()) {
                binding.folderTemplateBox.addView(
                    infoBinding.root,
                    LinearLayout.LayoutParams((screenWidth / 4f).toInt(), -2)
                )
                val viewType = (appContext as App).prefAppearance.clusterViewType
                val viewTypes = arrayOf(0, 2, 3, 4)
                // The count suffix is added only when both the saved cluster view type and the
                // tile index are in 0, 2, 3, 4. With view type 2, tile 1 shows just 123, while
                // tile 3 shows 123, a space and the lowercased objects string.
                val hint = if (viewType in viewTypes && i in viewTypes) {
                    " " + resContext.getString(R.string.objects).lowercase()
                } else {
                    ""
                }
                val countText = "123$hint"
                infoBinding.apply {
                    info.text = date
                    cover.setImageResource(R.drawable.img_folder_template)
                    nameTV.text = folderName
                    mediaCountTV.text = countText
                    root.setOnClickListener(IndexClickListener(i, 0, fragment))
                }
            }

            fragment.withBinding(BindingAction(fragment, 0))

            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.textSizeName.setText(fragment.nameTextSize.toInt().toString())
                b.textSizeCount.setText(fragment.countTextSize.toInt().toString())
                b.textSizeInfo.setText(fragment.infoTextSize.toInt().toString())
            }

            fragment.withBinding(BindingAction(fragment, 1))

            fragment.refreshPreview()
            fragment.refreshOptions()

            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.marginSlider.setValue(
                    max(
                        b.marginSlider.valueFrom,
                        min(
                            b.marginSlider.valueTo,
                            fragment.margin
                        )
                    )
                )
            }

            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.cornerSlider.setValue(
                    max(
                        b.cornerSlider.valueFrom,
                        min(
                            b.cornerSlider.valueTo,
                            fragment.cornerRadius
                        )
                    )
                )
            }

            // Margin and corner values were clamped above into each slider's valueFrom..valueTo
            // range, because a Material Slider does not accept values outside its range. For
            // example, a margin of 40 on a slider ending at 24 shows 24.
            binding.marginSlider.addOnChangeListener(SliderValueListener(fragment, 0))
            binding.cornerSlider.addOnChangeListener(SliderValueListener(fragment, 1))

            (fragment.viewBinding as FragmentAppearanceFolderBinding?)?.let { b ->
                b.showName.setChecked(fragment.showName)
                b.showCount.setChecked(fragment.showCount)
                b.showLabel.setChecked(fragment.showLabel)
            }
            // Toggle listener indices 0, 1 and 2 belong to name, count and label, in that order.
            binding.showName.setOnCheckedChangeListener(ToggleCheckListener(fragment, 0))
            binding.showCount.setOnCheckedChangeListener(ToggleCheckListener(fragment, 1))
            binding.showLabel.setOnCheckedChangeListener(ToggleCheckListener(fragment, 2))
            Unit
        }

// }
