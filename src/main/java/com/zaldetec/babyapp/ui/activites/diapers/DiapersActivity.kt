/*
 * Runs the screen that logs a new diaper change or edits an existing one. The user picks pee, poo
 * or both, and for poo also a color, a texture and an optional photo; notes and an event time come
 * along too. onCreate creates the view models, registers the observers and the numbered click
 * listeners, and preselects poo. When an EditDiaper extra is present, onCreate replays that
 * entry's type, color, texture and cached image. The companion functions give the Java-side
 * listeners and observers access to private state, and saving or deleting ends by handing input to
 * BabyViewModel and showing the progress bar.
 */
package com.zaldetec.babyapp.ui.activites.diapers

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.data.EditDiaper
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.babyProfileResult
import com.zaldetec.babyapp.overview.deleteBabyEventResult
import com.zaldetec.babyapp.overview.nonSmartPumpLiveData
import com.zaldetec.babyapp.overview.ProgressViewModel
import com.zaldetec.babyapp.overview.ToggleViewModel
import com.zaldetec.babyapp.overview.timestampLiveData
import com.zaldetec.babyapp.overview.values.active
import com.zaldetec.babyapp.overview.values.enabled
import com.zaldetec.babyapp.overview.values.timestamp
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.custom.DiaperCameraBottomSheet
import com.zaldetec.babyapp.ui.dashboard.TimeHeaderFragment
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.formatAwsDateTimeFromMillis
import com.zaldetec.babyapp.util.getActiveBabyId
import com.zaldetec.babyapp.util.getBabyName
import com.zaldetec.babyapp.util.getTextOrNull
import com.zaldetec.babyapp.util.launchFragmentOptional
import app.baby.DiaperChangeActivity
import app.baby.DiaperChangeType
import app.baby.DiaperColor
import app.baby.DiaperTexture
import app.baby.EventDeletion
import app.baby.FeedingType
import kotlinx.android.synthetic.main.activity_diapers.*
import kotlinx.android.synthetic.main.include_toolbar.*
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

class DiapersActivity : BaseActivity() {

    /**
     * Lazy, so the id is fixed for the activity's life. When editing it reuses the entry's id, so
     * the saved event and its cached image path under diaper_img keep that id; otherwise a random
     * UUID is made once.
     */
    private val diaperId by lazy { editDiaper?.id ?: UUID.randomUUID().toString() }
    private val userId by lazy { AppPreferences.instance.getString("user_id", null) }
    private val accentColor by lazy { getColor(R.color.colorAccent) }
    /**
     * A non-null value means edit mode. It decides Delete's visibility, the initial selections,
     * and the comparison made in onBackPressed.
     */
    private val editDiaper by lazy { intent?.getParcelableExtra<EditDiaper>("edit_diaper_change") }
    /**
     * A single tinted drawable instance is set as the background of whichever color circle is
     * chosen. applyColor first resets every circle to white_circle_bg, so only one circle shows
     * it.
     */
    private val tintedBackground by lazy { getDrawable(R.drawable.bg_non_smartpump_timer)?.apply { setTint(getColor(R.color.colorPrimary)) } }
    private val blueBackground by lazy { getDrawable(R.drawable.diaper_blue_cirlce_bg) }
    /**
     * Precedence is an explicit "baby_id" extra first, then the edited entry's baby, then the
     * active baby.
     */
    private val babyId: String by lazy { intent?.extras?.getString("baby_id") ?: editDiaper?.babyId ?: getActiveBabyId() }
    private lateinit var mNetworkViewModel: BabyViewModel
    private lateinit var mDateTimeViewModel: ToggleViewModel
    /**
     * Milliseconds. It stays 0 until setEventTimeOf writes it. saveDiaper formats it into the
     * event time, and updateDiaper uses it only as a fallback.
     */
    private var eventTime = 0L
    /**
     * Written by the click listeners through setPooSelected and setPeeSelected. Together with
     * peeSelected it decides diaperType and whether Save is enabled.
     */
    private var pooSelected = false
    private var peeSelected = false
    /**
     * Set true only at the end of onCreate's edit replay. From then on onBackPressed compares the
     * current state with editDiaper instead of checking for any input.
     */
    private var editing = false
    /**
     * The resolved color int of the chosen poo color, as opposed to the DiaperColor enum kept in
     * color.
     */
    private var colorValue: Int? = null
    private var bitmap: Bitmap? = null
    private var texture: DiaperTexture? = null
    private var color: DiaperColor? = null
    /**
     * Kept so onActivityResult can dismiss the sheet whenever any result comes back.
     */
    private var cameraDialog: DiaperCameraBottomSheet? = null
    /**
     * Holds the action stored by setPendingAction. It starts as an empty lambda, so
     * runPendingAction does nothing before one is set.
     */
    private var onDiscard = {}


    /**
     * Static bridge: Java listeners and observers call these with the activity to reach its
     * private members and super.onBackPressed.
     */
    companion object {
        @JvmStatic
        fun setInputsEnabled(activity: DiapersActivity, inputsEnabled: Boolean, inputsAlpha: Float) {
            activity.apply {
                for (colorImage in listOf(colorBrownIv, colorGreenIv, colorYellowIv, colorBlackIv, colorOrangeIv, colorRedIv, colorWhiteIv)) {
                    colorImage.alpha = inputsAlpha
                    colorImage.isClickable = inputsEnabled
                }
                for (textureImage in listOf(textureSeedyIv, textureWateryIv, texturePebbleIv, textureMucusIv, textureFormedIv, textureChunkedIv, textureFormedIv, textureForthyIv)) {
                    textureImage.alpha = inputsAlpha
                    textureImage.isClickable = inputsEnabled
                }
                for (imageText in listOf(diaperImage, captureImage, ivPoo)) {
                    imageText.alpha = inputsAlpha
                    imageText.isClickable = inputsEnabled
                }
                for (colorText in listOf(textureSeedyTv, textureWateryTv, texturePebbleTv, textureMucusTv, textureFormedTv, textureChunkedTv, textureForthyTv)) {
                    colorText.alpha = inputsAlpha
                    colorText.isClickable = inputsEnabled
                }
                for (c in listOf(selectColorTv, selectTextureTv)) {
                    c.alpha = inputsAlpha
                    c.isClickable = inputsEnabled
                }
            }
        }

        /**
         * Puts the buttons back after a request finishes: Save visible, progress hidden, and
         * Delete shown only in edit mode.
         */
        fun restoreButtons(activity: DiapersActivity) {
            activity.apply {
                mbDelete.visibility = if (editDiaper == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                mbDiapersSave.visibility = View.VISIBLE
                pbWaiting.visibility = View.GONE
            }
        }

        @JvmStatic
        fun showCameraDialog(activity: DiapersActivity) {
            val cameraBottomSheet = DiaperCameraBottomSheet().apply {
                this.arguments = Bundle().apply { putBoolean("remove_icon", false) }
            }
            activity.cameraDialog = cameraBottomSheet
            cameraBottomSheet.show(activity.supportFragmentManager, "diaper_camera")
        }

        /**
         * For POO or BOTH, writes the current photo to the per-entry cache file, logs its size,
         * and keeps the chosen color and texture. For PEE, removes any per-entry image and sends
         * null color and texture, so a pee-only entry carries no poo details. In both cases it
         * then builds the DiaperChangeActivity, gives it to the view model, and shows the progress
         * bar.
         */
        fun saveDiaper(activity: DiapersActivity) {
            activity.apply {


                // The getter is read once so the branch and the builder use the same type.
                val type = diaperType
                val imageKey: String = ""
                val color: DiaperColor?
                val texture: DiaperTexture?
                if (type == DiaperChangeType.POO || type == DiaperChangeType.BOTH) {
                    try {
                        if (bitmap != null) {
                            // The cacheDir on the right is still the activity's cache directory;
                            // the local name shadows it only after this line. Directories are
                            // created on first use.
                            val cacheDir = File(cacheDir.path + "/diaper_img/$userId/$babyId")
                            if (!cacheDir.exists()) cacheDir.mkdirs()
                            val cacheFile = File(cacheDir, diaperId)
                            val fos = FileOutputStream(cacheFile)
                            // JPEG at quality 10 on the 0–100 scale, which keeps the stored file
                            // small.
                            bitmap?.compress(Bitmap.CompressFormat.JPEG, 10, fos)
                            fos.flush()
                            fos.close()
                            val bundle = Bundle()
                            val cacheFileSize = cacheFile.length()
                            // Integer division gives whole KiB, for example 2560 bytes gives 2.
                            val size = cacheFileSize / 1024
                            bundle
                                    .putString("diaper_image_size", size.toString())
                            AnalyticsHelper.withFirebaseAnalytics {
                                logEvent("diaper_image_size", bundle)
                            }
                        }
                    } catch (e: Exception) {
                        // Write failures are printed and swallowed, so the event is still sent
                        // without the cached file.
                        e.printStackTrace()
                    }
                    color = this.color
                    texture = this.texture
                } else {
                    try {
                        val cacheFile = File(cacheDir.path + "/diaper_img/$userId/$babyId/$diaperId")
                        if (cacheFile.exists()) cacheFile.delete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    color = null
                    texture = null
                }

                // The event time goes out in the format produced by formatAwsDateTimeFromMillis,
                // and the id is diaperId, so an edited entry keeps its id.
                mNetworkViewModel.setSmartPumpInput(
                        DiaperChangeActivity.builder()
                                .setBabyId(babyId)
                                .setDiaperChangeType(type)
                                .setNotes(etDiapersNotes.getTextOrNull())
                                .setDiaperColor(color)
                                .setDiaperTexture(texture)
                                .setImage(imageKey)
                                .setEventTime(formatAwsDateTimeFromMillis(eventTime))
                                .setId(diaperId)
                                .setActivityType(FeedingType.DIAPER_CHANGE)
                )
                hideSaveAndShowProgress()


            }
        }

        /**
         * Does nothing unless editing. It deletes the per-entry image and asks the view model to
         * delete the event. The time it passes is the stored entry's own time, falling back to
         * eventTime when that formats to null.
         */
        fun updateDiaper(activity: DiapersActivity) {
            activity.apply {
                editDiaper?.let { editDiaper ->
                    deleteCachedImage()
                    mNetworkViewModel.setDeleteBabyEventInput(listOf(
                            Pair("event_builder",
                                    EventDeletion.builder().setEventId(editDiaper.id).setActivityType(FeedingType.DIAPER_CHANGE).setBabyId(babyId)),
                            Pair("event_time", formatAwsDateTimeFromMillis(editDiaper.eventTime) ?: formatAwsDateTimeFromMillis(eventTime)),
                            Pair("baby_id", babyId)
                    ))
                    hideSaveAndShowProgress()
                }
            }
        }

        /*
         * The click handlers (DiapersActivityClickListener, in Java), listeners and observers of
         * this screen reach it through these.
         */

        @JvmStatic
        fun selectTexture(activity: DiapersActivity, texture: DiaperTexture, drawable: Int, icon: AppCompatImageView, label: AppCompatTextView) =
            activity.applyTexture(texture, drawable, icon, label)

        /**
         * Forwards to applyColor, which highlights the circle and tints the poo preview.
         */
        @JvmStatic
        fun selectColor(activity: DiapersActivity, color: DiaperColor, colorRes: Int, view: AppCompatImageView) =
            activity.applyColor(color, colorRes, view)

        /**
         * Only stores the flag; callers follow up with updateSaveEnabledFor to refresh Save.
         */
        @JvmStatic
        fun setPeeSelected(activity: DiapersActivity, selected: Boolean) {
            activity.peeSelected = selected
        }

        /**
         * Only stores the flag; callers follow up with updatePooButtonStateFor.
         */
        @JvmStatic
        fun setPooSelected(activity: DiapersActivity, selected: Boolean) {
            activity.pooSelected = selected
        }

        @JvmStatic
        fun updateSaveEnabledFor(activity: DiapersActivity) = activity.updateSaveEnabled()

        @JvmStatic
        fun updatePooButtonStateFor(activity: DiapersActivity) = activity.updatePooButtonState()

        /** The color of the chosen poo color, or null when none is chosen. */
        @JvmStatic
        fun colorValueOf(activity: DiapersActivity): Int? = activity.colorValue

        /** The photo taken or picked for this entry, or null. */
        @JvmStatic
        fun bitmapOf(activity: DiapersActivity): Bitmap? = activity.bitmap

        /** The back handling of BaseActivity, without the question about unsaved changes. */
        @JvmStatic
        fun invokeSuperOnBackPressed(activity: DiapersActivity) = activity.invokeSuperBackPressed()

        /**
         * Lets observers and listeners send requests through this screen's view model.
         */
        fun networkViewModelOf(activity: DiapersActivity): BabyViewModel = activity.mNetworkViewModel

        fun babyIdOf(activity: DiapersActivity): String = activity.babyId

        fun eventTimeOf(activity: DiapersActivity): Long = activity.eventTime

        /**
         * The only writer of eventTime in the shown code.
         */
        fun setEventTimeOf(activity: DiapersActivity, eventTime: Long) {
            activity.eventTime = eventTime
        }

        /** Hides Save and Delete and shows the progress bar while a request runs. */
        fun showProgressOf(activity: DiapersActivity) = activity.hideSaveAndShowProgress()

        /** Keeps [action] to run once the baby has been found on the server. */
        fun setPendingAction(activity: DiapersActivity, action: () -> Unit) {
            // The action set here runs later through runPendingAction.
            activity.onDiscard = action
        }

        /** Runs the action kept by setPendingAction (the save or the delete). */
        fun runPendingAction(activity: DiapersActivity) = activity.onDiscard.invoke()

    }

    /**
     * Maps the two flags to a type. Both false also yields BOTH, but Save is disabled in that
     * state by updateSaveEnabled and updatePooButtonState.
     */
    private val diaperType: DiaperChangeType
        get() = when {
            pooSelected && peeSelected -> DiaperChangeType.BOTH
            pooSelected -> DiaperChangeType.POO
            peeSelected -> DiaperChangeType.PEE
            else -> DiaperChangeType.BOTH
        }


    /**
     * Every result first closes the camera sheet. Requests 1 and 43 read the shared images/diaper
     * file that the sheet writes. Request 2 handles a gallery pick through the content resolver.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cameraDialog?.dismiss()
        when (requestCode) {

            1 -> {
                if (resultCode == RESULT_OK && data != null) {
                    val extras = data.extras
                    // Is_loaded true means a photo is already in images/diaper; decoding it here
                    // both shows it and sets bitmap.
                    if (extras?.getBoolean("Is_loaded") == true) {
                        try {
                            val selectedImage = BitmapFactory.decodeFile(cacheDir.path + "/images/" + "diaper")
                            showDiaperImage(selectedImage)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }


            // No result code check here: the dialog also reports image removal
            43 -> {
                if (data != null) {
                    val extras = data.extras
                    extras?.let {
                        // Is_loaded false means the photo was removed: the per-entry file and
                        // bitmap are cleared and the placeholder icon, background and padding come
                        // back.
                        if (extras.getBoolean("Is_loaded")) {
                            val localPath = cacheDir.path + "/images/" + "diaper"
                            val inputStream = FileInputStream(File(localPath))
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = false
                            options.outWidth = 50
                            options.outHeight = 50
                            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                            // Stored even when decoding returns null, so a failed decode also
                            // clears the previous photo.
                            this.bitmap = bitmap
                            bitmap?.let { showDiaperImage(it) }
                        } else {
                            deleteCachedImage()
                            this.bitmap = null
                            diaperImage.setBackgroundColor(getColor(R.color.diaper_background))
                            diaperImage.setPadding(16, 16, 16, 16)
                            diaperImage.setImageDrawable(getDrawable(R.drawable.ic_icon_diaper_selection))
                        }
                    }
                }

            }
            2 ->
                if (resultCode == RESULT_OK && data != null) {
                    val selectedImage = data.data
                    if (selectedImage != null) {
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = false
                        options.outWidth = 50
                        options.outHeight = 50
                        // Reads the picked image through the content resolver and, when it
                        // decodes, copies it into images/diaper with the same JPEG settings, so
                        // later sheet results read this image.
                        val image = BitmapFactory.decodeStream(contentResolver.openInputStream(selectedImage), null, options)
                        if (image != null) {
                            saveBitmapToCache(image)
                            showDiaperImage(image)
                        }
                        if (selectedImage.path != null) {
                            val filePath = data.data
                            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                            val cursor = contentResolver.query(filePath!!, filePathColumn, null, null, null)
                            val hasRow = cursor?.moveToFirst() == true
                            val columnIndex = cursor?.getColumnIndex(filePathColumn[0]) ?: -1
                            val picturePath = if (hasRow && columnIndex >= 0) cursor?.getString(columnIndex) else null
                            cursor?.close()
                        }
                    }
                }

        }
    }

    /**
     * Uses the same per-entry path as saveDiaper, so it removes exactly the file saved for this
     * diaperId. Failures are only printed.
     */
    private fun deleteCachedImage() {
        try {
            val cacheFile = File(cacheDir.path + "/diaper_img/$userId/$babyId/$diaperId")
            if (cacheFile.exists()) cacheFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In edit mode, shows the image saved for this entry, copies it into images/diaper, and stores
     * it on editDiaper. The entry built in onBackPressed then holds the same bitmap as the
     * original, and the comparison there can still match when nothing changed.
     */
    private fun loadDiaperImage() {
        val path = cacheDir.path + "/diaper_img/$userId/$babyId/$diaperId"
        val file = File(path)
        try {
            if (file.exists()) {
                val selectedImage = BitmapFactory.decodeFile(path)
                showDiaperImage(selectedImage)
                saveBitmapToCache(selectedImage)
                editDiaper?.diaperImage = selectedImage
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * In edit mode, rebuilds an EditDiaper from the current state and leaves without asking only
     * when it equals the original. For a new entry, it asks when a type is selected or the notes
     * have text, and otherwise leaves.
     */
    override fun onBackPressed() {
        if (editing) {
            val diaper = EditDiaper(babyId, diaperId, diaperType, etDiapersNotes.getTextOrNull(), eventTime, color, texture, bitmap)
            if (diaper == editDiaper) {
                super.onBackPressed()
            } else {
                showDiscardDialog()
            }
        } else if (pooSelected || peeSelected || weChatAuthService.hasText(etDiapersNotes)) {
            showDiscardDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The callback passed last calls super.onBackPressed, the inherited handler. That bypasses
     * this class's override, so the discard question is not asked a second time.
     */
    private fun showDiscardDialog() {
        showAlertDialog(getString(R.string.alert_message_clear_diaper), null,
                getString(R.string.btn_save_continue), getString(R.string.cancel),
                null, { super.onBackPressed() })
    }

    /**
     * Order matters: view models and the header fragment come first, then observers and click
     * listeners. Poo is preselected before any edit replay, so the replay can override it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_diapers)
        mDateTimeViewModel = ViewModelProviders.of(this).get(ToggleViewModel::class.java)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)
        // Obtained only to create the ProgressViewModel in this activity's store, so later lookups
        // with this activity as owner get the same instance.
        ViewModelProviders.of(this).get(ProgressViewModel::class.java)
        launchFragmentOptional(R.id.flDiapersTimeHeader,
                TimeHeaderFragment.newInstance(R.color.water_header, R.drawable.ic_water_edit, R.drawable.ic_diaper_header))
        // Defaults for the time header: enabled, active, and now. In edit mode, timestamp is
        // replaced further down with the entry's time.
        mDateTimeViewModel.enabled = true
        mDateTimeViewModel.active = true
        mDateTimeViewModel.timestamp = System.currentTimeMillis()

        setUpToolbar(toolbar, true, R.color.white, getString(R.string.toolbar_title_log_diapers), R.color.water_header)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        window.statusBarColor = getColor(R.color.water_header)

        mNetworkViewModel.babyProfileResult.observe(this, GetBabyObserver(this))
        mDateTimeViewModel.timestampLiveData.observe(this, TimestampObserver(this))
        mNetworkViewModel.nonSmartPumpLiveData.observe(this, CreateDiaperObserver(this))
        mNetworkViewModel.deleteBabyEventResult.observe(this, DiapersResultObserver(this))

        // Each integer picks the action DiapersActivityClickListener runs. The codes 0–25 are each
        // used once across these 26 views.
        rbPee.setOnClickListener(DiapersActivityClickListener(10,this))

        rbPoo.setOnClickListener(DiapersActivityClickListener(18,this))

        rbBoth.setOnClickListener(DiapersActivityClickListener(19,this))

        textureSeedyIv.setOnClickListener(DiapersActivityClickListener(20,this))

        textureSeedyTv.setOnClickListener(DiapersActivityClickListener(21,this))

        textureWateryIv.setOnClickListener(DiapersActivityClickListener(22,this))

        textureWateryTv.setOnClickListener(DiapersActivityClickListener(23,this))

        texturePebbleIv.setOnClickListener(DiapersActivityClickListener(24,this))

        texturePebbleTv.setOnClickListener(DiapersActivityClickListener(25,this))

        textureMucusIv.setOnClickListener(DiapersActivityClickListener(0,this))

        textureMucusTv.setOnClickListener(DiapersActivityClickListener(1,this))

        textureChunkedIv.setOnClickListener(DiapersActivityClickListener(2,this))

        textureChunkedTv.setOnClickListener(DiapersActivityClickListener(3,this))

        textureFormedIv.setOnClickListener(DiapersActivityClickListener(4,this))

        textureFormedTv.setOnClickListener(DiapersActivityClickListener(5,this))

        textureForthyIv.setOnClickListener(DiapersActivityClickListener(6,this))

        textureForthyTv.setOnClickListener(DiapersActivityClickListener(7,this))

        colorBrownIv.setOnClickListener(DiapersActivityClickListener(8,this))

        colorGreenIv.setOnClickListener(DiapersActivityClickListener(9,this))

        colorYellowIv.setOnClickListener(DiapersActivityClickListener(11,this))

        colorBlackIv.setOnClickListener(DiapersActivityClickListener(12,this))

        colorOrangeIv.setOnClickListener(DiapersActivityClickListener(13,this))

        colorRedIv.setOnClickListener(DiapersActivityClickListener(14,this))

        colorWhiteIv.setOnClickListener(DiapersActivityClickListener(15,this))

        diaperImage.setOnClickListener(DiapersActivityClickListener(16,this))

        captureImage.setOnClickListener(DiapersActivityClickListener(17,this))

        // Delete and Save have their own listeners, which reach this screen through the companion
        // bridge.
        mbDelete.setOnClickListener(DeleteClickListener(this))

        mbDiapersSave.setOnClickListener(SaveClickListener(this))

        etDiapersNotes.setOnTouchListener(NotesTouchListener(this))

        // A new entry starts as poo. updatePooButtonState then sets Save to match the flags.
        rbPoo.performClick()
        updatePooButtonState()

        // Replays the stored entry. The flags are set directly and the Save state refreshed, then
        // the matching radio is clicked so its listener runs too. POO and BOTH also load the
        // cached photo.
        editDiaper?.let { editDiaper ->
            when (editDiaper.diaperType) {
                DiaperChangeType.PEE -> {
                    peeSelected = true
                    updateSaveEnabled()
                    rbPee.performClick()
                }
                DiaperChangeType.POO -> {
                    pooSelected = true
                    updatePooButtonState()
                    rbPoo.performClick()
                    loadDiaperImage()
                }
                DiaperChangeType.BOTH -> {
                    pooSelected = true
                    peeSelected = true
                    updateSaveEnabled()
                    updatePooButtonState()
                    rbBoth.performClick()
                    loadDiaperImage()
                }
                else -> {
                }
            }
            editing = true
            // Replaces the current-time default set above with the entry's own time.
            mDateTimeViewModel.timestamp = editDiaper.eventTime
            etDiapersNotes.setText(editDiaper.notes)
            // Shown directly, since restoreButtons only runs after a request.
            mbDelete.visibility = View.VISIBLE

            // Reapplied through applyColor, so the circle highlight, ivPoo tint and colorValue all
            // match the stored color; other values leave them unset.
            when (editDiaper.color) {
                DiaperColor.BROWN -> applyColor(DiaperColor.BROWN, R.color.poo_brown, colorBrownIv)
                DiaperColor.GREEN -> applyColor(DiaperColor.GREEN, R.color.poo_green, colorGreenIv)
                DiaperColor.YELLOW -> applyColor(DiaperColor.YELLOW, R.color.poo_yellow, colorYellowIv)
                DiaperColor.BLACK -> applyColor(DiaperColor.BLACK, R.color.poo_black, colorBlackIv)
                DiaperColor.ORANGE -> applyColor(DiaperColor.ORANGE, R.color.poo_orange, colorOrangeIv)
                DiaperColor.RED -> applyColor(DiaperColor.RED, R.color.poo_red, colorRedIv)
                DiaperColor.WHITE -> applyColor(DiaperColor.WHITE, R.color.poo_white, colorWhiteIv)
                else -> {
                }
            }
            // Reapplied through applyTexture, with the drawable and views that belong to each
            // texture; other values leave texture unset.
            when (editDiaper.texture) {
                DiaperTexture.SEEDY -> applyTexture(DiaperTexture.SEEDY, R.drawable.ic_poo_seedy, textureSeedyIv, textureSeedyTv)
                DiaperTexture.WATERY -> applyTexture(DiaperTexture.WATERY, R.drawable.ic_poo_watery, textureWateryIv, textureWateryTv)
                DiaperTexture.PEBBLE -> applyTexture(DiaperTexture.PEBBLE, R.drawable.ic_poo_pebble, texturePebbleIv, texturePebbleTv)
                DiaperTexture.SLIMEY_MUCUS -> applyTexture(DiaperTexture.SLIMEY_MUCUS, R.drawable.ic_poo_slimey_mucus, textureMucusIv, textureMucusTv)
                DiaperTexture.FORMED -> applyTexture(DiaperTexture.FORMED, R.drawable.ic_poo_formed, textureFormedIv, textureFormedTv)
                DiaperTexture.CHUNKY -> applyTexture(DiaperTexture.CHUNKY, R.drawable.ic_poo_chunky, textureChunkedIv, textureChunkedTv)
                DiaperTexture.FROTHY -> applyTexture(DiaperTexture.FROTHY, R.drawable.ic_poo_forthy, textureForthyIv, textureForthyTv)
                else -> {
                }
            }
        }
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            // When opened from a shortcut, briefly shows which baby the entry is for.
            if (extras != null && extras.getBoolean("is_from_shortcut", false)) {
                val babyName = getBabyName(babyId)
                Toast.makeText(this , babyName, Toast.LENGTH_LONG).show()
            }
        }
        AnalyticsHelper.withFirebaseAnalytics {
            logEvent("sessions_baby_new_diaper", null)
        }
    }

    /**
     * The background is the same in both branches. Save is enabled whenever poo is selected, and
     * disabled only when neither flag is set; with only pee selected it is left unchanged.
     */
    private fun updatePooButtonState() {
        if (pooSelected) {
            ivPoo.background = this.getDrawable(R.drawable.diaper_circle_background)
            mbDiapersSave.isEnabled = true
        } else {
            ivPoo.background = this.getDrawable(R.drawable.diaper_circle_background)
            if (!peeSelected) {
                mbDiapersSave.isEnabled = false
            }
        }
    }

    /**
     * Mirror of updatePooButtonState: pee enables Save, neither flag disables it, and poo-only
     * leaves it unchanged. Together the two keep Save off only when nothing is selected.
     */
    private fun updateSaveEnabled() {
        if (peeSelected) {
            mbDiapersSave.isEnabled = true
        } else if (!pooSelected) {
            mbDiapersSave.isEnabled = false
        }
    }

    /**
     * Save becomes INVISIBLE and keeps its space, while Delete becomes GONE. restoreButtons
     * reverses this.
     */
    private fun hideSaveAndShowProgress() {
        mbDiapersSave.visibility = View.INVISIBLE
        mbDelete.visibility = View.GONE
        pbWaiting.visibility = View.VISIBLE
    }

    /**
     * Always overwrites the single shared file images/diaper, not the per-entry one. That is the
     * file the camera sheet results are read from.
     */
    private fun saveBitmapToCache(bitmap: Bitmap) {
        try {
            val cacheDir = File(cacheDir.path + "/images")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val cacheFile = File(cacheDir, "diaper")
            val fos = FileOutputStream(cacheFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the placeholder background and padding, and records the image in bitmap. saveDiaper
     * writes that bitmap to the per-entry file, and onBackPressed compares it.
     */
    private fun showDiaperImage(image: Bitmap) {
        diaperImage.background = null
        diaperImage.setPadding(0, 0, 0, 0)
        diaperImage.setImageBitmap(image)
        this.bitmap = image
    }

    /**
     * Resets all seven circles to white first, so only the chosen one gets tintedBackground. The
     * chosen color tints ivPoo through a color filter and is stored both as the enum and as the
     * resolved int.
     */
    private fun applyColor(diaperColor: DiaperColor, colorRes: Int, view: AppCompatImageView) {
        this.color = null
        ivPoo.background = this.getDrawable(R.drawable.diaper_circle_background)
        for (circleView in listOf(colorBrownIv, colorGreenIv, colorYellowIv, colorBlackIv, colorOrangeIv, colorWhiteIv, colorRedIv)) {
            circleView.background = this.getDrawable(R.drawable.white_circle_bg)
        }
        this.color = diaperColor
        colorValue = getColor(colorRes)
        ivPoo.setColorFilter(getColor(colorRes))
        view.background = tintedBackground
    }

    /**
     * Resets all seven icons and labels to the neutral look, then highlights the chosen pair. For
     * example, FROTHY puts ic_poo_forthy in ivPoo and gives textureForthyIv the blue circle with a
     * white tint, with its label in the accent color.
     */
    private fun applyTexture(diaperTexture: DiaperTexture, drawable: Int, icon: AppCompatImageView, textView: AppCompatTextView) {
        texture = null
        ivPoo.setImageBitmap(null)
        for (imageView in listOf(textureSeedyIv, textureWateryIv, texturePebbleIv, textureMucusIv, textureFormedIv, textureChunkedIv, textureForthyIv)) {
            imageView.background = this.getDrawable(R.drawable.white_circle_bg)
            imageView.setColorFilter(getColor(R.color.diaper_texture_img_color))
        }
        for (tv in listOf(textureSeedyTv, textureWateryTv, texturePebbleTv, textureMucusTv, textureFormedTv, textureChunkedTv, textureForthyTv)) {
            tv.setTextColor(getColor(R.color.title))
        }
        texture = diaperTexture
        ivPoo.setImageResource(drawable)
        icon.background = blueBackground
        textView.setTextColor(accentColor)
        icon.setColorFilter(getColor(R.color.white))
    }

    /**
     * Exists because companion code cannot call super.onBackPressed on the activity;
     * invokeSuperOnBackPressed reaches it through here.
     */
    private fun invokeSuperBackPressed() {
        super.onBackPressed()
    }
}
