/*
 * Bottom sheet offering gallery, camera and optional delete actions for a diaper photo.
 * onCreateView inflates the layout, and onActivityCreated, which runs after it, fetches the
 * activity-scoped ProgressViewModel and wires the buttons: gallery and delete go to ClickHandler
 * with codes 0 and 1, and the camera goes to CameraClickListener. onCreateDialog stores the
 * created dialog so the companion's dismissDialog can close it. The companion's openCamera is what
 * the camera listener calls once permission is granted.
 */
package com.zaldetec.babyapp.ui.custom

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.babyapp.overview.ProgressViewModel
import com.zaldetec.babyapp.ui.activites.diapers.DiaperCameraActivity
import kotlinx.android.synthetic.main.fragment_diaper_camera.*

/**
 * View that pops up when diaper camera is initiated
 */
class DiaperCameraBottomSheet : BottomSheetDialogFragment() {


    companion object{

        /**
         * Exposed as a static method for Java callers; it does nothing if onCreateDialog has not
         * yet stored a dialog.
         */
        @JvmStatic
        fun dismissDialog(fragment: DiaperCameraBottomSheet){
            fragment.bottomSheetDialog?.dismiss()
        }

        fun openCamera(fragment: DiaperCameraBottomSheet) {
            // Started from the activity, so the result for request code 1 is delivered to the
            // activity's onActivityResult rather than this fragment's.
            fragment.requireActivity().startActivityForResult(
                Intent(fragment.requireContext(), DiaperCameraActivity::class.java),
                1
            )
        }
    }


    // Assigned in onActivityCreated; reading it earlier throws.
    lateinit var viewModel: ProgressViewModel

    private var bottomSheetDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(requireActivity()).get(ProgressViewModel::class.java)
        gallery.setOnClickListener(ClickHandler(0, this))
        diaperCamera.setOnClickListener(CameraClickListener(this))
        deleteImage.setOnClickListener(ClickHandler(1, this))
        // Null when there are no arguments, and getBoolean gives false for a missing key, so the
        // delete row shows only when remove_icon is explicitly true.
        val removeIcon = arguments?.getBoolean("remove_icon")
        if (removeIcon == true) {
            deleteTv.visibility = View.VISIBLE
            deleteImage.visibility = View.VISIBLE
        } else {
            deleteImage.visibility = View.GONE
            deleteTv.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_diaper_camera, container, false)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog =
            super.onCreateDialog(savedInstanceState)
        // Below API 27 the dialog keeps its default window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            bottomSheetDialog!!.window?.also { window ->
                with(DisplayMetrics()) {
                    window.windowManager.defaultDisplay.getMetrics(this)
                    val transparent: Drawable? = GradientDrawable()
                    val white = GradientDrawable().also {
                        it.shape = GradientDrawable.RECTANGLE
                        it.setColor(Color.WHITE)
                    }
                    // The white layer starts below the screen height, behind the navigation bar
                    window.setBackgroundDrawable(
                        LayerDrawable(
                            arrayOf(transparent, white)
                        ).also {
                            // Layer 1 is pushed down by the display height, for example 2340 px on
                            // a screen 2340 pixels tall. Everything above that point is covered
                            // only by layer 0, which has no colour set.
                            it.setLayerInsetTop(1, this.heightPixels)
                        }
                    )
                }
            }
        }
        return bottomSheetDialog ?: throw NullPointerException()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
