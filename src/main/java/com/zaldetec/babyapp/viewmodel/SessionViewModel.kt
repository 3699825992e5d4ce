/*
 * Every WeChat step runs as a task on one single-thread executor. The stored open id and token and
 * the replacedSignIn snapshot are therefore only changed in the order the calls arrive. Each
 * public step builds its address with apiUrl, fetches and parses JSON through fetch and checks
 * errcode, then posts with postValue, which observers receive on the main thread. loginWithWeChat
 * snapshots the stored sign-in before overwriting it, and getUserDetails either clears that
 * snapshot on success or restores it through runStep's failure hook. Callers feed each step the
 * values the step before posted.
 */
package com.zaldetec.babyapp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.zaldetec.babyapp.R
import com.amazonaws.mobile.client.UserState
import com.amazonaws.regions.Regions
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zaldetec.babyapp.data.wechat.AuthResponse
import com.zaldetec.babyapp.data.wechat.WeChatUserDetailsResponse
import com.zaldetec.babyapp.repo.wechat.DeveloperAuthenticationProvider
import com.zaldetec.babyapp.util.WeChatPreferences
import com.zaldetec.babyapp.util.logErrorTag
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException

/**
 * Posted on [SessionViewModel.loggingIn] once the WeChat user is signed in as a Cognito developer
 * identity: [identityId] (the WeChat open id) under the developer provider [providerName].
 */
data class LoggingInState(val identityId: String, val providerName: String)

/**
 * The WeChat sign-in of WXEntryActivity, in three steps that its observers chain:
 * [requestAccessToken] trades the code of the WeChat app's consent for a token ([authResult]),
 * [loginWithWeChat] signs in with that token and open id as the app's developer identity
 * ([loggingIn], [userState]) and [getUserDetails] reads the WeChat profile ([userDetails]).
 * The WeChat OAuth API is called over HTTP at the base address of the string resource
 * `wechat_api_base_url`, off the main thread; a failed step posts its reason on [errorMessage] and
 * nothing on the step's own LiveData, so the chain stops there; a sign-in whose user details fail
 * is undone.
 */
class SessionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Private mutable holders behind the read-only properties below; every postValue call on them
     * is made from a worker task.
     */
    private val _authResult = MutableLiveData<AuthResponse>()
    private val _loggingIn = MutableLiveData<LoggingInState>()
    private val _userDetails = MutableLiveData<WeChatUserDetailsResponse>()
    private val _userState = MutableLiveData<UserState>()
    private val _errorMessage = MutableLiveData<String>()

    /** The token, open id and union id WeChat gave for the consent code. */
    val authResult: LiveData<AuthResponse> get() = _authResult
    /** The developer identity the app is signed in as. */
    val loggingIn: LiveData<LoggingInState> get() = _loggingIn
    /** The WeChat profile (nickname, ...) of the signed-in user. */
    val userDetails: LiveData<WeChatUserDetailsResponse> get() = _userDetails
    /** SIGNED_IN once the developer identity holds a WeChat open id, SIGNED_OUT otherwise. */
    val userState: LiveData<UserState> get() = _userState
    /** Why the last step failed (the WeChat errmsg, or the network or parse error). */
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * Read once when the view model is built; apiUrl parses it again on every call and fails the
     * step if it is not an http or https address.
     */
    private val baseUrl: String = application.getString(R.string.wechat_api_base_url)

    // One worker keeps the steps in the order they were asked for, and keeps the sign-in state
    // below on one thread.
    private val worker: ExecutorService = Executors.newSingleThreadExecutor()

    // Same developer identity pool as AppSyncClientHolder's provider; both read the open id and
    // token from WeChatPreferences.
    private val identityProvider: DeveloperAuthenticationProvider by lazy {
        // Built on first use, which happens on the worker inside loginWithWeChat; Kotlin's default
        // lazy is synchronized, so only one provider is made.
        DeveloperAuthenticationProvider(AWS_ACCOUNT_ID, IDENTITY_POOL_ID, Regions.CN_NORTH_1)
    }

    // The open id and token stored before loginWithWeChat wrote its own, while the user details of
    // that sign-in are still to come: a failed getUserDetails puts them back, so the open id that
    // SplashScreenActivity, HomeActivity and WXEntryActivity check is only left stored after the
    // whole sign-in (UserDetailsObserver then stores it again with the union id and nickname).
    private var replacedSignIn: Pair<String, String>? = null

    /**
     * Posts the starting state from the stored open id, where an empty value counts as signed out.
     * Running it on the worker keeps the read off the main thread and orders it before any step.
     */
    init {
        worker.execute {
            _userState.postValue(if (signedInOpenId().isEmpty()) UserState.SIGNED_OUT else UserState.SIGNED_IN)
        }
    }

    /**
     * Trades [code] (from the WeChat app's SendAuth response) for an access token:
     * `GET sns/oauth2/access_token?appid&secret&code&grant_type=authorization_code`.
     */
    fun requestAccessToken(code: String) = runStep("access token") {
        // addPathSegments splits the path on slashes, so this adds three segments after the base
        // path; the builder percent-encodes each query value.
        val url = apiUrl("sns/oauth2/access_token") {
            addQueryParameter("appid", WECHAT_APP_ID)
            addQueryParameter("secret", WECHAT_APP_SECRET)
            addQueryParameter("code", code)
            addQueryParameter("grant_type", "authorization_code")
        }
        val response = fetch(url, AuthResponse::class.java)
        checkWeChatAnswer(response.errcode, response.errmsg)
        // An answer with no errcode, or errcode 0, still fails unless it holds both a token and an
        // open id, because the next two steps need them.
        if (response.access_token.isNullOrEmpty() || response.openid.isNullOrEmpty()) {
            throw IOException("WeChat answered without access_token or openid")
        }
        // Posted only after every check passed; on failure runStep posts errorMessage instead.
        _authResult.postValue(response)
    }

    /**
     * Signs in as the Cognito developer identity of the WeChat user: the open id and token go to
     * WeChatPreferences, where DeveloperAuthenticationProvider (here and in AppSyncClientHolder)
     * reads them as identity id and token.
     */
    fun loginWithWeChat(accessToken: String, openId: String) = runStep("sign-in") {
        // Checked before any preference is written, so empty input leaves the stored sign-in
        // untouched.
        if (accessToken.isEmpty() || openId.isEmpty()) {
            throw IOException("no WeChat access token or open id to sign in with")
        }
        // Snapshot taken before the edit below; an empty string stands for a missing value, which
        // restoreReplacedSignIn turns back into a removal.
        val previous = Pair(signedInOpenId(), WeChatPreferences.getString(KEY_ACCESS_TOKEN, ""))
        WeChatPreferences.edit {
            putString(KEY_OPEN_ID, openId)
            putString(KEY_ACCESS_TOKEN, accessToken)
        }
        // Only the first snapshot is kept. For example, with A stored, signing in as B and then C
        // before details arrive leaves replacedSignIn at A, not at B's unfinished sign-in.
        if (replacedSignIn == null) {
            replacedSignIn = previous
        }
        val provider = identityProvider
        // The provider's logins map names the open id under the provider's own name before its
        // identityId is read.
        provider.logins = mapOf(provider.providerName to openId)
        val identityId = provider.identityId
        if (identityId.isNullOrEmpty()) {
            // The earlier values are put back before throwing, so a failed identity leaves the
            // previous sign-in stored; runStep then posts the reason.
            restoreReplacedSignIn()
            throw IOException("the developer identity did not take the WeChat open id")
        }
        _userState.postValue(UserState.SIGNED_IN)
        // Both values are posted only after the identity id came back non-empty.
        _loggingIn.postValue(LoggingInState(identityId, provider.providerName))
    }

    /** Reads the WeChat profile of [openId]: `GET sns/userinfo?access_token&openid`. */
    fun getUserDetails(accessToken: String, openId: String) = runStep("user details", ::restoreReplacedSignIn) {
        val url = apiUrl("sns/userinfo") {
            addQueryParameter("access_token", accessToken)
            addQueryParameter("openid", openId)
        }
        val details = fetch(url, WeChatUserDetailsResponse::class.java)
        checkWeChatAnswer(details.errcode, details.errmsg)
        // Cleared before posting, so the sign-in becomes final and a later failing call has
        // nothing left to restore.
        replacedSignIn = null
        _userDetails.postValue(details)
    }

    override fun onCleared() {
        // shutdown still runs the steps already queued but refuses new ones, and runStep catches
        // that refusal.
        worker.shutdown()
        super.onCleared()
    }

    private fun signedInOpenId(): String = WeChatPreferences.getString(KEY_OPEN_ID, "")

    /** Undoes the sign-in of loginWithWeChat whose user details never arrived. */
    private fun restoreReplacedSignIn() {
        // Returns at once when no sign-in is pending, so a second call or a call without
        // loginWithWeChat changes nothing.
        val (openId, accessToken) = replacedSignIn ?: return
        replacedSignIn = null
        WeChatPreferences.edit {
            // A saved empty value is removed rather than written back; for example, the snapshot
            // ("", "") removes both keys and posts SIGNED_OUT.
            if (openId.isEmpty()) remove(KEY_OPEN_ID) else putString(KEY_OPEN_ID, openId)
            if (accessToken.isEmpty()) remove(KEY_ACCESS_TOKEN) else putString(KEY_ACCESS_TOKEN, accessToken)
        }
        _userState.postValue(if (openId.isEmpty()) UserState.SIGNED_OUT else UserState.SIGNED_IN)
    }

    /**
     * Runs [block] on the worker. A WeChat error, network error or unreadable answer fails the
     * [step]: logged, [onFailure] run, and the reason posted on [errorMessage].
     */
    private fun runStep(step: String, onFailure: () -> Unit = {}, block: () -> Unit) {
        // execute itself throws RejectedExecutionException once onCleared has shut the worker
        // down, hence the outer try.
        try {
            worker.execute {
                // Only these two exception types become a reason; a normal return yields null and
                // posts nothing here.
                val reason = try {
                    block()
                    null
                } catch (e: IOException) {
                    // An IOException without a message falls back to toString, which includes the
                    // class name.
                    e.message ?: e.toString()
                } catch (e: JsonParseException) {
                    "unreadable answer: ${e.message}"
                }
                if (reason != null) {
                    logErrorTag(TAG, "WeChat $step failed: $reason")
                    // onFailure runs before the reason is posted, so a restored sign-in state is
                    // posted ahead of errorMessage.
                    onFailure()
                    _errorMessage.postValue(reason)
                }
            }
        } catch (e: RejectedExecutionException) {
            // The view model was cleared; nobody observes it any more.
            logErrorTag(TAG, "$step not started: view model cleared")
        }
    }

    private fun apiUrl(path: String, query: HttpUrl.Builder.() -> Unit): HttpUrl {
        // toHttpUrlOrNull returns null for anything that is not an http or https URL, and that is
        // turned into an IOException so the step fails like a network error.
        val base = baseUrl.toHttpUrlOrNull() ?: throw IOException("invalid wechat_api_base_url: $baseUrl")
        return base.newBuilder().addPathSegments(path).apply(query).build()
    }

    private fun <T> fetch(url: HttpUrl, type: Class<T>): T {
        val request = Request.Builder().url(url).get().build()
        // execute blocks the worker until the answer arrives; use closes the response even when
        // parsing throws.
        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // Only the path goes into the message, so the query, which carries the app secret
                // or access token, stays out of the log.
                throw IOException("HTTP ${response.code} from ${url.encodedPath}")
            }
            // Gson returns null for an empty body, and that is reported as an empty answer instead
            // of being returned.
            return gson.fromJson(body, type) ?: throw IOException("empty answer from ${url.encodedPath}")
        }
    }

    /** WeChat answers errors with HTTP 200 and a non-zero errcode. */
    private fun checkWeChatAnswer(errcode: Int?, errmsg: String?) {
        // A missing errcode counts as success. For example, errcode 5 with errmsg "x" becomes the
        // reason "WeChat error 5: x".
        if (errcode != null && errcode != 0) {
            throw IOException("WeChat error $errcode: $errmsg")
        }
    }

    companion object {
        private const val TAG = "SessionViewModel"
        /**
         * An empty or missing stored value here means signed out, both for the init check and for
         * restoreReplacedSignIn.
         */
        private const val KEY_OPEN_ID = "open_id"
        private const val KEY_ACCESS_TOKEN = "access_token"
        // The app id WXEntryActivity registers with the WeChat SDK, and its secret.
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
        const val WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET"
        private const val AWS_ACCOUNT_ID = "YOUR_AWS_ACCOUNT_ID"
        private const val IDENTITY_POOL_ID = "YOUR_IDENTITY_POOL_ID"

        /**
         * Lives in the companion, so every instance shares one client, created on the first fetch.
         */
        private val httpClient: OkHttpClient by lazy { OkHttpClient() }
        /**
         * One Gson instance shared by all fetches.
         */
        private val gson = Gson()
    }
}
