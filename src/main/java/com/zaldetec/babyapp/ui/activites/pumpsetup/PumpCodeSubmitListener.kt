/*
 * Collects the pump serial number typed into the ten code fields of ManualQRCodeActivity when the
 * submit view is clicked. It joins the fields into the activity's shared buffer. If any field
 * fails isFilled, it shows an error toast. Otherwise it hides the keyboard and opens
 * VerifyPumpActivity with the serial number and the forwarded add-from-settings flag.
 */
package com.zaldetec.babyapp.ui.activites.pumpsetup

import android.os.Bundle
import android.view.View
import android.widget.EditText
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.RestApi.weChatAuthService

internal class PumpCodeSubmitListener (val activity: ManualQRCodeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            val etOne = findViewById<EditText>(R.id.etOne)
            val etTwo = findViewById<EditText>(R.id.etTwo)
            val etThree = findViewById<EditText>(R.id.etThree)
            val etFour = findViewById<EditText>(R.id.etFour)
            val etFive = findViewById<EditText>(R.id.etFive)
            val etSix = findViewById<EditText>(R.id.etSix)
            val etSeven = findViewById<EditText>(R.id.etSeven)
            val etEight = findViewById<EditText>(R.id.etEight)
            val etNine = findViewById<EditText>(R.id.etNine)
            val etTen = findViewById<EditText>(R.id.etTen)
            // The pump serial number is the ten code fields joined in order
            buffer.setLength(0)
            buffer.append(etOne.textOf()).append(etTwo.textOf()).append(etThree.textOf()).append(etFour.textOf()).append(etFive.textOf()).append(etSix.textOf()).append(etSeven.textOf()).append(etEight.textOf()).append(etNine.textOf()).append(etTen.textOf())
            when (etOne.isFilled() && etTwo.isFilled() && etThree.isFilled() && etFour.isFilled() && etFive.isFilled() && etSix.isFilled() && etSeven.isFilled() && etEight.isFilled() && etNine.isFilled() && etTen.isFilled()) {
                false -> showToast(getString(R.string.error_enter_qr_code))
                else -> {
                    hideKeyboard()
                    val bundle = Bundle().apply {
                        putString("pump_sl_num", buffer.toString())
                        // The flag is passed on from this screen's intent and defaults to false
                        // when the intent has no extras.
                        putBoolean("settings_add_smartpump", intent?.extras?.getBoolean("settings_add_smartpump") ?: false)
                    }
                    startActivityFromLeft(VerifyPumpActivity::class.java, bundle)
                }
            }
        }
    }
}
