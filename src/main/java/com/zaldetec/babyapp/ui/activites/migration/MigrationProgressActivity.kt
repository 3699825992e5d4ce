/*
 * Shows a full-screen waiting view while a migration runs. A Timer moves a highlighted icon
 * through five positions every two seconds, rebuilding the icon row on the UI thread, while
 * babyList from BabyViewModel is watched by ProgressStateObserver. Unless a saved preference
 * already allows continuing, a MigrationCheckRunnable is posted on a main-thread handler ten
 * seconds after onCreate, and the companion can post another. onDestroy cancels the timer and
 * drops pending posts.
 */
package com.zaldetec.babyapp.ui.activites.migration

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.overview.babyList
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.AnalyticsHelper
import com.zaldetec.babyapp.util.AppPreferences
import kotlinx.android.synthetic.main.activity_in_progress_migration.*
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class MigrationProgressActivity : BaseActivity() {
    /**
     * Private flag reached from outside only through the companion's setter and getter, which take
     * the activity as an argument.
     */
    private var migrationInProgress: Boolean = false
    private var progressTimer: Timer? = null
    /**
     * Bound to the main looper, so posted runnables run on the UI thread; onDestroy clears every
     * callback it holds.
     */
    private val redirectHandler = Handler(Looper.getMainLooper())
    private lateinit var mNetworkViewModel: BabyViewModel

    /**
     * 10 * 1000 = 10,000 ms, the wait before each MigrationCheckRunnable runs.
     */
    private val redirectDelayMillis: Long = 10 * 1000

    companion object {

        fun setMigrationInProgress(activity: MigrationProgressActivity, value: Boolean) {
            activity.migrationInProgress = value
        }

        fun isMigrationInProgress(activity: MigrationProgressActivity): Boolean {
            return activity.migrationInProgress
        }
        /**
         * Nothing removes an earlier pending post first, so two calls queue two checks.
         */
        fun scheduleRedirect(activity: MigrationProgressActivity) {
            activity.redirectHandler.postDelayed(
                    MigrationCheckRunnable(activity),
                    activity.redirectDelayMillis
            )
        }
    }

    /**
     * grayIcons must list the same five items in the same order, since showProgressItem reads both
     * arrays by the same position.
     */
    private val highlightedIcons:Array<Int> = arrayOf(
        R.drawable.ic_baby_white,
        R.drawable.ic_pump_white,
        R.drawable.ic_mother_baby_white,
        R.drawable.ic_water_glass_white,
        R.drawable.ic_milk_bottle_white
    )

    private val grayIcons:Array<Int> = arrayOf(R.drawable.ic_baby_gray, R.drawable.ic_pump_gray, R.drawable.ic_mother_baby_gray, R.drawable.ic_water_glass_gray, R.drawable.ic_milk_bottle_gray)

    /**
     * Pixel sizes set in onCreate from the screen width; they stay 0 until then.
     */
    private var grayImageSize:Int = 0
    private var highlightedImageSize:Int = 0
    private var itemFrameSize:Int = 0

    fun getHighlightedIcons():Array<Int>{
        return highlightedIcons
    }

    /** The view model that polls the profile (and with it the migration state). */
    fun getNetworkViewModel(): BabyViewModel = mNetworkViewModel

    /** Runs the migration check again after the delay (see the companion's scheduleRedirect). */
    fun scheduleRedirect() = Companion.scheduleRedirect(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_in_progress_migration)
        mNetworkViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)
        // Show Loading at start
        progressText.text = resources.getString(R.string.migration_in_progress_loading)
        bottomText.text = resources.getString(R.string.migration_user_disclaimer)
        // count is a mutable holder captured by the TimerTask; after scheduling, only the timer
        // thread changes it, and index copies it before the UI post. With length 5 the ticks show
        // 0, 1, 2, 3, 4, then 0 again, every 2000 ms from no initial delay.
        val length = 5
        val count = Ref.IntRef()
        count.element = 0
        object : TimerTask() {
            override fun run() {
                val index = count.element
                // Views can only be touched on the UI thread; this post runs after onCreate
                // returns, by which time the image sizes below are set.
                runOnUiThread { showProgressItem(index) }
                count.element++
                if (count.element >= length) {
                    count.element = 0
                }
            }
        }.also { progressTimer = Timer().apply { scheduleAtFixedRate(it, 0, 2000) } }

        mbContinue.setOnClickListener(HomeNavigationClickListener(this@MigrationProgressActivity))

        // With the preference set, the user continues by hand and no automatic check is posted;
        // otherwise the button stays hidden until the delayed check.
        if (AppPreferences.getBoolean("show_continue_migration", false)) {
            mbContinue.visibility = View.VISIBLE
        }
        else {
            redirectHandler.postDelayed(
                MigrationCheckRunnable(this),
                redirectDelayMillis
            )
            mbContinue.visibility = View.INVISIBLE
        }

        AnalyticsHelper.withFirebaseAnalytics(MigrationAnalyticsNoOp2.instance)

        val display = (this@MigrationProgressActivity).windowManager.defaultDisplay
        // Sizes are fractions of the screen width truncated to whole pixels; a width of 1080 gives
        // 62 (gray icon), 104 (highlighted icon) and 202 (item frame).
        val screenWidth:Double = display.width.toDouble()
        grayImageSize = (screenWidth*0.05833).toInt()
        highlightedImageSize = (screenWidth*0.0972).toInt()
        itemFrameSize = (screenWidth*0.1872).toInt()

        mNetworkViewModel.babyList.observe(this, ProgressStateObserver(this))
        bottomText.movementMethod = ScrollingMovementMethod()
    }

    override fun onDestroy() {
        // Stopping the timer ends further redraw posts, and clearing the handler drops a pending
        // MigrationCheckRunnable.
        progressTimer?.cancel()
        progressTimer = null
        redirectHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Rebuilds the whole row each call: the container is emptied, then one item is inflated per
     * position. The position equal to index gets the white icon at the larger size over a polygon
     * background; the others get the gray icon at the smaller size, all in frames of
     * itemFrameSize. An index outside 0..4 leaves every item gray.
     */
    fun showProgressItem(index: Int) {
        progress_img_Container.removeAllViews()
        for (drawableResId in highlightedIcons.indices) {
            val view: View
            if (drawableResId == index) { // add white image on selection
                val prImgId:Int = highlightedIcons[drawableResId]
                view = LayoutInflater.from(this)
                        .inflate(R.layout.migration_inprogress_item, progress_img_Container, false)
                val frameLayout: FrameLayout = view.findViewById<View>(R.id.migr_inpr_item_frame) as FrameLayout
                val imageView: ImageView = view.findViewById<View>(R.id.progress_img) as ImageView
                frameLayout.setBackgroundResource(R.drawable.ic_polygon)
                val frameProperties = frameLayout.layoutParams
                frameProperties.height = itemFrameSize
                frameProperties.width = itemFrameSize
                frameLayout.layoutParams=frameProperties
                val imageProperties = imageView.layoutParams
                imageProperties.height=highlightedImageSize
                imageProperties.width=highlightedImageSize
                imageView.layoutParams=imageProperties
                imageView.setImageResource(prImgId)
            } else { // add gray image for the other items
                val prImgId:Int = grayIcons[drawableResId]
                view = LayoutInflater.from(this).inflate(R.layout.migration_inprogress_item, progress_img_Container, false)
                val frameLayout : FrameLayout = view.findViewById<View>(R.id.migr_inpr_item_frame) as FrameLayout
                val imageView:ImageView = view.findViewById<View>(R.id.progress_img) as ImageView
                val frameProperties = frameLayout.layoutParams
                frameProperties.height = itemFrameSize
                frameProperties.width = itemFrameSize
                frameLayout.layoutParams=frameProperties
                val imageProperties = imageView.layoutParams
                imageProperties.height = grayImageSize
                imageProperties.width = grayImageSize
                imageView.layoutParams=imageProperties
                imageView.setImageResource(prImgId)
            }
            progress_img_Container.addView(view)
        }
    }
}
