/*
 * Shows a policy or terms page in a WebView and keeps it usable when the network comes and goes.
 * onCreate sets the toolbar title and chooses between the web view and an error layout based on
 * connectivity. When the network comes back, whenNetworkAvailable swaps the layouts and reloads
 * through the companion's reload. PolicyWebViewClient handles every link tap itself: mail links go
 * to a mail app, and other links load in place or prompt for connectivity. PolicyChromeClient
 * drives the progress bar.
 */
package com.zaldetec.babyapp.ui.activites.signup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity
import com.zaldetec.babyapp.util.getRemoteConfig
import com.zaldetec.babyapp.util.loadWebPage
import com.zaldetec.babyapp.util.logInfoActivity

class SignUpPolicyActivity : BaseActivity() {

    private val chromeClient = PolicyChromeClient()
    private val webViewClient = PolicyWebViewClient()

    inner class PolicyChromeClient : WebChromeClient() {
        // At 0 the bar is shown. From 1 to 99 it stays visible and shows the value. At 100 it is
        // hidden. For example, progress 40 shows the bar at 40.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress == 0) {
                findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.VISIBLE
            } else if (1 <= newProgress && 99 >= newProgress) {
                findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.pbLoading)?.progress = newProgress
            } else if (newProgress == 100) {
                findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
            }
        }
    }

    inner class PolicyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request gives an empty string, which contains no "mailto", so it takes the
            // load branch.
            val urlString = request?.url?.toString() ?: ""

            // "mailto" is matched anywhere in the URL. Such links are sent through ACTION_SENDTO.
            // If no app can handle them, the failure is only logged.
            if (urlString.contains("mailto")) {
                val mailIntent = Intent(Intent.ACTION_SENDTO)
                mailIntent.data = Uri.parse(urlString)
                try {
                    startActivity(mailIntent)
                } catch (e: ActivityNotFoundException) {
                    logInfoActivity(this@SignUpPolicyActivity, "No app to handle $urlString")
                }
            } else {
                if (isNetworkAvailable()) {
                    view?.loadUrl(request?.url.toString())
                } else {
                    // On API 29 and above the system internet-connectivity panel opens. On older
                    // versions an alert asks the user to check the connection.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                    } else {
                        showAlert(getString(R.string.alert_check_for_internet))
                    }
                }
            }
            // Always returning true means the WebView never follows a link on its own. Every load
            // it makes comes from the explicit loadUrl above.
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The "title" extra overrides the default terms-of-use title.
        val title = intent?.getStringExtra("title") ?: getString(R.string.toolbar_title_terms_of_use)
        setupToolbar(toolbar, true, title = title)
        toolbar.setNavigationOnClickListener(PolicyBackClickListener(this))

        if (isNetworkAvailable()) {
            findViewById<FrameLayout>(R.id.webViewFL).visibility = View.VISIBLE
            findViewById<View>(R.id.error_layout).visibility = View.GONE
            loadPolicy()
        } else {
            findViewById<FrameLayout>(R.id.webViewFL).visibility = View.GONE
            findViewById<View>(R.id.error_layout).visibility = View.VISIBLE
        }
        // This re-shows the web view and loads the page again, whether or not the first load
        // happened.
        whenNetworkAvailable {
            findViewById<View>(R.id.error_layout).visibility = View.GONE
            findViewById<FrameLayout>(R.id.webViewFL).visibility = View.VISIBLE
            reload(this)
        }
    }

    private fun loadPolicy() {
        val config = getRemoteConfig()
        // The fetch completes later and its listener only logs whether it succeeded. The
        // "terms_of_use" value below is read straight away, so it uses whatever config values are
        // active at that moment.
        config.fetchAndActivate().addOnCompleteListener { task ->
            logInfoActivity(
                    this@SignUpPolicyActivity,
                    "Is config fetched ${task.isSuccessful}"
            )

        }

        val wvPolicy = findViewById<WebView>(R.id.wvPolicy)
        // A "url" extra takes priority over the remote config value.
        val url = intent?.getStringExtra("url") ?: config.getString("terms_of_use")
        loadWebPage(wvPolicy, url, webViewClient, chromeClient)
        findViewById<WebView>(R.id.wvPolicy).settings.builtInZoomControls = true
    }

    companion object {
        /**
         * This exposes the private loadPolicy to the network callback in onCreate.
         */
        fun reload(context: SignUpPolicyActivity) {
            context.loadPolicy()
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's history first. The activity closes only when there is
        // no earlier page.
        if (findViewById<WebView>(R.id.wvPolicy).canGoBack()) {
            findViewById<WebView>(R.id.wvPolicy).goBack()
        } else {
            super.onBackPressed()
        }
    }
}
