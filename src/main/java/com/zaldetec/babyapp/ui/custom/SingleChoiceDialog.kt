/*
 * Builds a dialog from three arguments (title, items, current selection) stored in a Bundle, while
 * the callbacks sit in static companion fields. Each newInstance overload sets its own pair of
 * fields and nulls the other pair, so only one callback style is ever active. onViewCreated turns
 * each item into a RadioButton whose id is its index plus one, checks the item equal to the
 * selection, and ties OK's enabled state to the group's checked id. OK maps that id back to an
 * index, and both the Cancel button and system cancellation go through notifyCanceled.
 */
package com.zaldetec.babyapp.ui.custom

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton

/**
 * Lets the user pick one item of a list (baby, gender, country, repeat, activity...).
 *
 * The item equal to the current selection starts checked. OK reports the checked item (its index
 * to a [GenderSelectListener], the item itself to an [OnDialogListener]) and is enabled only once
 * an item is checked. Cancel, Back or a touch outside run the cancel listener. Like the app's
 * other pickers the listeners are kept on the companion: the last factory call sets them.
 */
class SingleChoiceDialog : BaseDialogFragment() {

    /**
     * Receives the index of the chosen item. Callers implement one of the four methods; each
     * default passes the call on to the next, so the one implemented is reached once.
     */
    interface GenderSelectListener {
        /**
         * A caller that overrides only onGenderSelected still receives onSelect(2) through
         * onSelected and onItemSelected. Overriding an earlier method stops the chain there.
         */
        fun onSelect(index: Int) {
            onSelected(index)
        }

        fun onSelected(index: Int) {
            onItemSelected(index)
        }

        fun onItemSelected(index: Int) {
            onGenderSelected(index)
        }

        fun onGenderSelected(index: Int) {}
    }

    /** Runs when the dialog is cancelled (either method; onCancel passes on to onDismiss). */
    interface CancelListener {
        /**
         * A caller overriding only onDismiss still gets the cancellation through this default.
         */
        fun onCancel() {
            onDismiss()
        }

        fun onDismiss() {}
    }

    /** Receives the dialog and the chosen item, or the cancellation. */
    interface OnDialogListener {
        fun onAccept(subject: SingleChoiceDialog, any: Any?) {}

        fun onCancel(subject: SingleChoiceDialog) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_single_choice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments there are no items and no title, so no button can be checked and OK
        // stays disabled.
        val args = arguments ?: Bundle()
        val items = args.getStringArray(ARG_ITEMS) ?: emptyArray()
        val selected = args.getString(ARG_SELECTED)

        view.findViewById<TextView>(R.id.tvTitle).text = args.getString(ARG_TITLE)

        val positive = view.findViewById<MaterialButton>(R.id.btPositive)
        val group = view.findViewById<RadioGroup>(R.id.rgChoices)
        items.forEachIndexed { index, item ->
            val button = RadioButton(requireContext())
            // Ids start at 1: 0 is not a valid view id.
            button.id = index + 1
            button.text = item
            group.addView(button, RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT))
        }
        // indexOf finds the first equal item, so with duplicates only the first is checked. A null
        // or unmatched selection checks nothing.
        val start = items.indexOf(selected)
        if (start >= 0) {
            group.check(start + 1)
        }
        positive.isEnabled = group.checkedRadioButtonId != View.NO_ID
        group.setOnCheckedChangeListener { _, checkedId ->
            positive.isEnabled = checkedId != View.NO_ID
        }

        positive.setOnClickListener {
            // A checked id of 3 gives index 2. With nothing checked the id is View.NO_ID, the
            // index falls outside the items and nothing is reported, but the dialog still closes.
            val index = group.checkedRadioButtonId - 1
            if (index in items.indices) {
                selectListener?.onSelect(index)
                acceptListener?.onAccept(this, items[index])
            }
            dismiss()
        }
        view.findViewById<MaterialButton>(R.id.btNegative).setOnClickListener {
            // dismiss() does not run onCancel, so the cancel listeners are called once here, not
            // twice.
            notifyCanceled()
            dismiss()
        }
    }

    /**
     * Reached for Back and for touches outside; the Cancel button reports through its own click
     * handler instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifyCanceled()
    }

    private fun notifyCanceled() {
        cancelListener?.onCancel()
        dialogCancelListener?.onCancel(this)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEMS = "items"
        private const val ARG_SELECTED = "selected"

        /**
         * These are held statically rather than in the arguments Bundle. They survive
         * configuration changes within the process but are not saved in the fragment's state.
         */
        private var selectListener: GenderSelectListener? = null
        private var cancelListener: CancelListener? = null
        private var acceptListener: OnDialogListener? = null
        private var dialogCancelListener: OnDialogListener? = null

        private fun build(title: String?, items: Array<String>, selected: String?): SingleChoiceDialog =
            SingleChoiceDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putStringArray(ARG_ITEMS, items)
                    putString(ARG_SELECTED, selected)
                }
            }

        /** Reports the index of the chosen item. */
        fun newInstance(
            title: String?,
            items: Array<String>,
            selectedItem: String?,
            selectListener: GenderSelectListener,
            cancelListener: CancelListener
        ): SingleChoiceDialog {
            this.selectListener = selectListener
            this.cancelListener = cancelListener
            acceptListener = null
            dialogCancelListener = null
            return build(title, items, selectedItem)
        }

        /** Reports the chosen item itself. */
        fun newInstance(
            title: String?,
            items: Array<String>,
            selectedValue: String?,
            onAcceptListener: OnDialogListener,
            onCancelListener: OnDialogListener
        ): SingleChoiceDialog {
            selectListener = null
            cancelListener = null
            acceptListener = onAcceptListener
            dialogCancelListener = onCancelListener
            return build(title, items, selectedValue)
        }
    }
}
