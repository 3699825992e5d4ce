/*
 * Header that lets the user pick a date and then a time, and publishes the result to a
 * ToggleViewModel shared across the activity. Tapping the edit icon opens DatePickerFragment. Its
 * listener writes year, month and day into mSelectedDate and opens a time picker. That picker's
 * listener writes hour and minute, marks the model ready, pulls future moments back to now and
 * pushes the millis to the model. Observers on the model then toggle the edit icon and refresh the
 * header, while colours and icons come from the arguments set by newInstance.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService
import com.zaldetec.babyapp.overview.ToggleViewModel as DateTimeViewModel
import com.zaldetec.babyapp.overview.ready
import com.zaldetec.babyapp.ui.activites.BaseActivity
import java.util.Calendar
import java.util.Date

class TimeHeaderFragment : ToolbarFragment() {

    /**
     * Starts at the current moment and is changed in place by both picker listeners, so a date
     * pick keeps the previous hour and minute until the time is set.
     */
    internal val mSelectedDate by lazy { Calendar.getInstance() }

    /**
     * The defaults here and in the next two fields apply only when arguments is null, since getInt
     * returns 0 for a missing key.
     */
    private val bgColorRes by lazy { arguments?.getInt("bg_color") ?: R.color.water_header }

    private val editIconRes by lazy { arguments?.getInt("et_icon") ?: R.drawable.ic_water_edit }

    private val tagIconRes by lazy { arguments?.getInt("t_icon") ?: R.drawable.ic_water_header }


    /**
     * Obtained in onCreate through the activity's ViewModelProvider, so every fragment of that
     * activity sees the same enabled flag and timestamp.
     */
    private lateinit var mDateTimeViewModel : DateTimeViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so view!! finds the inflated layout.
        view!!.findViewById<AppCompatImageView>(R.id.ivHeaderEdit).setOnClickListener {
            showDatePicker()
        }

        // Context.getColor resolves the colour resource to a colour value before it is applied.
        view!!.findViewById<View>(R.id.vBackground).setBackgroundColor(requireActivity().getColor(bgColorRes))
        view!!.findViewById<AppCompatImageView>(R.id.ivHeaderEdit).setImageResource(editIconRes)
        view!!.findViewById<AppCompatImageView>(R.id.ivHeaderTag).setImageResource(tagIconRes)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            mDateTimeViewModel = ViewModelProviders.of(it).get(DateTimeViewModel::class.java)
        }

        // A false flag uses GONE rather than INVISIBLE, so the layout collapses where the edit
        // icon was.
        mDateTimeViewModel.enabled.observe(this, Observer { flag ->
            view!!.findViewById<ImageView>(R.id.ivHeaderEdit).visibility = if (flag) View.VISIBLE else View.GONE
        })

        // Shows the picked moment (time, AM/PM and date) in the header and keeps the date picker
        // starting from it.
        mDateTimeViewModel.timestamp.observe(this, BreastfeedTimeObserver(this))
        mDateTimeViewModel.timestamp.observe(this, Observer { time ->
            if(this::class.java.simpleName.equals("BreastfeedGraph")) {
                view!!.findViewById<AppCompatTextView>(R.id.tvHeaderTitle).text = String.format(context!!.getString(R.string.breastfeed_over_time), context!!.getString(R.string.breast_milk_left), context!!.getString(R.string.bottle_to_baby), context!!.getString(R.string.formula_to_baby))
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_time_header, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("bg_color", bgColorRes)
        outState.putInt("et_icon", editIconRes)
        outState.putInt("t_icon", tagIconRes)
    }

    companion object {

        fun newInstance(bgColor:Int, editIcon:Int, tIcon:Int): TimeHeaderFragment {
            val fragment = TimeHeaderFragment()

            val bundle = Bundle()
            bundle.putInt("bg_color", bgColor)
            bundle.putInt("et_icon", editIcon)
            bundle.putInt("t_icon", tIcon)

            fragment.arguments = bundle
            return fragment
        }
    }

    private fun pushSelectedDateToViewModel(){
        // Updating the model's timestamp is what triggers the header observers registered in
        // onCreate.
        mDateTimeViewModel.updateTimestamp(mSelectedDate.timeInMillis)
    }
    private fun rejectFutureSelection() {
        // For example, if the pick lands an hour after now, a message is shown and mSelectedDate
        // is reset to the current millis before it is pushed; a pick at or before now is kept.
        val calendar = Date()
        if(calendar.before(mSelectedDate.time)){
            weChatAuthService.emailFieldUtils.showMessage(requireActivity() as BaseActivity, this.getString(R.string.cannot_set_future_time), 0, 2)
            val c = Calendar.getInstance()
            this.mSelectedDate.timeInMillis = c.timeInMillis
        }
    }

    private fun showTimePicker() {
        var c = Calendar.getInstance()
        // The time dialog opens at the current hour and minute, not at mSelectedDate's time.
        val tpd = TimePickerDialog.newInstance(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
        tpd.setOnTimeSetListener(timeSetListener)
        tpd.show(childFragmentManager, "time")
    }

    private fun showDatePicker() {
        // c refers to mSelectedDate itself, so the date picker opens on the last chosen day;
        // restrictFutureDate caps the picker at today.
        var c = mSelectedDate
        val dpd = DatePickerFragment.newInstance(
                c[Calendar.DAY_OF_MONTH],
                c[Calendar.MONTH],
                c[Calendar.YEAR],
                restrictFutureDate = true
        )
        dpd.setOnDateSelectedListener(dateSetListener)
        dpd.show(childFragmentManager, "calendar_dashboard")
    }

    private val dateSetListener = object : DatePickerFragment.DateSelectedListener {
        override fun onDateSelected( year: Int, month: Int, day: Int) {

            mSelectedDate.also {
                // The month arrives 0-based from DatePickerDialog and is stored as is in
                // Calendar.MONTH.
                it.set(Calendar.YEAR, year)
                it.set(Calendar.DAY_OF_MONTH, day)
                it.set(Calendar.MONTH, month)
            }

            // The time picker is chained here, so a date pick on its own never reaches the model.
            this@TimeHeaderFragment.showTimePicker()
        }
    }

    private val timeSetListener = object : TimePickerDialog.TimePickerListener {
        override fun onTimeSet(hourOfDay: Int, minute: Int, am_pm:String) {
            mSelectedDate
                    .also {
                        // A 12-hour value is converted by adding 12 for "PM": 3 with "PM" stores
                        // 15, and 3 with "AM" stores 3.
                        it[Calendar.HOUR_OF_DAY] = if (am_pm == "PM") hourOfDay + 12 else hourOfDay
                        it[Calendar.MINUTE] = minute
                    }
            mDateTimeViewModel.ready = true
            // The future check must run before the push, so that observers only ever receive the
            // corrected moment.
            this@TimeHeaderFragment.rejectFutureSelection()
            pushSelectedDateToViewModel()
        }
    }
}
