/*
 * Asks for a file name and a target folder for saving media. It then sends the chosen path and the
 * states of the date and EXIF switches as the "new_media_path" fragment result. Name, extension
 * and folder are held through FragmentArgument delegates, and the folder picker reports back
 * through the "folder_selected" result. Back and outside touches cannot cancel the dialog, the
 * orientation is locked while it is open, and the background is dimmed once it is resumed.
 */
package app.rename

import app.gallery.BaseAlertDialogFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import app.gallery.errorAnimate
import app.gallery.lockCurrentOrientation
import app.gallery.lockFragmentOrientation
import app.gallery.requestFocusWhenReady
import app.gallery.toDisplayPath
import android.content.Intent
import com.easy.apps.garbebex.activity.FolderSelectActivity
import app.args.FragmentArgument
import com.easy.apps.garbebex.databinding.DialogSaveMediaBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import java.io.File
import app.inject.ClickDispatcher
import app.gallery.ui2.BaseGalleryActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SaveMediaDialog : BaseAlertDialogFragment() {

    companion object

    var name: String by FragmentArgument
    var extension: String by FragmentArgument
    var targetFolder: String by FragmentArgument

    val binding: DialogSaveMediaBinding by lazy { DialogSaveMediaBinding.inflate(layoutInflater) }

    /**
     * Both switches are read when saving, so the result carries their latest state.
     */
    fun saveMedia(path: String) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "new_media_path",
            bundleOf(
                "path" to path,
                "save_date" to binding.saveDate.isChecked,
                "save_exif" to binding.saveExif.isChecked
            )
        )
        dismiss()
    }

    /**
     * Each close from the buttons or from saveMedia goes through lockFragmentOrientation first.
     */
    override fun dismiss() {
        lockFragmentOrientation()
        super.dismiss()
    }

    override fun configureDialog(builder: DialogBuilder) {
        isCancelable = false
        requireActivity().lockCurrentOrientation()
        // This local copy shadows the name property, so the positive button's assignment changes
        // only the local, not the stored argument.
        var name = this.name
        // Only the display form is shown. The raw path stays in targetFolder for building the
        // saved path.
        binding.folderEditText.setText(targetFolder.toDisplayPath())
        binding.nameEditText.setText(name)
        binding.nameEditText.requestFocusWhenReady(requireActivity())

        // The picker reports "path" or, through the activity's picker launcher, "folder_path"; a
        // result without either is ignored. Updating targetFolder makes later saves use the
        // picked folder.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "folder_selected",
            this
        ) { _, bundle ->
            (bundle.getString("path") ?: bundle.getString("folder_path"))?.let {
                // Later saves use the picked folder.
                targetFolder = it
                // The field update runs in the fragment's lifecycle scope, so it is dropped once
                // that scope is cancelled.
                lifecycleScope.launch {
                    binding.folderEditText.setText(it.toDisplayPath())
                }
            }
        }

        // The cast throws if the hosting activity is not a BaseGalleryActivity.
        binding.folderEditText.setOnClickListener {
            (requireActivity() as BaseGalleryActivity).actualFolderActivity.launcher.launch(Intent(requireContext(), FolderSelectActivity::class.java))
        }
        binding.positive.setOnClickListener {
            // A blank name fails. Otherwise whitespace is trimmed and then leading and trailing
            // separators, e.g. " /pics/a/ " becomes "pics/a".
            val save = binding.nameEditText.text?.toString()?.takeIf {
                !it.isNullOrBlank()
            }?.trim()?.trim(File.separatorChar)
            if (save == null) binding.nameEditText.errorAnimate()
            else {
                name = save
                // The name's characters are checked, and an existing file is replaced only after the
                // conflict dialog (ClickDispatcher 4); else saveMedia gets "<folder>/<name>.<extension>".
                ClickDispatcher(Ref.ObjectRef<String>(), 4, this).onClick(it)
            }
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }

        builder.setView(binding.root)

        // Dims the background once the dialog has reached the resumed state
        lifecycleScope.launch {
            lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
                // A dim amount of 0.91 darkens the area behind the dialog almost fully. It waits
                // for RESUMED so that the dialog's window exists.
                dialog?.window?.setDimAmount(0.91f)
            }
        }
    }
}
