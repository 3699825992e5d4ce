/*
 * Shows the history menu where the user picks a subject (mom, first baby or second baby) and opens
 * a graph or growth screen for it. The subject is restored from the "selected_type" preference in
 * onActivityCreated and applied by updateSelectedType. That method relabels and retags the two
 * feeding cards, sets babyId and writes the choice back on every change. Card listeners read each
 * card's tag and header text at click time, so they follow the last applied subject. openGraph and
 * navigateToGrowthOrProfile pack babyId and labels into a Bundle and start the next activity
 * through the host BaseActivity; updateSelectedType reaches views through requireView, so it may
 * run only while the fragment's view exists.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.ui.activites.history.GraphActivity
import com.zaldetec.babyapp.ui.activites.history.GrowthHistoryActivity
import com.zaldetec.babyapp.ui.activites.profile.BabyProfileActivity
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.BabySelectorPopup
import com.zaldetec.babyapp.util.getActualDate
import com.zaldetec.babyapp.util.getBabyName
import com.zaldetec.babyapp.util.getBabyNameByIndex
import com.zaldetec.babyapp.util.getBabyNumber
import com.zaldetec.babyapp.util.getExpectedDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GraphMenuFragment : ToolbarFragment() {
    /**
     * The default 1 is replaced in onActivityCreated by the value stored under "selected_type",
     * which updateSelectedType keeps in step with this field.
     */
    private var selectedType: Int = 1
    /**
     * Filled from the first or second baby's stored id by updateSelectedType and sent as "baby_id"
     * to every screen opened from here.
     */
    private var babyId: String = ""

    /**
     * One instance shared by both formateMMDDYY calls; each call overwrites its year, month and
     * day, so the result depends only on the string passed in.
     */
    private val calendar: Calendar by lazy { Calendar.getInstance() }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Views are wired later in onActivityCreated, not here.
        return inflater.inflate(R.layout.fragment_graph_menu, container, false)

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Restores the last subject before any listener is set, so the tags and texts the card
        // listeners read are already filled.
        val toolType = AppPreferences.getInt("selected_type", 1)
        updateSelectedType(toolType)



        // Overview clicks go to ActionClickListener with 0 and this fragment rather than to
        // openGraph.
        requireView().findViewById<View>(R.id.overView).setOnClickListener(ActionClickListener(0, this))
        requireView().findViewById<View>(R.id.pumpingView).setOnClickListener {
            // Tag and header are read when clicked, not when the listener is set: for mom this
            // opens graph 2 with the pumping title, for a baby graph 3 with the breastfeeding
            // title.
            openGraph(requireView().findViewById<View>(R.id.pumpingView).tag.toString(), requireView().findViewById<AppCompatTextView>(R.id.pumpingHeaderTv).text.toString())
        }
        requireView().findViewById<View>(R.id.breastfeedView).setOnClickListener {
            // For mom this opens graph 3 with the breastfeeding title, for a baby graph 2 with the
            // bottle feed title.
            openGraph(requireView().findViewById<View>(R.id.breastfeedView).tag.toString(), requireView().findViewById<AppCompatTextView>(R.id.breastfeedHeaderTv).text.toString())
        }
        requireView().findViewById<View>(R.id.diaperView).setOnClickListener {
            // The diaper graph has a fixed id and title whatever the subject.
            openGraph("4", getString(R.string.diaper_graph_header))
        }


        requireView().findViewById<View>(R.id.growthView).setOnClickListener {
            navigateToGrowthOrProfile()
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivToolPopUp).setOnClickListener {
            // Icon and label open the same selector, anchored to the label and given the current
            // type; the chosen type is applied and saved through updateSelectedType.
            BabySelectorPopup.showBabySelector(requireView().findViewById(R.id.tvToolSelected),requireContext(),selectedType){
                updateSelectedType(it)
            }

        }

        requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).setOnClickListener {
            BabySelectorPopup.showBabySelector(requireView().findViewById(R.id.tvToolSelected),requireContext(),selectedType){
                updateSelectedType(it)
            }

        }
        val rightImageSetting = requireView().findViewById<AppCompatImageView>(R.id.toolIvSettings)
        rightImageSetting.setOnClickListener(SettingsClickListener(this))

        val toolText = requireView().findViewById<TextView>(R.id.toolTvTitle)
        toolText.text = getString(R.string.history_header)


        // The toolbar's date paging arrows are hidden; this screen does not page by date.
        requireView().findViewById<AppCompatImageView>(R.id.toolCalNext)
            .apply { visibility = View.GONE }
        requireView().findViewById<AppCompatImageView>(R.id.toolCalPrevious)
            .apply { visibility = View.GONE }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun updateSelectedType(type: Int) {
        // Resets the circle background first because type 3 swaps it for a teal one; without the
        // reset, switching from 3 back to 1 or 2 would keep the teal circle.
        requireView().findViewById<AppCompatImageView>(R.id.ivToolPopUp).setBackgroundResource(R.drawable.sheet_header_circle)
        selectedType = type

        // A type other than 1, 2 or 3 matches no branch: icon, label and babyId keep their old
        // values, while the number is still stored and the baby layout below is applied.
        when (selectedType) {
            1 -> {
                requireView().findViewById<AppCompatImageView>(R.id.ivToolPopUp).setImageResource(R.drawable.ic_women_selected)
                requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).text =
                    getString(R.string.mom)
                // Mom data is not tied to a baby, so graphs opened for mom get an empty baby_id.
                babyId = ""
            }

            2 -> {


                requireView().findViewById<AppCompatImageView>(R.id.ivToolPopUp).setImageResource(R.drawable.baby_white_boy)

                requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).text =
                    AppPreferences.getString("first_baby_name", null)
                babyId = AppPreferences.getString("first_baby_id", null)
            }

            3 -> {

                requireView().findViewById<AppCompatImageView>(R.id.ivToolPopUp)
                    .setBackgroundResource(R.drawable.circle_teal_green)
                requireView().findViewById<AppCompatImageView>(R.id.ivToolPopUp).setImageResource(R.drawable.baby_white_boy)

                requireView().findViewById<AppCompatTextView>(R.id.tvToolSelected).text =
                    AppPreferences.getString("second_baby_name", null)
                babyId = AppPreferences.getString("second_baby_id", null)
            }


        }
        // Update preferences
        AppPreferences.edit { putInt("selected_type", selectedType) }
        // The two feeding cards change meaning by subject: for mom the first is pumping (graph 2)
        // and the second breastfeeding (3); for a baby the first is breastfeeding (3) and the
        // second bottle feeding (2). The tags set here are what openGraph receives.
        if (selectedType == 1) {
            // Overview header and icon are set only for mom; the baby branch leaves them as they
            // were.
            requireView().findViewById<AppCompatTextView>(R.id.overviewHeaderTv).text = getString(R.string.heading_overview_graph)
            requireView().findViewById<AppCompatTextView>(R.id.pumpingHeaderTv).text = getString(R.string.heading_pumping_history)
            requireView().findViewById<AppCompatImageView>(R.id.overViewIcon).setBackgroundResource(R.drawable.ic_overview_graph)
            requireView().findViewById<AppCompatImageView>(R.id.pumpingIcon).setBackgroundResource(R.drawable.ic_dashboard_non_smartpump)
            requireView().findViewById<View>(R.id.pumpingView).tag = "2"
            requireView().findViewById<AppCompatImageView>(R.id.breastfeedIcon).setBackgroundResource(R.drawable.ic_breastfeeding_dashboard)
            requireView().findViewById<AppCompatTextView>(R.id.breastfeedHeaderTv).text = getString(R.string.breastfeed_graph_header)
            requireView().findViewById<View>(R.id.breastfeedView).tag = "3"
            // babyGroup is shown only when a baby is the subject.
            requireView().findViewById<Group>(R.id.babyGroup).visibility = View.GONE
        }else{
            requireView().findViewById<AppCompatImageView>(R.id.pumpingIcon).setBackgroundResource(R.drawable.ic_breastfeeding_dashboard)
            requireView().findViewById<AppCompatTextView>(R.id.pumpingHeaderTv).text = getString(R.string.breastfeed_graph_header)
            requireView().findViewById<View>(R.id.pumpingView).tag = "3"
            requireView().findViewById<AppCompatImageView>(R.id.breastfeedIcon).setBackgroundResource(R.drawable.ic_sheet_bottlefeeding)
            requireView().findViewById<AppCompatTextView>(R.id.breastfeedHeaderTv).text = getString(R.string.bottle_feed_graph_header)
            requireView().findViewById<View>(R.id.breastfeedView).tag = "2"
            requireView().findViewById<Group>(R.id.babyGroup).visibility = View.VISIBLE
        }
    }


    /**
     * id must be a numeric string, or toInt throws NumberFormatException; the host activity must
     * be a BaseActivity, or the cast fails.
     */
    internal fun openGraph(id: String, title: String) {
        val bundle = Bundle()
        bundle.putInt("id", id.toInt())
        bundle.putString("baby_id", babyId)
        bundle.putString("title", title)
        (activity as BaseActivity).startActivityFromLeft(
            GraphActivity::class.java,
            bundle
        )
    }

    /**
     * Opens growth history only when the chosen baby's stored actual date, expected date and
     * gender are all present; otherwise it opens the profile screen with edit_profile and
     * from_growth set.
     */
    internal fun navigateToGrowthOrProfile() {
        val babyNumber = getBabyNumber(babyId)
        // Both dates go through formateMMDDYY, so a blank date stays blank and an unparsable one
        // becomes today's date.
        val expectedDate =
            calendar.formateMMDDYY(getExpectedDate(babyId) as String)
        val actualDate =
            calendar.formateMMDDYY(getActualDate(babyId) as String)
        val bundle = Bundle()
        bundle.putString("baby_id", babyId)
        bundle.putString("baby_name", getBabyName(babyId))
        bundle.putString("actual_date", actualDate)
        bundle.putString("expected_date", expectedDate)


        // Read gender
        val gender =
            if (getBabyNumber(babyId) == 1) AppPreferences.getString("first_baby_gender", "na")
            else AppPreferences.getString("second_baby_gender", "na")
        // Any baby number other than 1 reads the second baby's gender; "na" counts as no gender.
        bundle.putString("baby_gender", gender)

        // Example: for baby 2 with actual_date_2 set but expected_date_2 empty, hasData is false
        // and the profile screen opens instead of growth history.
        val hasData = if (getBabyNumber(babyId) == 1) {
            AppPreferences.getString("actual_date_1", "").isNotBlank() &&
                    AppPreferences.getString("expected_date_1", "").isNotBlank() &&
                    AppPreferences.getString("first_baby_gender", "na") != "na"
        } else {
            AppPreferences.getString("actual_date_2", "").isNotBlank() &&
                    AppPreferences.getString("expected_date_2", "").isNotBlank() &&
                    AppPreferences.getString("second_baby_gender", "na") != "na"
        }
        if (hasData) {
            bundle.putString("title", getString(R.string.growth_history_header))
            (activity as BaseActivity).startActivityFromLeft(
                GrowthHistoryActivity::class.java, bundle
            )
        } else {
            bundle.putBoolean("edit_profile", true)
            bundle.putBoolean("from_growth", true)
            // The name is looked up by babyNumber + 1 and sent under the key first_baby_name,
            // whichever baby is chosen.
            val babyName = getBabyNameByIndex(babyNumber + 1)
            bundle.putString("first_baby_name", babyName)
            (activity as BaseActivity).startActivityFromLeft(
                BabyProfileActivity::class.java, bundle
            )


        }
    }
    /**
     * Turns a "yyyy-MM-dd" string, with an optional trailing Z, into "MMM dd, yyyy" in the default
     * locale; a month of 03 becomes Calendar.MONTH 2, since Calendar counts months from 0. Blank
     * input comes back unchanged. Fewer than three parts, or a non-numeric part such as a time
     * after the day, throws inside the try and yields today's date, resetting this Calendar to
     * now. Out-of-range numbers are not rejected: the default lenient Calendar rolls them into the
     * next month or year.
     */
    fun Calendar.formateMMDDYY(awsDateTime: String): String {
        try {
            if (awsDateTime.isBlank()) return awsDateTime

            val date = awsDateTime.removeSuffix("Z").split("-")
            this.set(Calendar.YEAR, date[0].toInt())
            this.set(Calendar.MONTH, date[1].toInt() - 1)
            this.set(Calendar.DAY_OF_MONTH, date[2].toInt())

            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            return formatter.format(this.time)
        } catch (e: Exception) {
            this.timeInMillis = System.currentTimeMillis()
            val formatter = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            return formatter.format(this.time)
        }
    }

    /** The subject shown: 1 mom, 2 the first baby, 3 the second baby. */
    internal fun getSelectedType(): Int = selectedType

    /** The chosen baby's id; empty while mom is selected. */
    internal fun getBabyId(): String = babyId
}
