/*
 * Drives a screen where a code is typed by hand across ten EditText fields, etOne through etTen,
 * in a fixed order. In onCreate the same three listeners are attached to every field. The text
 * watcher moves focus forward once a field holds text, the key listener moves focus back on delete
 * from an empty field, and the focus listener puts the cursor at the end of the field that was
 * focused. Submission goes through btQrNext, whose click listener is a PumpCodeSubmitListener
 * given this activity, and filling the last field can fire that same click.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService.Companion.getTextValue
import com.zaldetec.babyapp.RestApi.weChatAuthService.Companion.isFullyEntered
import com.zaldetec.babyapp.overview.BabyViewModel
import com.zaldetec.babyapp.ui.activites.BaseActivity
import kotlinx.android.synthetic.main.activity_qrcode_manually.*

class ManualQRCodeActivity : BaseActivity() {

    val buffer = java.lang.StringBuilder()

    // Adding focus change listener
    private val focusListener = View.OnFocusChangeListener { view: View, b: Boolean ->
        when (view.id) {
            R.id.etOne -> {
                etOne.moveCursorToEnd()
            }
            R.id.etTwo -> {
                etTwo.moveCursorToEnd()
            }
            R.id.etThree -> {
                etThree.moveCursorToEnd()
            }
            R.id.etFour -> {
                etFour.moveCursorToEnd()
            }
            R.id.etFive -> {
                etFive.moveCursorToEnd()
            }
            R.id.etSix -> {
                etSix.moveCursorToEnd()
            }
            R.id.etSeven -> {
                etSeven.moveCursorToEnd()
            }
            R.id.etEight -> {
                etEight.moveCursorToEnd()
            }
            R.id.etNine -> {
                etNine.moveCursorToEnd()
            }
            R.id.etTen -> {
                etTen.moveCursorToEnd()
            }
        }
    }

    // One watcher is shared by all ten fields, so afterTextChanged must first work out which field
    // changed before it can choose where focus goes next.
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // A field cleared to empty skips this block, so clearing a field never moves focus
            // forward.
            if (editable != null && editable.isNotEmpty()) {
                val hash = editable.hashCode()
                // The changed field is found by comparing its hash code with each field's text
                // hash code, checked in order from etOne to etTen. The first equal branch wins,
                // and each branch moves focus to the following field.
                when (hash) {
                    etOne.text.hashCode() -> {
                        etTwo.requestFocus()
                    }
                    etTwo.text.hashCode() -> {
                        etThree.requestFocus()
                    }
                    etThree.text.hashCode() -> {
                        etFour.requestFocus()
                    }
                    etFour.text.hashCode() -> {
                        etFive.requestFocus()
                    }
                    etFive.text.hashCode() -> {
                        etSix.requestFocus()
                    }
                    etSix.text.hashCode() -> {
                        etSeven.requestFocus()
                    }
                    etSeven.text.hashCode() -> {
                        etEight.requestFocus()
                    }
                    etEight.text.hashCode() -> {
                        etNine.requestFocus()
                    }
                    etNine.text.hashCode() -> {
                        etTen.requestFocus()
                    }
                    etTen.text.hashCode() -> {
                        // There is no field after etTen, so when isFullyEntered holds, the button
                        // is clicked in code and runs the same submit listener a tap would.
                        if (etTen.isFullyEntered()) btQrNext.performClick()
                    }
                }
            }
        }
    }

    // Walks focus backwards, from etTen to etNine and on down to etTwo to etOne. etOne has no
    // branch because no field comes before it. The event argument is ignored, so the check runs
    // for every event that carries the delete key code.
    private val keyListener = View.OnKeyListener { view, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            when (view?.id) {
                R.id.etTen -> {
                    etTen.focusNextIfEmpty(etNine)
                }
                R.id.etNine -> {
                    etNine.focusNextIfEmpty(etEight)
                }
                R.id.etEight -> {
                    etEight.focusNextIfEmpty(etSeven)
                }
                R.id.etSeven -> {
                    etSeven.focusNextIfEmpty(etSix)
                }
                R.id.etSix -> {
                    etSix.focusNextIfEmpty(etFive)
                }
                R.id.etFive -> {
                    etFive.focusNextIfEmpty(etFour)
                }
                R.id.etFour -> {
                    etFour.focusNextIfEmpty(etThree)
                }
                R.id.etThree -> {
                    etThree.focusNextIfEmpty(etTwo)
                }
                R.id.etTwo -> {
                    etTwo.focusNextIfEmpty(etOne)
                }
            }
        }
        // Returning false leaves the key unconsumed, so the field still handles the delete itself.
        return@OnKeyListener false
    }

    // Uses the length of getTextValue() as the selection index, which puts the caret after the
    // last character.
    private fun EditText.moveCursorToEnd() = this.setSelection(this.getTextValue().length)
    // Focus only moves back when this field is already empty, so a delete in a field that still
    // has text acts on that field's own text and keeps focus there.
    private fun EditText.focusNextIfEmpty(text: EditText) {
        if (this.getTextValue().isEmpty()) text.requestFocus()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_manually)

        val babyViewModel = ViewModelProviders.of(this).get(BabyViewModel::class.java)
        toolbar.setupToolbar(
            true,
            title = getString(R.string.barcode_enter_code_manually)
        )

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Each field gets the same three listener instances. A field left out here would get no
        // auto-advance, no step-back on delete and no cursor placement.
        etOne.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }
        etTwo.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }
        etThree.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }
        etFour.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }
        etFive.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }

        etSix.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }

        etSeven.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }

        etEight.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }

        etNine.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }

        etTen.also {
            it.onFocusChangeListener = focusListener
            it.addTextChangedListener(textWatcher)
            it.setOnKeyListener(keyListener)
        }

        // Both paths end here: typing into the last field and tapping the button.
        btQrNext.setOnClickListener(PumpCodeSubmitListener(this))
    }
}
