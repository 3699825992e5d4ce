/*
 * Base activity for the app's screens: it sets up the shared toolbar, starts other screens with
 * slide animations, shows alert dialogs and watches the network and Bluetooth state. In onCreate
 * it observes the BluetoothStatusViewModel's connection status and, depending on which subclass is
 * running, moves on to SmartPumpActivity or refreshes the session. Bluetooth messages are shown as
 * toasts. Callbacks from whenNetworkAvailable are kept in a list and unregistered in onDestroy,
 * while the BLE receiver is registered in onResume and unregistered in onStop. Many overloads and
 * the companion's static functions only forward to the main methods, filling in defaults for
 * callers, including Java callers that pass a defaults mask.
 */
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
import android.widget.Toast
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
import com.zaldetec.babyapp.RestApi.weChatAuthService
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

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * Shared no-op default for showMultiSelectAlert's negativeFunc; being an object, it is one
     * instance for every call instead of a new lambda each time.
     */
    private object NoOpUnitFunction : () -> Unit {
        override fun invoke() {
            // No-op
        }
    }
    /**
     * No-op default for showMultiSelectAlert's positiveFunc, which receives a Boolean.
     */
    private object NoOpBooleanFunction : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // No-op
        }
    }

    /**
     * Created on first access, which happens in onCreate; it is scoped to this activity, so the
     * same BluetoothStatusViewModel is kept across configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(BluetoothStatusViewModel::class.java)
    }

    /**
     * The activity's layout must contain toolIvSettings, toolIcon and toolbar, because these are
     * used without a null check; toolTvTitle is looked up with ?. and may be missing. The
     * background colour is applied to the view R.id.toolbar found in the activity, which need not
     * be the receiver.
     */
    fun Toolbar.setToolbar(
        isHomeAsUp: Boolean = true,
        @ColorRes titleColor: Int = R.color.title,
        title: String? = null,
        @ColorRes backgroundColor: Int = R.color.white,
        showIcon: Boolean = false,
        @DrawableRes icon: Int = R.drawable.ic_overview_graph
    ) {
        // This must come first, because supportActionBar below stays null until a toolbar is set
        // as the action bar.
        setSupportActionBar(this)
        val toolIvSettings = this@BaseActivity.findViewById<AppCompatImageView>(R.id.toolIvSettings)
        // The settings icon and the back arrow exclude each other: settings shows only when there
        // is no back arrow.
        toolIvSettings.visibility = if (isHomeAsUp) View.GONE else View.VISIBLE
        supportActionBar?.run {
            // The built-in title is blanked so that only the custom toolTvTitle text shows.
            this.title = ""
            this.setDisplayHomeAsUpEnabled(isHomeAsUp)
        }

        // Only the exact white resource swaps the back arrow for its white icon; any other colour
        // keeps the default arrow.
        if (titleColor == R.color.white) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_tool_back_white)
        }
        this@BaseActivity.findViewById<AppCompatImageView>(R.id.toolIcon).visibility = if (showIcon) View.VISIBLE else View.GONE
        this@BaseActivity.findViewById<AppCompatImageView>(R.id.toolIcon).setImageResource(icon)
        // A null title leaves toolTvTitle's text and colour unchanged, so titleColor then only
        // affects the back arrow.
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
        // This left-in/right-out pair is the same one used by startActivityFromRight and
        // launchActivityWithClearStackLeft, so leaving looks like going back.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a true status acts; false or null is ignored. On BleConnectionActivity it opens
        // SmartPumpActivity and finishes, so back does not return to the connection screen. On
        // HomeActivity it refreshes the session. Subclasses that are not listed do nothing, since
        // the when has no else branch.
        viewModel.connectionStatus.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    when (this@BaseActivity) {
                        is BleConnectionActivity -> {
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
        // Each Bluetooth message posted while this screen is at least started is shown through
        // ToastObserver.
        BluetoothState.getMessage().observe(this, ToastObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered for the local broadcast action filter_zaldetec_ble_connection
        // and only logs the extra it carries.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(connectionReceiver, IntentFilter("filter_zaldetec_ble_connection"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(connectionReceiver)
    }

    /**
     * There is one instance per screen, so the object unregistered in onStop is the same one
     * registered in onResume.
     */
    private val connectionReceiver = BleConnectionReceiver()

    // Callbacks registered by whenNetworkAvailable, released when the screen is destroyed.
    private val networkCallbacks = mutableListOf<ConnectivityManager.NetworkCallback>()

    override fun onDestroy() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Each callback added by whenNetworkAvailable is unregistered before super.onDestroy, so
        // none calls networkFun after this screen is gone; the list is then emptied.
        networkCallbacks.forEach { connectivityManager.unregisterNetworkCallback(it) }
        networkCallbacks.clear()
        super.onDestroy()
    }

    /**
     * CLEAR_TASK together with NEW_TASK starts activity in a fresh task with nothing behind it.
     * Non-null data is copied into the intent's extras. It uses the back-style animation from the
     * left, then finishes this screen.
     */
    open fun launchActivityWithClearStackLeft(activity: Class<*>, data: Bundle? = null) {
        val intent = Intent(this, activity)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
        finish()
    }

    /**
     * Forward navigation: this screen stays on the stack and the new one slides in from the right;
     * null data adds no extras.
     */
    fun startActivityFromLeft(activity: Class<*>, data: Bundle?) {
        val intent = Intent(this, activity)
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Same as launchActivityWithClearStackLeft, but with the forward animation from the right.
     */
    fun launchActivityWithClearStack(activity: Class<*>, data: Bundle?) {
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
        // The confirm and cancel listeners are set through DismissableAlertDialog's companion
        // before the dialog instance is created; positiveFunc is wrapped with 0 and negativeFunc
        // with 1.
        DismissableAlertDialog.apply {
            setOnActionConfirmed(ConfirmActionListener(ChainedForwardingAction(0, positiveFunc)))
            setOnActionCanceled(CancelActionListener(ChainedForwardingAction(1, negativeFunc)))
            DismissableAlertDialog().run {
                // The texts go to the dialog as fragment arguments under these keys, and nulls are
                // passed as they are.
                arguments = bundleOf(
                    "title" to title,
                    "message" to message,
                    "positive_button" to positive,
                    "negative_button" to negative
                )
                // Because it is not cancelable, back presses and taps outside do not close it;
                // only its buttons do.
                isCancelable = false
                show(supportFragmentManager, "dismissable_alert")
            }
        }
    }

    /**
     * Here message is a Boolean, not text. Null becomes false, and the same value sets both
     * setDeleteAllEnabled and the message argument.
     */
    fun showMultiSelectAlert(
        message: Boolean? = null,
        title: String? = null,
        positive: String? = getString(R.string.alert_ok),
        negative: String? = null,
        positiveFunc: (Boolean) -> Unit = NoOpBooleanFunction,
        negativeFunc: () -> Unit = NoOpUnitFunction
    ) {
        MultiCustomAlertFragment.apply {
            setOptionListener(ToggleChangeListener(BooleanActionWrapper(positiveFunc)))
            setCancelListener(SimpleActionListener(ActionWrapper(negativeFunc)))
            setDeleteAllEnabled(message ?: false)
            MultiCustomAlertFragment().run {
                arguments = bundleOf(
                        "title" to title,
                        "message" to (message ?: false),
                        "positive_button" to positive,
                        "negative_button" to negative
                )
                isCancelable = false
                // It is shown with the same tag, dismissable_alert, as showAlert's dialog.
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
        // positiveFunc is wrapped with 0 and set as the dismiss action, and negativeFunc is
        // wrapped with 1 and set as the cancel action. Both are set on NonDismissAlertDialog's
        // companion before the instance is made.
        NonDismissAlertDialog.apply {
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
        // If there is no active network or its capabilities are unknown, the ?. chain yields null
        // and the result is false. Only the internet capability is checked.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    // Runs networkFun on the UI thread whenever a network becomes available
    fun whenNetworkAvailable(networkFun: ()->Unit) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request is built on every call but used only below Android N; from N on, the
        // callback follows the default network instead.
        val networkRequest = NetworkRequest
                .Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // This runs on a ConnectivityManager thread, hence the switch to the UI thread. It
            // fires on each availability event, so networkFun can run several times, and every
            // whenNetworkAvailable call adds one more callback.
            override fun onAvailable(network: Network) {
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

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        }
        // The callback is kept here so that onDestroy can unregister it.
        networkCallbacks.add(networkCallback)
    }

    fun hideKeyboard() {

        // With no focused view nothing happens; otherwise the keyboard is closed through the
        // focused view's window token.
        var view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shortcuts without extras, forwarding null data.
     */
    fun startActivityFromLeft(activity: Class<*>) = startActivityFromLeft(activity, null)

    fun launchActivityWithClearStack(activity: Class<*>) = launchActivityWithClearStack(activity, null)

    /** Starts [activity] with the back-style animation, the reverse of [startActivityFromLeft]. */
    fun startActivityFromRight(activity: Class<*>, data: Bundle?) {
        val intent = Intent(this, activity)
        if (data != null) {
            intent.putExtras(data)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

    fun startActivityFromRight(activity: Class<*>) = startActivityFromRight(activity, null)

    /** The text of a field of this screen (RestApi.weChatAuthService.textOf). */
    fun TextView.textOf(): String = weChatAuthService.textOf(this)

    /** Whether a field of this screen holds any text (RestApi.weChatAuthService.hasText). */
    fun TextView.isFilled(): Boolean = weChatAuthService.hasText(this)

    /** The view with [id] in this screen's layout, as the screens written in Java look views up. */
    fun findCachedView(id: Int): View? = findViewById(id)

    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this, message, duration).show()
    }

    /**
     * The toolbar of [setToolbar], set on [toolbar]. A colour or icon of 0 (no resource) keeps the
     * default one.
     */
    fun setupToolbar(
        toolbar: Toolbar,
        isHomeAsUp: Boolean = true,
        @ColorRes titleColor: Int = R.color.title,
        title: String? = null,
        @ColorRes backgroundColor: Int = R.color.white,
        showMenu: Boolean = false,
        @DrawableRes icon: Int = R.drawable.ic_overview_graph
    ) {
        // Worked example: setupToolbar(toolbar, true, 0, "Home") arrives here with titleColor 0,
        // which becomes R.color.title; backgroundColor and icon keep their defaults.
        toolbar.setToolbar(
            isHomeAsUp,
            if (titleColor != 0) titleColor else R.color.title,
            title,
            if (backgroundColor != 0) backgroundColor else R.color.white,
            showMenu,
            if (icon != 0) icon else R.drawable.ic_overview_graph
        )
    }

    /**
     * This alternate spelling forwards unchanged, so the same zero-means-default rule applies.
     */
    fun setUpToolbar(
        toolbar: Toolbar,
        isHomeAsUp: Boolean = true,
        @ColorRes titleColor: Int = R.color.title,
        title: String? = null,
        @ColorRes backgroundColor: Int = R.color.white,
        showMenu: Boolean = false,
        @DrawableRes icon: Int = R.drawable.ic_overview_graph
    ) = setupToolbar(toolbar, isHomeAsUp, titleColor, title, backgroundColor, showMenu, icon)

    // The same toolbar under the argument names some screens give it.
    fun setupToolbar(toolbar: Toolbar, show: Boolean, @ColorRes navigationId: Int, title: String?) =
        setupToolbar(toolbar, isHomeAsUp = show, titleColor = navigationId, title = title)

    /**
     * centerTitle is passed on as isHomeAsUp, and the colours and icon take their defaults.
     */
    fun setupToolbar(toolbar: Toolbar, centerTitle: Boolean, title: String?) =
        setupToolbar(toolbar, isHomeAsUp = centerTitle, title = title)

    /**
     * Only the back arrow is chosen; the title is null, so toolTvTitle keeps whatever text it had.
     */
    fun setupToolbar(toolbar: Toolbar, isBackEnabled: Boolean) =
        setupToolbar(toolbar, isHomeAsUp = isBackEnabled, title = null)

    /**
     * The JvmName is needed because on the JVM this extension takes the Toolbar as its first
     * parameter, which would give it the same signature as the member setupToolbar.
     */
    @JvmName("setupToolbarOn")
    fun Toolbar.setupToolbar(
        isHomeAsUp: Boolean = true,
        @ColorRes titleColor: Int = R.color.title,
        title: String? = null,
        @ColorRes backgroundColor: Int = R.color.white,
        showIcon: Boolean = false,
        @DrawableRes icon: Int = R.drawable.ic_overview_graph
    ) = setupToolbar(this, isHomeAsUp, titleColor, title, backgroundColor, showIcon, icon)

    /**
     * Renamed for the JVM for the same reason, since it would otherwise clash with the member
     * setUpToolbar.
     */
    @JvmName("setUpToolbarOn")
    fun Toolbar.setUpToolbar(
        isHomeAsUp: Boolean = true,
        @ColorRes titleColor: Int = R.color.title,
        title: String? = null,
        @ColorRes backgroundColor: Int = R.color.white,
        showIcon: Boolean = false,
        @DrawableRes icon: Int = R.drawable.ic_overview_graph
    ) = setupToolbar(this, isHomeAsUp, titleColor, title, backgroundColor, showIcon, icon)

    /**
     * Renamed because it would otherwise clash on the JVM with the four-argument member
     * setupToolbar; toolbarTitleColor ends up as titleColor.
     */
    @JvmName("setupToolbarOnActive")
    fun Toolbar.setupToolbar(active: Boolean, @ColorRes toolbarTitleColor: Int, title: String?) =
        setupToolbar(this, active, toolbarTitleColor, title)

    /**
     * [showAlert] with its arguments in the same order; a null button text or action leaves the
     * default one (OK, no action).
     */
    fun showAlertDialog(
        message: String?,
        title: String?,
        positive: String?,
        negative: String?,
        negativeFunc: Function0<*>?,
        positiveFunc: Function0<*>?
    ) {
        // The wrapping lambdas mean showAlert always receives non-null functions; a null action
        // just does nothing when its button is pressed.
        showAlert(
            message,
            title,
            positive ?: getString(R.string.alert_ok),
            negative,
            { negativeFunc?.invoke() },
            { positiveFunc?.invoke() }
        )
    }

    /**
     * Five-argument form with no positive action.
     */
    fun showAlertDialog(message: String?, title: String?, positive: String?, negative: String?, negativeFunc: Function0<*>?) =
        showAlertDialog(message, title, positive, negative, negativeFunc, null)

    /** An alert with the message and an OK button. */
    fun showAlertDialog(message: String?) = showAlertDialog(message, null, null, null, null, null)

    /**
     * Worked example for given: with mask 2 (binary 10) and position 1, 2 and 2 is 2, not 0, so
     * that argument counts as not given. With position 0, 2 and 1 is 0, so that argument is given.
     */
    companion object {
        // Bits of a call's defaults mask: the argument at position i (from 0) is not given when
        // bit (1 shl i) is set.
        private fun given(mask: Int, position: Int) = mask and (1 shl position) == 0

        // The navigation and alerts above for Java callers, which pass the screen first and a
        // defaults mask after the arguments (bit 2 of the navigation calls: no data).

        @JvmStatic
        fun startActivityFromLeft(activity: BaseActivity, target: Class<*>, data: Bundle?, mask: Int, marker: Any?) =
            activity.startActivityFromLeft(target, if (given(mask, 1)) data else null)

        // Java calls this under the name startActivityFromLeft$default. With mask 2, data is
        // dropped and the screen starts without extras.
        @JvmStatic
        @JvmName("startActivityFromLeft\$default")
        fun startActivityFromLeftWithMask(activity: BaseActivity, target: Class<*>, data: Bundle?, mask: Int, marker: Any?) =
            startActivityFromLeft(activity, target, data, mask, marker)

        @JvmStatic
        fun startActivityFromRight(activity: BaseActivity, target: Class<*>, data: Bundle?, mask: Int, marker: Any?) =
            activity.startActivityFromRight(target, if (given(mask, 1)) data else null)

        @JvmStatic
        @JvmName("startActivityFromRight\$default")
        fun startActivityFromRightWithMask(activity: BaseActivity, target: Class<*>, data: Bundle?, mask: Int, marker: Any?) =
            startActivityFromRight(activity, target, data, mask, marker)

        @JvmStatic
        fun launchActivityWithClearStack(activity: BaseActivity, target: Class<*>, data: Bundle?, mask: Int, marker: Any?) =
            activity.launchActivityWithClearStack(target, if (given(mask, 1)) data else null)

        // Same mask rule as above: if bit 2 is set, the cleared-task launch runs with null data.
        @JvmStatic
        @JvmName("launchActivityWithClearStack\$default")
        fun launchActivityWithClearStackWithMask(activity: BaseActivity, target: Class<*>, data: Bundle?, mask: Int, marker: Any?) =
            launchActivityWithClearStack(activity, target, data, mask, marker)

        /** [showAlert]; an argument not given takes showAlert's default. */
        @JvmStatic
        fun showAlert(
            activity: BaseActivity,
            message: String?,
            title: String?,
            positive: String?,
            negative: String?,
            negativeFunc: Function0<*>?,
            positiveFunc: Function0<*>?,
            mask: Int,
            marker: Any?
        ) = activity.showAlert(
            if (given(mask, 0)) message else null,
            if (given(mask, 1)) title else null,
            if (given(mask, 2)) positive else activity.getString(R.string.alert_ok),
            if (given(mask, 3)) negative else null,
            { if (given(mask, 4)) negativeFunc?.invoke() },
            { if (given(mask, 5)) positiveFunc?.invoke() }
        )

        /** [showAlertDialog] over its six arguments. */
        @JvmStatic
        fun showAlertDialog(
            activity: BaseActivity,
            message: String?,
            title: String?,
            positive: String?,
            negative: String?,
            negativeFunc: Function0<*>?,
            positiveFunc: Function0<*>?,
            mask: Int,
            marker: Any?
        ) = activity.showAlertDialog(
            if (given(mask, 0)) message else null,
            if (given(mask, 1)) title else null,
            if (given(mask, 2)) positive else null,
            if (given(mask, 3)) negative else null,
            if (given(mask, 4)) negativeFunc else null,
            if (given(mask, 5)) positiveFunc else null
        )

        // Example: mask 48 (bits 16 and 32) marks both actions as not given, so showAlertDialog
        // gets null actions and both buttons do nothing, while the texts are kept.
        @JvmStatic
        @JvmName("showAlertDialog\$default")
        fun showAlertDialogWithMask(
            activity: BaseActivity,
            message: String?,
            title: String?,
            positive: String?,
            negative: String?,
            negativeFunc: Function0<*>?,
            positiveFunc: Function0<*>?,
            mask: Int,
            marker: Any?
        ) = showAlertDialog(activity, message, title, positive, negative, negativeFunc, positiveFunc, mask, marker)
    }
}
