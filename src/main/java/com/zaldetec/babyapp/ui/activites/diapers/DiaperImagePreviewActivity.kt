/*
 * Preview screen for the diaper photo stored at cacheDir/images/diaper: onCreate decodes that file
 * into the image view, and the edit icon opens DiaperCameraBottomSheet. A result with request code
 * 1 carries the camera screen's Is_loaded flag and, when true, re-reads the same file. Request
 * code 2 is a picked image that is decoded, shown and written back to that path. Leaving returns
 * result code 12 with Is_loaded telling whether an image is still held.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.ProgressViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.custom.DiaperCameraBottomSheet
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class DiaperImagePreviewActivity : BaseActivity() {
    /**
     * previewBitmap alone decides Is_loaded on back; selectedBitmap is public and always set to
     * the same bitmap here.
     */
    private var previewBitmap: Bitmap? = null
    var selectedBitmap: Bitmap? = null
    /**
     * Kept so onActivityResult can dismiss the sheet once the camera or picker returns.
     */
    private var cameraDialog: DiaperCameraBottomSheet? = null
    lateinit var mDiaperViewModel: ProgressViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dismissed on every result, including cancelled ones and unknown request codes.
        cameraDialog?.dismiss()
        when (requestCode) {
            // Needs RESULT_OK and an Is_loaded extra of true; otherwise the current preview and
            // bitmaps are left as they are.
            1 -> if (resultCode == RESULT_OK && data != null) {
                val extras = data.extras
                if (extras != null) {
                    val isLoaded = extras.getBoolean("Is_loaded")
                    if (isLoaded) {
                        try {
                            // The camera screen has already written its photo to this path, so it
                            // is only read here.
                            val path: String = cacheDir.path + "/images/diaper"
                            val imageFile = File(path)
                            val bitmap: Bitmap = BitmapFactory.decodeFile(imageFile.path)
                            val diaperIv: AppCompatImageView = findViewById<AppCompatImageView>(R.id.diaperPreviewIv)
                            diaperIv.setImageBitmap(bitmap)
                            selectedBitmap = bitmap
                            previewBitmap = bitmap
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Picked image: data.data is the content URI of the chosen image.
            2 -> if (resultCode == RESULT_OK && data != null) {
                val selectedImage = data.data
                if (selectedImage != null) {
                    val file = this.contentResolver.openInputStream(selectedImage)
                    // An image that cannot be decoded returns from onActivityResult early, leaving
                    // the preview and the stored file unchanged.
                    val selectedBitmap: Bitmap = BitmapFactory.decodeStream(file) ?: return
                    val previewIv: AppCompatImageView = findViewById<AppCompatImageView>(R.id.diaperPreviewIv)
                    previewIv.setImageBitmap(selectedBitmap)
                    this.selectedBitmap = selectedBitmap
                    this.previewBitmap = selectedBitmap
                    try {
                        // The pick is written to the same cacheDir/images/diaper file the camera
                        // uses, so later reads such as onCreate's see it.
                        val path: String = cacheDir.path + "/images"
                        val dir = File(path)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val file = File(dir, "diaper")
                        val outputStream = FileOutputStream(file)
                        selectedBitmap.compress(Bitmap.CompressFormat.PNG, 50, outputStream)
                        outputStream.flush()
                        outputStream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Uses result code 12 rather than RESULT_OK, with Is_loaded true while previewBitmap is set.
     * After finish, every fragment back-stack entry is popped inclusively, then the exit animation
     * is applied.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("Is_loaded", previewBitmap != null)
        setResult(12, intent)
        finish()

        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diaper_image_preview)

        // Scoped to this activity; its loading and message LiveData feed PreviewCloseObserver and
        // PreviewTextObserver below.
        mDiaperViewModel = ViewModelProviders.of(this).get(ProgressViewModel::class.java)

        val path: String = cacheDir.path + "/images/diaper"
        val imageFile = File(path)
        // The screen expects the file to exist when it opens: FileInputStream throws
        // FileNotFoundException for a missing file, and nothing here catches it.
        previewBitmap = BitmapFactory.decodeStream(FileInputStream(imageFile), null, null)

        val previewIv: AppCompatImageView = findViewById<AppCompatImageView>(R.id.diaperPreviewIv)
        previewIv.setImageBitmap(previewBitmap)

        val editIconIv: AppCompatImageView = findViewById(R.id.editIconIv)
        // Codes 0 and 1 tell DiaperPreviewClickListener which icon was tapped: edit or back.
        editIconIv.setOnClickListener(DiaperPreviewClickListener(0, this))
        val backIconIv: AppCompatImageView = findViewById(R.id.backIconIv)
        backIconIv.setOnClickListener(DiaperPreviewClickListener(1, this))
        mDiaperViewModel.loading.observe(this, PreviewCloseObserver(this))
        mDiaperViewModel.message.observe(this, PreviewTextObserver(this))
    }

    private fun showCameraDialog() {
        // A new sheet is built on each call, with remove_icon set to true in its arguments and
        // shown under the tag diaper_camera.
        cameraDialog = DiaperCameraBottomSheet()
        val bundle = Bundle()
        bundle.putBoolean("remove_icon", true)
        cameraDialog!!.arguments = bundle
        this.cameraDialog!!.show(supportFragmentManager, "diaper_camera")
    }

    /**
     * The photo was removed in the camera sheet: nothing is shown any more and the screen closes
     * reporting no image ("Is_loaded" false), so the diaper screen drops its photo too.
     */
    fun removeImage() {
        previewBitmap = null
        selectedBitmap = null
        findViewById<AppCompatImageView>(R.id.diaperPreviewIv).setImageDrawable(null)
        onBackPressed()
    }

    /** The click handler in Java (DiaperPreviewClickListener) opens the camera sheet through this. */
    companion object {
        /**
         * JvmStatic lets the Java listener call it as a static method on the class.
         */
        @JvmStatic
        fun showCameraDialog(activity: DiaperImagePreviewActivity) = activity.showCameraDialog()
    }
}
