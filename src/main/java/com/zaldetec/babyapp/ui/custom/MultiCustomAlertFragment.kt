/*
 * Dialog fragment asking whether to delete the current event or all events. The listeners and the
 * flag that enables the all-events option live in the companion object. They are therefore shared
 * by every instance and must be set before the dialog reaches onActivityCreated. There a single
 * BooleanRef, starting false, is handed to both RadioCheckedListener, which writes it, and
 * PositiveClickListener, which passes it to the option listener. NegativeClickListener calls the
 * cancel listener instead, and both buttons dismiss the dialog.
 */
package com.zaldetec.babyapp.ui.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.utils.Logger
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.dialog_multi_custom_alert.*

class MultiCustomAlertFragment : BaseDialogFragment() {


    companion object {
        /**
         * Companion fields outlive any one dialog: a listener stays set, and keeps what it
         * references reachable, until it is replaced with another value or null.
         */
        private var optionListener: OnOptionSelectedListener? = null
        private var cancelListener: OnCancelListener? = null
        private var deleteAllEnabled: Boolean = false

        fun setDeleteAllEnabled(value: Boolean) {
            deleteAllEnabled = value
        }


        fun getCancelListener(): OnCancelListener? {
            return cancelListener
        }

        fun setCancelListener(listener: OnCancelListener?) {
            cancelListener = listener
        }

        fun getOptionListener(): OnOptionSelectedListener? {
            return optionListener
        }

        fun setOptionListener(listener: OnOptionSelectedListener?) {
            optionListener = listener
        }


    }

    interface OnOptionSelectedListener {
        fun onOptionSelected(deleteAll: Boolean)
    }

    interface OnCancelListener {
        fun onCancel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val msg = "On Activity$dialog"
        Logger.log("DATA", msg)
        // The flag defaults to false, so the all-events choice is hidden unless
        // setDeleteAllEnabled(true) was called first.
        if (!deleteAllEnabled){
            val deleteAll = rbDeleteAllEvents
            deleteAll.visibility = View.GONE
        }
        // Without a title argument, the layout's own title text is left in place.
        arguments?.let {
            val title = it.getString("title")
            title?.let {
                val alertTitle = tvAlertTitle
                alertTitle.text = title
            }
        }
        // Pressing the positive button without touching the radio group therefore reports
        // deleteAll as false.
        val deleteAll = Ref.BooleanRef()
        deleteAll.element = false
        btPositive?.setOnClickListener(PositiveClickListener(this, deleteAll))
        btNegative?.setOnClickListener(NegativeClickListener(this))
        rbgSelectDeleteAction.setOnCheckedChangeListener(RadioCheckedListener(this, deleteAll))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =  inflater.inflate(R.layout.dialog_multi_custom_alert, container, false)
        setStyle(DialogFragment.STYLE_NO_INPUT, R.style.Theme_CustomAlertDialog)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
