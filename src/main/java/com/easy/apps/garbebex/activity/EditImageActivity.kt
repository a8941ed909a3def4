/*
 * Hosts an image editor that keeps every edit as an integer-named file in an output directory and
 * tracks which number is current. Tools hand their bitmap to saveEditedBitmap, which writes the
 * next number through SaveImageCoroutine on the IO dispatcher. Undo and redo only move
 * currentVersion within the saved numbers and delete nothing. The component manager is created
 * lazily; the saved-state holder is set up in onCreateInternal and cleared in onDestroy. The
 * editor setup itself runs in initEditImage inside a lifecycle coroutine.
 */
package com.easy.apps.garbebex.activity

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Size
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ads.InterstitialAdManager
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ActivityEditImageBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di2.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dialogs.ProgressDialogFragment
import app.gallery.WindowInsetsHelper
import app.gallery.listChildFiles
import app.gallery.setNavBarColor
import app.gallery.setStatusBarColor
import java.io.File
import java.util.EmptyStackException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.inject.ActivityInjector
import app.di2.ActivityComponentManager
import app.media.cache.ImageData
import app.billing.PremiumChecker
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.initEditImage
import app.gallery.ui2.ImageEditCallback
import app.gallery.ui2.SaveImageCoroutine
import app.gallery.ui2.EditImageSupplier

class EditImageActivity : BaseGalleryActivity(ActivityEditImageBinding::class.java),
    GeneratedComponentManager<Any> {
    private var savedStateHolder: SavedStateHandleHolder? = null
    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    @JvmField
    var injected = false
    lateinit var interstitialLoader: InterstitialAdManager
    var currentVersion: Int = 0

    init {
        // Runs when the context becomes available, which happens inside super.onCreate, before the
        // rest of onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    val startTime = System.currentTimeMillis()
    var currentPath = ""
    private val outputUriLazy: Lazy<Any> = lazy(EditImageSupplier(this, 0))
    /**
     * Stays 0 by 0 unless the intent carries a Uri "output" extra.
     */
    private var outputSize = Size(0, 0)
    private val outputDirectoryLazy: Lazy<Any> = lazy(EditImageSupplier(this, 1))
    /** True when the editor was opened to set a contact photo (action "contact_photo"). */
    val pendingLazy: Lazy<Any> = lazy(EditImageSupplier(this, 2))
    private val activityResultLauncher: ImageData =
        ImageData(this, ImageEditCallback(this, 0))

    val outputUri: Uri
        get() = outputUriLazy.value as Uri

    val outputDirectory: String
        get() = outputDirectoryLazy.value as String

    val imageFilesSorted: Array<File>
        get() {
            val files = File(outputDirectory).listChildFiles().toTypedArray()
            // An empty output directory throws EmptyStackException, so currentFilePath, redo and
            // saveBitmap fail instead of seeing no files.
            if (files.isEmpty()) {
                throw EmptyStackException()
            }
            return files
        }

    // path of the file whose name matches the current version
    val currentFilePath: String
        get() {
            // Every file name must parse as an integer, or NumberFormatException is thrown. No
            // file matching currentVersion makes the !! throw NullPointerException.
            val file = imageFilesSorted.firstOrNull { it.nameWithoutExtension.toInt() == currentVersion }
            return file?.absolutePath!!
        }

    fun componentManager(): ActivityComponentManager {
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            // The holder is set up only when the application provides a generated component. An
            // invalid holder is given this activity's default view-model creation extras.
            val holder = componentManager().getSavedStateHolder()
            savedStateHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /** Steps back to the previous saved version; the files stay. False at the first version. */
    fun undo(): Boolean {
        // Example: at version 2, undo moves to 1, then to 0, then returns false; files 1 and 2
        // remain for redo.
        if (currentVersion <= 0) return false
        currentVersion--
        return true
    }

    /** Steps forward to the next saved version, if one was saved. */
    fun redo(): Boolean {
        // The bound is the highest file number present. With files 0, 1 and 2 and currentVersion
        // 1, redo moves to 2, and a second redo returns false.
        val last = imageFilesSorted.maxOf { it.nameWithoutExtension.toInt() }
        if (currentVersion >= last) return false
        currentVersion++
        return true
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The current version is stored under "version" in both overloads, whichever save path the
        // system uses.
        outState.putInt("version", currentVersion)
        super.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putInt("version", currentVersion)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onCreateInternal(savedInstanceState)
        interstitialLoader.loadAd()
        // The enter transition is held back only for launches flagged "is_transient".
        if (intent.getBooleanExtra("is_transient", false)) {
            postponeEnterTransition()
        }

        if (!PremiumChecker.isPremium()) {
            // System bars are hidden only for non-premium users.
            WindowInsetsHelper.hideSystemBars(window, viewBinding.root)
        }
        try {
            intent.extras?.let {
                // outputX and outputY default to 0 when absent. Any exception while reading the
                // extras is printed, and the editor continues.
                val checkUri = it.get("output")
                if (checkUri is Uri) {
                    outputSize = Size(it.getInt("outputX"), it.getInt("outputY"))
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        lifecycleScope.launch { initEditImage(this@EditImageActivity, savedInstanceState) }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHolder?.clear()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(this, R.color.bg_main_top)
        setNavBarColor(this, R.color.bg_main_top)
    }

    fun saveBitmap(bitmap: Bitmap) {
        val file = File(currentFilePath)
        // Example: a current file 2.jpg gives version 3 and writes 3.jpg in outputDirectory,
        // keeping the extension. The progress dialog is shown before the IO coroutine starts.
        val version = file.nameWithoutExtension.toInt() + 1
        val fileName = "$version.${file.extension}"
        val absolutePath = File(outputDirectory, fileName).absolutePath
        ProgressDialogFragment().show(supportFragmentManager, ProgressDialogFragment.TAG)
        lifecycleScope.launch(Dispatchers.IO) { SaveImageCoroutine(this@EditImageActivity, bitmap, absolutePath, version).invoke(this) }
    }

    /**
     * A tool's result: saved as the next version, then the tool screen closes back to the editor
     * home. Callers may run off the main thread.
     */
    fun saveEditedBitmap(bitmap: Bitmap) {
        // Both steps run on the main thread, which the dialog and the dispatcher need; the save
        // starts before the back press closes the tool.
        runOnUiThread {
            saveBitmap(bitmap)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /** Path of the current version. */
    fun imagePath(): String = currentFilePath

    /** The adjustment tool's result; see [saveEditedBitmap]. */
    fun showBitmap(bitmap: Bitmap) = saveEditedBitmap(bitmap)

    fun saveContactImage() {
        // A fixed cache name, so each call overwrites the previous contact image.
        val file = File(cacheDir, "contact_image.jpg")
        file.parentFile?.mkdirs()
        // The current version is copied to the contact image, then a contact is picked; the
        // launcher's callback sets the photo.
        lifecycleScope.launch {
            // The copy runs on IO, and the contact picker is launched back on the main thread once
            // the copy has finished.
            withContext(Dispatchers.IO) { File(currentFilePath).copyTo(file, overwrite = true) }
            activityResultLauncher.pickContact()
        }
    }

    override fun setViewPadding(windowInsets: Rect, view: View) {
        // Insets taller than 100 dp leave the padding untouched; at density 3 the cutoff is 300
        // px. Otherwise the bottom inset is applied only for premium users and is 0 for others.
        if (windowInsets.bottom > (100 * resources.displayMetrics.density).toInt()) return
        val bottom = if (PremiumChecker.isPremium()) windowInsets.bottom else 0
        view.setPadding(windowInsets.left, windowInsets.top, windowInsets.right, bottom)
    }

    override fun onSelectionChanged(success: Boolean) {
        if (success) {
            // A successful selection saves through the ui2 saveBitmap on IO; a failed one closes
            // the editor.
            lifecycleScope.launch(Dispatchers.IO) { app.gallery.ui2.saveBitmap(this@EditImageActivity) }
        } else {
            finish()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Hilt's activity factory wraps the default factory so view models can receive
            // injected dependencies.
            return DefaultViewModelFactories.getActivityFactory(
                this,
                super.defaultViewModelProviderFactory
            )
        }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
