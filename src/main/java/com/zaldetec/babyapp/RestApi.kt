/*
 * The nested object weChatAuthService gathers small helpers for the screens: toasts, showing and
 * hiding views, reading and checking field text, and starting or stopping BluetoothService for the
 * pump. Many members forward to a single implementation (getText, showToast, connectPump,
 * disconnect) under several names, some of them as extensions. Overloads with a defaultsMask treat
 * bit 2 as an argument left out and put a fixed default in its place. EmailFieldUtils and
 * Companion add @JvmStatic forwards of the same helpers, and the object holds process-wide flags
 * for location permission, GPS, connection and the settings entry point.
 */
package com.zaldetec.babyapp

import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zaldetec.babyapp.bluetooth.BluetoothService
import com.zaldetec.babyapp.ui.activites.settings.PumpPrefsEditor
import com.zaldetec.babyapp.util.AppConstant
import com.zaldetec.babyapp.util.AppPreferences
import com.zaldetec.babyapp.util.getTrimmedText
import com.zaldetec.babyapp.util.setInvisible
import com.zaldetec.babyapp.util.setVisible

/**
 * The screens' shared helpers, reached as `RestApi.weChatAuthService`: toasts, view visibility, the
 * text of input fields and their checks, and the calls that start and stop the pump connection
 * ([BluetoothService]). Each member hands the work to the helper of the project that does it.
 */
class RestApi {

    /**
     * A Kotlin object, so its flags are single in-memory values shared by every screen; they
     * return to false only when the process starts again.
     */
    object weChatAuthService {

        /** Action that makes [BluetoothService] end tracking, leave the foreground and stop. */
        private const val ACTION_STOP_PUMP_SERVICE = "com.zaldetec.babyapp.action.stopforeground"

        /** Bit of a call's defaults mask that marks its second argument as not given. */
        private const val SECOND_ARGUMENT_DEFAULTED = 2

        /** Password rules the sign-up and change-password screens list: one uppercase letter, one
         * number, one of the symbols @$!%*?&#, no space, 8 to 20 characters. */
        private val passwordRules = listOf(
                ".*[A-Z].*".toRegex(),
                ".*[0-9].*".toRegex(),
                ".*[@$!%*?&#].*".toRegex()
        )
        /**
         * Inclusive range: 8 and 20 characters pass, while 7 and 21 fail.
         */
        private val passwordLength = 8..20

        // ---- toasts ----

        fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
            Toast.makeText(context, message, duration).show()
        }

        /** [showToast] with a defaults mask: when its bit 2 is set, [duration] is not given and
         * the short duration applies. */
        fun showToast(context: Context, message: String, duration: Int, defaultsMask: Int) {
            showToast(context, message, durationOrDefault(duration, defaultsMask))
        }

        /**
         * The JVM name keeps this extension apart from the member showToast(Context, String, Int),
         * whose JVM signature it would otherwise share.
         */
        @JvmName("showToastOn")
        fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
                showToast(this, message, duration)

        fun Context.show_toast(message: String, duration: Int = Toast.LENGTH_SHORT) =
                showToast(this, message, duration)

        fun makeToast(context: Context, message: String, duration: Int, defaultsMask: Int) =
                showToast(context, message, duration, defaultsMask)

        fun showMessage(context: Context, message: String, duration: Int, defaultsMask: Int) =
                showToast(context, message, duration, defaultsMask)

        /**
         * Example: a mask of 2 or 3 gives LENGTH_SHORT whatever duration holds, while a mask of 0
         * or 1 keeps the duration given.
         */
        private fun durationOrDefault(duration: Int, defaultsMask: Int): Int =
                if (defaultsMask and SECOND_ARGUMENT_DEFAULTED != 0) Toast.LENGTH_SHORT else duration

        // ---- visibility ----

        fun visible(view: View) = view.setVisible()

        fun invisible(view: View) = view.setInvisible()

        fun View.show() = setVisible()

        fun View.hide() = setInvisible()

        // ---- text of views ----

        /** Colours the first [splitAt] characters of the label with [firstColor] and the rest
         * with [secondColor]; a label shorter than [splitAt] takes [firstColor] throughout. */
        fun setTwoColorText(textView: TextView, splitAt: Int, @ColorRes firstColor: Int, @ColorRes secondColor: Int) {
            val text = textView.text?.toString() ?: ""
            // splitAt is clamped to the text length: -3 colours everything with secondColor, and
            // 99 on a 7-character label colours all of it with firstColor.
            val split = splitAt.coerceIn(0, text.length)
            val context = textView.context
            // The label is rebuilt from its plain string, so any earlier spans are dropped; an
            // empty or null text gives two empty spans.
            textView.text = SpannableString(text).apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, firstColor)),
                        0, split, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, secondColor)),
                        split, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * A null text reads as the empty string; the aliases below all return this same value.
         */
        fun getText(textView: TextView): String = textView.text?.toString() ?: ""

        fun textOf(textView: TextView): String = getText(textView)

        fun getInputText(textView: TextView): String = getText(textView)

        fun getEditTextValue(textView: TextView): String = getText(textView)

        fun TextView.getTextString(): String = getText(this)

        fun getTrimmedText(textView: TextView): String = textView.getTrimmedText()

        /**
         * The text is not trimmed, so a label holding only spaces counts as having text.
         */
        fun hasText(textView: TextView): Boolean = getText(textView).isNotEmpty()

        /** A one-character field (a digit of a code) counts as valid once it holds a character. */
        fun isValid(textView: TextView): Boolean = hasText(textView)

        /**
         * Checks the untrimmed text, so an address with a leading or trailing space fails.
         */
        fun isValidEmail(textView: TextView): Boolean =
                Patterns.EMAIL_ADDRESS.matcher(getText(textView)).matches()

        /** True when the text keeps every password rule. */
        fun isMatch(textView: TextView): Boolean = isValidPassword(getText(textView))

        /** The trimmed text is what gets saved as the password, so that is what is checked. */
        fun isValidInput(textView: TextView): Boolean = isValidPassword(getTrimmedText(textView))

        /**
         * isMatch passes the raw text and isValidInput the trimmed one, so " Abcdefg1!" fails the
         * first because of its space and passes the second. Each regex must match the whole text,
         * and "." does not match a line break, so a text containing one fails the rules.
         */
        private fun isValidPassword(password: String): Boolean =
                !password.contains(" ") &&
                        password.length in passwordLength &&
                        passwordRules.all { it.matches(password) }

        // ---- pump connection (BluetoothService) ----

        /** Set once the location permission the pump scan needs has been granted. */
        var locationPermissionGranted: Boolean = false
            /**
             * Read anywhere but written only through setPermissionGranted; gpsTurnedOn follows the
             * same rule with setGpsEnabled.
             */
            private set

        /** Set once location (GPS), which a Bluetooth LE scan needs, is known to be on. */
        var gpsTurnedOn: Boolean = false
            private set

        /** Set when a screen has asked for a pump connection. */
        var connectionState: Boolean = false

        fun setPermissionGranted(granted: Boolean) {
            locationPermissionGranted = granted
        }

        fun setGpsEnabled(enabled: Boolean) {
            gpsTurnedOn = enabled
        }

        /**
         * Starts [BluetoothService], which scans for the pump named by [serialNumber] (the stored
         * "pump_sl_no" when null) and keeps the link. [ongoing] makes the service's notification
         * open the connection screen when tapped.
         */
        fun connectPump(context: Context, ongoing: Boolean, serialNumber: String?) {
            // Written to BluetoothService's shared field instead of the intent, so the value holds
            // for every later start until it is changed.
            BluetoothService.notificationOngoing = ongoing
            val intent = Intent(context, BluetoothService::class.java)
            if (serialNumber != null) {
                intent.putExtra(AppConstant.BLE_SL_NO, serialNumber)
            }
            // ContextCompat.startForegroundService allows the start from the background on newer
            // Android versions, and the service must then enter the foreground itself.
            ContextCompat.startForegroundService(context, intent)
        }

        /**
         * Forwards to connectPump; leaving serialNumber out passes null, which means the stored
         * pump.
         */
        fun startConnection(context: Context, ongoing: Boolean, serialNumber: String? = null) =
                connectPump(context, ongoing, serialNumber)

        /** [startConnection] with a defaults mask: when its bit 2 is set, [serialNumber] is not
         * given and the stored serial number applies. */
        fun startConnection(context: Context, ongoing: Boolean, serialNumber: String?, defaultsMask: Int) =
                connectPump(context, ongoing,
                        if (defaultsMask and SECOND_ARGUMENT_DEFAULTED != 0) null else serialNumber)

        fun Context.startScanning(ongoing: Boolean, serialNumber: String? = null) =
                connectPump(this, ongoing, serialNumber)

        /** Reconnects to the stored pump. */
        fun connect(context: Context) = connectPump(context, true, null)

        /** Ends the pump link and stops [BluetoothService]. */
        fun disconnect(context: Context) {
            val intent = Intent(context, BluetoothService::class.java)
            intent.action = ACTION_STOP_PUMP_SERVICE
            // The stop command goes through startService: the service stops without starting
            // foreground for it.
            context.startService(intent)
        }

        fun clearSession(context: Context) = disconnect(context)

        /** Forgets the pump: the link ends and its stored serial number, address and version are
         * cleared. */
        fun signOut(context: Context) {
            disconnect(context)
            AppPreferences.instance.edit(PumpPrefsEditor.first)
            AppPreferences.instance.edit(PumpPrefsEditor.second)
            AppPreferences.instance.edit(PumpPrefsEditor.third)
        }

        /** The same helpers as [EmailFieldUtils], for callers that reach it as a property. */
        val emailFieldUtils: EmailFieldUtils
            get() = EmailFieldUtils

        object EmailFieldUtils {

            /** Set when the pump setup was opened from the settings screen. */
            var openedFromSettings: Boolean = false
                /**
                 * Read anywhere but written only through setFromSettings.
                 */
                private set

            @JvmStatic
            fun getText(textView: TextView): String = weChatAuthService.getText(textView)

            @JvmStatic
            fun isFilled(textView: TextView): Boolean = hasText(textView)

            @JvmStatic
            fun TextView.getEditText(): String = weChatAuthService.getText(this)

            @JvmStatic
            fun TextView.isNotEmpty(): Boolean = hasText(this)

            @JvmStatic
            @JvmOverloads
            fun showMessage(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
                    weChatAuthService.showToast(context, message, duration)

            /**
             * Follows the same mask rule as weChatAuthService.showToast: with bit 2 set, the toast
             * is LENGTH_SHORT.
             */
            @JvmStatic
            fun showMessage(context: Context, message: String, duration: Int, defaultsMask: Int) =
                    weChatAuthService.showToast(context, message, duration, defaultsMask)

            @JvmStatic
            @JvmOverloads
            fun showToast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) =
                    weChatAuthService.showToast(context, message, duration)

            /** Ends the pump link (see [disconnect]). */
            @JvmStatic
            fun resetSession(context: Context) = disconnect(context)

            @JvmStatic
            fun setFromSettings(fromSettings: Boolean) {
                openedFromSettings = fromSettings
            }
        }

        /**
         * A plain nested object named Companion, not a companion object, so code reaches it as
         * weChatAuthService.Companion.
         */
        object Companion {

            /** The view's bounds in screen coordinates. */
            @JvmStatic
            fun calculateRectOnScreen(view: View): RectF {
                // location receives the view's top-left corner on screen, and the measured size
                // gives the opposite corner. Example: corner (40,300) and a 100x50 view give
                // (40,300)-(140,350); a view not yet measured gives a zero-size rect.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                return RectF(
                        location[0].toFloat(),
                        location[1].toFloat(),
                        (location[0] + view.measuredWidth).toFloat(),
                        (location[1] + view.measuredHeight).toFloat()
                )
            }

            @JvmStatic
            fun TextView.getTextOrNull(): String? = com.zaldetec.babyapp.util.getTextOrNull(this)

            @JvmStatic
            fun TextView.getTextValue(): String = weChatAuthService.getText(this)

            /** The last box of a code is entered once it holds a character. */
            @JvmStatic
            fun TextView.isFullyEntered(): Boolean = hasText(this)

            @JvmStatic
            fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
                    weChatAuthService.showToast(this, message, duration)
        }
    }
}
