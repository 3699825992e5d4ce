/*
 * Camera screen for photographing a diaper. Once camera permission is held, it binds the back
 * camera's preview and capture use cases to the activity's lifecycle and saves one JPEG into an
 * output folder. On save, onPhotoSaved decodes the photo, turns it upright from its EXIF
 * orientation and writes it to cacheDir/images/diaper. It then posts the bitmap to capturedBitmap,
 * which DiaperPhotoObserver observes, and showCapturedPhoto swaps the live preview for the image
 * with OK and cancel. Clicks go to DiaperCameraClickListener, which reaches private state through
 * the companion methods, and on back the screen returns RESULT_OK with the Is_loaded flag.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.logErrorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

class DiaperCameraActivity : BaseActivity() {
    private var preview: Preview? = null
    /**
     * Set only by bindCamera, so it stays null before the provider is ready or when permission is
     * refused; takePhoto does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null
    /**
     * Chosen in onCreate, before any capture can start, so takePhoto can use it without an
     * initialisation check.
     */
    private lateinit var outputDirectory: File
    /**
     * Starts false, so backing out before a photo is accepted reports Is_loaded false.
     */
    private var isLoaded = false
    /**
     * Written from IO coroutines with postValue, so the observer receives it on the main thread;
     * null stands for a photo that could not be decoded or saved.
     */
    private val capturedBitmap: MutableLiveData<Bitmap?> = MutableLiveData<Bitmap?>()

    companion object {
        private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        // Lets onRequestPermissionsResult recognise the answer to this screen's own request.
        private const val REQUEST_CODE_PERMISSIONS = 10

        /* The click handler in Java (DiaperCameraClickListener) reaches the screen through these. */

        /** Whether the photo is kept: the result "Is_loaded" of this screen. */
        @JvmStatic
        fun setLoaded(activity: DiaperCameraActivity, loaded: Boolean) {
            activity.isLoaded = loaded
        }

        /** The bound camera (for the torch); null until CameraBindRunnable has run. */
        @JvmStatic
        fun getCamera(activity: DiaperCameraActivity): Camera? = activity.camera

        // Exposes the private takePhoto to the Java click listener.
        @JvmStatic
        fun takePhoto(activity: DiaperCameraActivity) = activity.takePhoto()
    }

    /**
     * Switches from live mode to review mode: the captured image and the OK and cancel buttons
     * appear, while the shutter and the preview become GONE and take no space.
     */
    private fun showCapturedViews() {
        val imageViewIv: AppCompatImageView = findViewById(R.id.imageview)
        imageViewIv.visibility = View.VISIBLE

        val okBt: MaterialButton = findViewById(R.id.okBt)
        okBt.visibility = View.VISIBLE

        val cancelRt: MaterialButton = findViewById(R.id.cancelBtn)
        cancelRt.visibility = View.VISIBLE

        val photoBt: AppCompatImageView = findViewById(R.id.photoBt)
        photoBt.visibility = View.GONE

        val cameraPreviewPv: PreviewView = findViewById(R.id.cameraPreview)
        cameraPreviewPv.visibility = View.GONE
    }

    private fun takePhoto() {
        // Does nothing until bindCamera has created the capture use case. The file name is fixed,
        // so each capture overwrites the previous one, and PhotoSavedCallback runs on the main
        // executor holding that same file.
        imageCapture?.let { imageCapture ->
            val photoFile = File(
                outputDirectory,
                "Daiper_Camera.jpg"
            )

            // Create output options object which contains the file
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .build()

            // Setup image capture listener which is triggered after photo has been taken
            imageCapture.takePicture(
                outputOptions, ContextCompat.getMainExecutor(this),
                PhotoSavedCallback(this, photoFile)
            )
        }
    }

    /**
     * Always reports RESULT_OK, so the caller learns only through Is_loaded whether a photo was
     * kept. The transition override follows finish to give the left-to-right exit animation.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("Is_loaded", isLoaded)
        setResult(Activity.RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_diaper_camera)

        // Prefer a "Camera" folder in the cache, fall back to the files directory
        val cameraDir = File(cacheDir, "Camera")
        // mkdirs returns false when the folder already exists, so exists() rather than its return
        // value decides; filesDir is used only if the folder could not be made.
        cameraDir.mkdirs()
        outputDirectory = if (cameraDir.exists()) cameraDir else filesDir

        Executors.newSingleThreadExecutor()

        // Request camera permissions
        if (hasCameraPermissions()) {
            // The provider is obtained asynchronously, and CameraBindRunnable is queued on the
            // main executor because binding touches views and the activity lifecycle.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener(
                CameraBindRunnable(this, cameraProviderFuture),
                ContextCompat.getMainExecutor(this)
            )
        } else {
            // Without permission, binding is deferred to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this, CAMERA_PERMISSIONS, REQUEST_CODE_PERMISSIONS
            )
        }
        val photoBt: AppCompatImageView = findViewById(R.id.photoBt)
        // Each listener gets a code tied to its button: 0 photoBt, 1 flashButton, 2 okBt, 3
        // cancelBtn.
        photoBt.setOnClickListener(DiaperCameraClickListener(0, this))
        val flashButton: ImageView = findViewById(R.id.flashButton)
        flashButton.setOnClickListener(DiaperCameraClickListener(1, this))

        val okBt: MaterialButton = findViewById(R.id.okBt)
        okBt.setOnClickListener(DiaperCameraClickListener(2, this))
        val cancelRt: MaterialButton = findViewById(R.id.cancelBtn)
        cancelRt.setOnClickListener(DiaperCameraClickListener(3, this))
        // Observed with this activity as lifecycle owner, so bitmaps posted after the screen is
        // destroyed are not delivered.
        capturedBitmap.observe(this, DiaperPhotoObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission is re-checked with hasCameraPermissions rather than read from grantResults
        // before binding is started.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (hasCameraPermissions()) {
                val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
                cameraProviderFuture.addListener(
                    CameraBindRunnable(this, cameraProviderFuture),
                    ContextCompat.getMainExecutor(this)
                )
            } else {
                // On refusal only a toast appears; the camera stays unbound and the shutter has no
                // effect.
                Toast.makeText(
                    this,
                    "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun loadImage(uri: Uri) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val bitmap = this@DiaperCameraActivity.contentResolver.openInputStream(uri)
                    ?.use { BitmapFactory.decodeStream(it) }
                capturedBitmap.postValue(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun hasCameraPermissions(): Boolean {
        // True only when every entry of CAMERA_PERMISSIONS is granted; the array holds just
        // CAMERA.
        return CAMERA_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                this, it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Returns a rotated copy for EXIF orientations 90, 180 and 270. Any other value, including
     * mirrored orientations and a missing tag (UNDEFINED), returns the input bitmap itself.
     */
    private fun rotateByExif(
        photoFilePath: String,
        bitmap: Bitmap
    ): Bitmap {
        val ei = ExifInterface(photoFilePath)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )

        var rotatedBitmap: Bitmap? = null
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotate(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotate(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotate(bitmap, 270f)
            ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_UNDEFINED -> rotatedBitmap =
                    bitmap

            else -> rotatedBitmap = bitmap
        }
        return rotatedBitmap
    }

    private fun rotate(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        // Example: a 4000x3000 bitmap rotated by 90 comes back as a new 3000x4000 bitmap, with
        // filtering smoothing the resample; the source is left as it was.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Binds the back camera to this screen's lifecycle, with the live preview in cameraPreview and
     * the use case that takes the photo (CameraBindRunnable runs it once the provider is ready).
     */
    fun bindCamera(provider: ProcessCameraProvider) {
        // Stored before binding, so it is set even if bindToLifecycle throws.
        cameraProvider = provider
        val previewView: PreviewView = findViewById(R.id.cameraPreview)
        val newPreview = Preview.Builder().build()
        newPreview.setSurfaceProvider(previewView.surfaceProvider)
        val newImageCapture = ImageCapture.Builder().build()
        preview = newPreview
        // Assigned before the try, so the fields hold the new use cases whether or not binding
        // succeeds.
        imageCapture = newImageCapture
        try {
            // unbindAll drops any earlier use cases first, so a second bind on the same provider
            // does not stack them.
            provider.unbindAll()
            camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, newPreview, newImageCapture)
        } catch (e: Exception) {
            // Failure is only logged; camera keeps its previous value, which is null on the first
            // bind.
            logErrorActivity(this, "Camera binding failed: ${e.message}")
        }
    }

    /**
     * The photo is in [photoFile]: it is decoded and turned upright off the main thread, copied to
     * cacheDir/images/diaper (where the diaper screen and the preview read it) and then shown.
     */
    fun onPhotoSaved(photoFile: File) {
        // Decoding, rotation and compression run on an IO coroutine whose scope is not tied to the
        // activity.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A decode failure gives null, which skips the save and posts null to
                // capturedBitmap.
                val photo = BitmapFactory.decodeFile(photoFile.path)?.let { rotateByExif(photoFile.path, it) }
                if (photo != null) {
                    val imagesDir = File(cacheDir, "images")
                    imagesDir.mkdirs()
                    // Saved as JPEG at quality 90 under the fixed name diaper, replacing any
                    // earlier image there.
                    FileOutputStream(File(imagesDir, "diaper")).use {
                        photo.compress(Bitmap.CompressFormat.JPEG, 90, it)
                    }
                }
                capturedBitmap.postValue(photo)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while decoding or writing also posts null, so the observer sees a
                // failure instead of no update.
                capturedBitmap.postValue(null)
            }
        }
    }

    /** Taking the photo failed: the progress bar goes and the user is told. */
    fun onPhotoFailed(error: Exception) {
        logErrorActivity(this, "Photo capture failed: ${error.message}")
        // Hides pbWaiting so no progress indicator stays on screen after a failed capture.
        findViewById<View>(R.id.pbWaiting).visibility = View.GONE
        Toast.makeText(this, getString(R.string.error_unable_to_process), Toast.LENGTH_SHORT).show()
    }

    /** Shows the photo taken, with OK and retake, in place of the live preview. */
    fun showCapturedPhoto(photo: Bitmap?) {
        // The progress bar is hidden on both outcomes. A null photo only gives the error toast and
        // leaves the live preview visible.
        findViewById<View>(R.id.pbWaiting).visibility = View.GONE
        if (photo == null) {
            Toast.makeText(this, getString(R.string.error_unable_to_process), Toast.LENGTH_SHORT).show()
            return
        }
        findViewById<AppCompatImageView>(R.id.imageview).setImageBitmap(photo)
        showCapturedViews()
    }
}
