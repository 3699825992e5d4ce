package com.zaldetec.babyapp.ui.activites

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.bluetooth.BluetoothState
import com.zaldetec.babyapp.overview.BluetoothStatusViewModel
import com.zaldetec.babyapp.ui.activites.common.VerificationCodeActivity
import com.zaldetec.babyapp.ui.activites.login.LoginActivity
import com.zaldetec.babyapp.ui.activites.profile.ChangePasswordActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpEmailActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpPolicyActivity
import com.zaldetec.babyapp.ui.activites.signup.SignUpSelectCountryActivity
import com.zaldetec.babyapp.ui.activites.smartpump.BleConnectionActivity
import com.zaldetec.babyapp.ui.activites.smartpump.SmartPumpActivity
import com.zaldetec.babyapp.ui.custom.DismissableAlertDialog
import com.zaldetec.babyapp.ui.custom.MultiCustomAlertFragment
import com.zaldetec.babyapp.ui.custom.NonDismissAlertDialog
import com.zaldetec.babyapp.util.logErrorActivity

/**
 * Suppressed because this base class is never started directly, so it has no manifest entry.
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    private object NoOpUnitFunction : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }
    private object NoOpBooleanFunction : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // No-op
        }
    }

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(BluetoothStatusViewModel::class.java)
    }

    fun Toolbar.setToolbar(
        isHomeAsUp: Boolean = true,
        @ColorRes titleColor: Int = R.color.title,
        title: String? = null,
        @ColorRes backgroundColor: Int = R.color.white,
        showIcon: Boolean = false,
        @DrawableRes icon: Int = R.drawable.ic_overview_graph
    ) {
        // Must run before the supportActionBar calls below, which are null until a toolbar is set.
        setSupportActionBar(this)
        val toolIvSettings = this@BaseActivity.findViewById<AppCompatImageView>(R.id.toolIvSettings)
        // The settings icon only shows on top-level screens, where there is no up arrow.
        toolIvSettings.visibility = if (isHomeAsUp) View.GONE else View.VISIBLE
        supportActionBar?.run {
            this.title = ""
            this.setDisplayHomeAsUpEnabled(isHomeAsUp)
        }

        // A white back arrow is swapped in only for white titles; any other color keeps the
        // default indicator.
        if (titleColor == R.color.white) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_tool_back_white)
        }
        this@BaseActivity.findViewById<AppCompatImageView>(R.id.toolIcon).visibility = if (showIcon) View.VISIBLE else View.GONE
        this@BaseActivity.findViewById<AppCompatImageView>(R.id.toolIcon).setImageResource(icon)
        // With a null title the title view keeps whatever text and color it had before.
        title?.let {
            this@BaseActivity.findViewById<TextView>(R.id.toolTvTitle)?.text = it
            this@BaseActivity.findViewById<TextView>(R.id.toolTvTitle)?.setTextColor(
                ContextCompat.getColor(
                    this@BaseActivity,
                    titleColor
                )
            )
        }
        this@BaseActivity.findViewById<Toolbar>(R.id.toolbar)
            .setBackgroundColor(ContextCompat.getColor(this@BaseActivity, backgroundColor))
    }

    override fun onBackPressed() {
        // pop the entire back stack before finishing the activity
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        super.onBackPressed()
        // Back plays the left-to-right animation, the reverse of startActivityFromLeft.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null or false status is ignored; only a true connection leads to navigation or a
        // refresh.
        viewModel.connectionStatus.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    // Subclasses not listed here fall through and do nothing.
                    when (this@BaseActivity) {
                        is BleConnectionActivity -> {
                            // Once connected, the connection screen is replaced by the pump
                            // screen, so back does not return to it.
                            startActivityFromLeft(SmartPumpActivity::class.java)
                            finish()
                        }
                        // no action on these screens
                        is SmartPumpActivity,
                        is SplashScreenActivity,
                        is LoginActivity,
                        is SignUpEmailActivity,
                        is ChangePasswordActivity,
                        is SignUpSelectCountryActivity,
                        is SignUpPolicyActivity,
                        is VerificationCodeActivity -> return
                        is HomeActivity -> {
                            this@BaseActivity.refreshSessionState()
                        }
                    }
                }
            }
        })
        // Bluetooth messages are shown on every screen built on this class.
        BluetoothState.message.observe(this, ToastObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Registered on resume but unregistered on stop, so a pause without a stop followed by a
        // resume registers the same receiver again.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(connectionReceiver, IntentFilter("filter_zaldetec_ble_connection"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(connectionReceiver)
    }

    private val connectionReceiver = BleConnectionReceiver()

    /**
     * Same as launchActivityWithClearStack but with the back-style animation; open so subclasses
     * can change it.
     */
    open fun launchActivityWithClearStackLeft(activity: Class<*>, data: Bundle? = null) {
        val intent = Intent(this, activity)
        // CLEAR_TASK only takes effect alongside NEW_TASK; together they make the target the only
        // activity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        // Finished after starting the new activity so the task is never left empty in between.
        finish()
    }

    fun startActivityFromLeft(activity: Class<*>, data: Bundle? = null) {
        val intent = Intent(this, activity)
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    fun launchActivityWithClearStack(activity: Class<*>, data: Bundle? = null) {
        val intent = Intent(this, activity)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        finish()
    }

    // No-op default for alert button actions
    private object NoOpAlertAction : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }

    // Function to show alert with customizable params
    fun showAlert(
        message: String? = null,
        title: String? = null,
        positive: String? = getString(R.string.alert_ok),
        negative: String? = null,
        negativeFunc: () -> Unit = NoOpAlertAction,
        positiveFunc: () -> Unit = NoOpAlertAction
    ) {
        // Listeners are set on the dialog's companion, so they are shared by all instances and the
        // last call to showAlert wins.
        DismissableAlertDialog.apply {
            // Index 0 marks the positive action and 1 the negative one.
            setOnActionConfirmed(ConfirmActionListener(ChainedForwardingAction(0, positiveFunc)))
            setOnActionCanceled(CancelActionListener(ChainedForwardingAction(1, negativeFunc)))
            DismissableAlertDialog().run {
                arguments = bundleOf(
                    "title" to title,
                    "message" to message,
                    "positive_button" to positive,
                    "negative_button" to negative
                )
                // Not cancelable, so the dialog closes only through its buttons.
                isCancelable = false
                show(supportFragmentManager, "dismissable_alert")
            }
        }
    }

    fun showMultiSelectAlert(
        message: Boolean? = null,
        title: String? = null,
        positive: String? = getString(R.string.alert_ok),
        negative: String? = null,
        positiveFunc: (Boolean) -> Unit = NoOpBooleanFunction,
        negativeFunc: () -> Unit = NoOpUnitFunction
    ) {
        // Listeners and the delete-all flag are shared state on the companion, set before each new
        // instance is shown.
        MultiCustomAlertFragment.apply {
            setOptionListener(ToggleChangeListener(BooleanActionWrapper(positiveFunc)))
            setCancelListener(SimpleActionListener(ActionWrapper(negativeFunc)))
            // A null message counts as false, both here and in the arguments bundle.
            setDeleteAllEnabled(message ?: false)
            MultiCustomAlertFragment().run {
                arguments = bundleOf(
                        "title" to title,
                        "message" to (message ?: false),
                        "positive_button" to positive,
                        "negative_button" to negative
                )
                isCancelable = false
                // Uses the same tag as showAlert.
                show(this@BaseActivity.supportFragmentManager, "dismissable_alert")
            }
        }
    }

    /**
     * No-op default for non-dismissable alert button actions
     */
    private object NoOpNegativeAction : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }

    fun showNonDismissAlert(
            message: String? = null,
            title: String? = null,
            positive: String? = getString(R.string.alert_ok),
            negative: String? = null,
            negativeFunc: () -> Unit = NoOpNegativeAction,
            positiveFunc: () -> Unit = NoOpNegativeAction
    ) {
        NonDismissAlertDialog.apply {
            // Positive goes to the dismiss hook and negative to the cancel hook, unlike
            // showAlert's confirm/cancel pairing.
            setOnDismissAction(CancelActionAdapter(ForwardingAction(0, positiveFunc)))
            setOnCancelAction(DismissActionListener(ForwardingAction(1, negativeFunc)))
            NonDismissAlertDialog().run {
                arguments = bundleOf(
                        "title" to title,
                        "message" to message,
                        "positive_button" to positive,
                        "negative_button" to negative
                )
                isCancelable = false
                show(supportFragmentManager, "non_dismiss_alert")
            }
        }
    }

    // Checks whether the active network has internet capability
    fun isNetworkAvailable() : Boolean {
        // activeNetwork and getNetworkCapabilities can be null when offline; either case returns
        // false.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    // Runs networkFun on the UI thread whenever a network becomes available
    fun whenNetworkAvailable(networkFun: ()->Unit) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest
                .Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Connectivity callbacks arrive off the main thread, so the action is posted to
                // the UI thread.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        networkFun.invoke()
                    }
                })
            }
            override fun onLost(network: Network) {
                logErrorActivity("ON Network Unavaliable")
            }
        }

        // From API 24 the callback follows the system default network; older versions use the
        // explicit internet request instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }
    }

    fun hideKeyboard() {

        // With no focused view there is no window token to use, so the keyboard stays as it is.
        var view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

}
