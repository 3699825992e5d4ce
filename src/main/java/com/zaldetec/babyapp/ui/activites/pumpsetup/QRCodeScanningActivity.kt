/*
 * Runs the live QR code scanning screen around a camera controller and a CameraWorkflowModel,
 * which the observers and click listeners reach through this activity. The camera controller is
 * created, and the workflow observers attached, only in the onCancel callback of the camera
 * permission check. On each resume the workflow is stopped, a BarcodeProcessor is attached to the
 * camera if one exists, and the state is set to DETECTING. On pause the state is reset and the
 * preview stopped, and on destroy the camera is released.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import bolts.PermissionManager
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ImageSelectionListener
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.barcodedetection.BarcodeProcessor
import com.zaldetec.babyapp.ui.camera.CameraController
import com.zaldetec.babyapp.ui.camera.CameraWorkflowModel
import kotlinx.android.synthetic.main.activity_live_barcode.*
import kotlinx.android.synthetic.main.include_toolbar.*
import java.io.IOException

class QRCodeScanningActivity : BaseActivity() {

    /**
     * Set in onCreate. The preview methods read it, so they must not run before onCreate.
     */
    private lateinit var workflowModel: CameraWorkflowModel

    private var cameraSource: CameraController? = null

    /**
     * Reset to NOT_STARTED on every pause and every resume.
     */
    var workflowState: CameraWorkflowModel.WorkflowState? = null

    fun stopCameraPreview() {
        if (workflowModel.isRunning) {
            workflowModel.stop()
            flashButton?.isSelected = false
            cameraPreview?.stop()
        }
    }

    fun startCameraPreview() {
        // With no camera, the preview is not started. That is the case until the permission
        // callback creates one, and again after a failed start.
        val cameraSource = this.cameraSource ?: return
        if (!workflowModel.isRunning) {
            try {
                workflowModel.start()
                cameraPreview?.start(cameraSource)
            } catch (e: IOException) {
                Log.e("LiveBarcodeActivity", "Failed to start camera preview!", e)
                // After a start failure the camera is released and cleared, so later calls return
                // early until a new controller is created.
                cameraSource.release()
                this.cameraSource = null
            }
        }
    }

    private fun observeWorkflow() {
        workflowModel.workflowState.observe(this, WorkflowStateObserver(this))
        workflowModel.detectedBarcode.observe(this, BarcodeResultObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_live_barcode)
        workflowModel = ViewModelProviders.of(this).get(CameraWorkflowModel::class.java)

        flashButton.setOnClickListener(QRCodeScannerClickListener(0, this))
        btScanManual.setOnClickListener(QRCodeScannerClickListener(1, this))
        setupToolbar(toolbar, true, R.color.colorWhite, getString(R.string.toolbar_title_scanqr))
        toolbar.setNavigationIcon(R.drawable.ic_arrow)
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        PermissionManager.check(supportFragmentManager, arrayOf(Manifest.permission.CAMERA),
                object : ImageSelectionListener {
                    override fun onCancel() {
                        // This is the only place a camera is created, so until this callback runs
                        // startCameraPreview and the torch have no camera.
                        cameraSource = CameraController(cameraPreviewGraphic)
                        observeWorkflow()
                    }

                    override fun onRetry() {
                        // Opens this app's page in the system settings
                        showDialog(getString(R.string.permission_camera), btnClickAction = {
                            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                            intent.data = Uri.fromParts("package", packageName, null)
                            startActivity(intent)
                        })
                    }

                    override fun onComplete(deniedPermissionList: ArrayList<String>) {
                        showToast(getString(R.string.permission_camera))
                    }
                })
    }


    override fun onDestroy() {
        super.onDestroy()
        cameraSource?.release()
        cameraSource = null
    }

    override fun onPause() {
        super.onPause()
        workflowState = CameraWorkflowModel.WorkflowState.NOT_STARTED
        stopCameraPreview()
    }

    override fun onResume() {
        super.onResume()
        // The workflow is stopped before the state is switched, and the processor is attached
        // before DETECTING is set, so detection starts with the current camera's processor.
        workflowModel.stop()
        workflowState = CameraWorkflowModel.WorkflowState.NOT_STARTED

        cameraSource?.let {
            // This is the only place the activity attaches a processor, so a camera created after
            // this resume gets one only at the next resume.
            it.setFrameProcessor(BarcodeProcessor(cameraPreviewGraphic, workflowModel))
        }
        workflowModel.setWorkflowState(CameraWorkflowModel.WorkflowState.DETECTING)
    }


    /** The camera of the scan for QRCodeScannerClickListener (the torch), null before the permission. */
    companion object {
        @JvmStatic
        fun getCameraSource(activity: QRCodeScanningActivity): CameraController? = activity.cameraSource
    }
}
