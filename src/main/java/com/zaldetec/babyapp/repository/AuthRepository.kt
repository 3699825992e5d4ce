/*
 * Wraps the account operations of the AWSMobileClient singleton (sign-up and its confirmation,
 * sign-in, password reset and password change) plus one GraphQL query, and turns each asynchronous
 * callback into a LiveData value. Each method creates its own MutableLiveData, starts the call and
 * returns at once. The callback later posts a SuccessResult holding the SDK's result object or an
 * ErrorResult holding the exception. postValue lets those callbacks post from any thread, and
 * observers receive the value on the main thread. fetchData builds its own AppSync client instead
 * of using a shared one.
 */
package com.zaldetec.babyapp.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.graphql.GetSignUpLinkByCodeQuery
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.results.ForgotPasswordResult
import com.amazonaws.mobile.client.results.SignInResult
import com.amazonaws.mobile.client.results.SignUpResult
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.zaldetec.babyapp.ErrorResult
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.SuccessResult
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.data.ResetPassword
import com.zaldetec.babyapp.util.getLocaleCountry

/** The Cognito sign-in calls and the sign-up link query, called as AuthRepository.x. */
object AuthRepository {

/**
 * Starts the forgot-password flow for email. The SDK's result object is passed on unchanged, so
 * the caller must inspect its state, because no branching on it happens here.
 */
fun requestPasswordReset(email: String): LiveData<ResultBase> {
    val authResult = MutableLiveData<ResultBase>()

    AWSMobileClient.getInstance().forgotPassword(email,
    object : Callback<ForgotPasswordResult?> {
        override fun onResult(forgotPasswordResult: ForgotPasswordResult?) {
            authResult.postValue(SuccessResult(forgotPasswordResult))
        }

        override fun onError(e: Exception?) {
            authResult.postValue(ErrorResult(e))
        }
    })

    return authResult
}

/**
 * Asks Cognito to send the sign-up confirmation code for username again.
 */
fun resendConfirmationCode(username: String): LiveData<ResultBase> {
    val AuthResult = MutableLiveData<ResultBase>()
    AWSMobileClient.getInstance().resendSignUp(
            username,
            object : Callback<SignUpResult?> {
                override fun onResult(forgotPasswordResult: SignUpResult?) {
                    AuthResult.postValue(SuccessResult(forgotPasswordResult))
                }

                override fun onError(e: java.lang.Exception?) {
                    AuthResult.postValue(ErrorResult(e))
                }
            })
    return AuthResult
}

/**
 * Reads the keys username and password, and a missing key passes null to signIn. The null third
 * argument is the optional validation data. Both outcomes are logged at error level under the tag
 * DATA before being posted.
 */
fun signIn2(map: Map<String, String?>): LiveData<ResultBase> {
    val authResult = MutableLiveData<ResultBase>()
    AWSMobileClient.getInstance().signIn(map["username"], map["password"], null, object : Callback<SignInResult?> {
        override fun onResult(signInResult: SignInResult?) {
            Log.e("DATA", "Success: ${signInResult?.signInState}")
            authResult.postValue(SuccessResult(signInResult))
        }

        override fun onError(e: java.lang.Exception?) {
            Log.e("DATA", "Exc: ${e?.localizedMessage}")
            authResult.postValue(ErrorResult(e))
        }
    })
    return authResult
}

/**
 * Makes the same forgot-password call as requestPasswordReset, but accepts a null address and also
 * logs failures.
 */
fun requestPasswordResetLogged(emailAddress: String?): LiveData<ResultBase> {
    val authResult = MutableLiveData<ResultBase>()
    val awsmobileClient = AWSMobileClient.getInstance()
    awsmobileClient.forgotPassword(emailAddress,
            object : Callback<ForgotPasswordResult?> {
                override fun onResult(forgotPasswordResult: ForgotPasswordResult?) {
                    authResult.postValue(SuccessResult(forgotPasswordResult))
                }

                override fun onError(e: Exception?) {
                    Log.e("DATA", "Error ${e?.localizedMessage}")
                    authResult.postValue(ErrorResult(e))
                }
            })
    return authResult
}

fun confirmPasswordReset(resetPassword: ResetPassword): LiveData<ResultBase> {
    val AuthResult = MutableLiveData<ResultBase>()
    val awsmobileClient = AWSMobileClient.getInstance()
    // confirmForgotPassword takes the new password first and the verification code second.
    awsmobileClient.confirmForgotPassword(resetPassword.password, resetPassword.verificationCode,
    object : Callback<ForgotPasswordResult?> {
        override fun onResult(forgotPasswordResult: ForgotPasswordResult?) {
            AuthResult.postValue(SuccessResult(forgotPasswordResult))
        }

        override fun onError(e: java.lang.Exception?) {
            AuthResult.postValue(ErrorResult(e))
        }
    })
    return AuthResult
}

fun registerAccount(createAccount: CreateAccount): LiveData<ResultBase> {
    val AuthResult = MutableLiveData<ResultBase>()
    val awsmobileClient = AWSMobileClient.getInstance()
    // The email serves as the Cognito username, attributes are sent as user attributes, and the
    // validation data is null.
    awsmobileClient.signUp(createAccount.email, createAccount.password, createAccount.attributes, null,
    object : Callback<SignUpResult?> {
        override fun onResult(signUpResult: SignUpResult?) {
            AuthResult.postValue(SuccessResult(signUpResult))
        }

        override fun onError(e: java.lang.Exception?) {
            AuthResult.postValue(ErrorResult(e))
        }
    })
    return AuthResult
}

/**
 * Reads the keys username and verification_code, and a missing key is passed as null.
 */
fun confirmSignUp2(map: Map<String, String?>): LiveData<ResultBase> {
    val AuthResult = MutableLiveData<ResultBase>()
    val awsmobileClient = AWSMobileClient.getInstance()
    awsmobileClient.confirmSignUp(map["username"],
    map["verification_code"],
            object : Callback<SignUpResult?> {
                override fun onResult(signUpResult: SignUpResult?) {
                    AuthResult.postValue(SuccessResult(signUpResult))
                }

                override fun onError(e: java.lang.Exception?) {
                    AuthResult.postValue(ErrorResult(e))
                }
            })
    return AuthResult
}

fun changePassword2(map: Map<String, String?>): LiveData<ResultBase> {
    val authResult = MutableLiveData<ResultBase>()
    val awsmobileClient = AWSMobileClient.getInstance()
    // Changes the signed-in user's password using the keys old_password and new_password. Success
    // carries no data, so the SuccessResult wraps null.
    awsmobileClient.changePassword(map["old_password"], map["new_password"],
    object : Callback<Void?> {
        override fun onResult(voidResult: Void?) {
            authResult.postValue(SuccessResult(voidResult))
        }

        override fun onError(e: java.lang.Exception?) {
            authResult.postValue(ErrorResult(e))
        }
    })
    return authResult
}

/**
 * Builds a new AppSync client on every call, configured from the named entry in the AWS
 * configuration and signed with the credentials AWSMobileClient provides. It then queries the
 * sign-up link using getLocaleCountry() as the code.
 */
fun fetchData(): LiveData<SyncResult> {
    val appSyncResult = MutableLiveData<SyncResult>()
    val awsConfiguration = AWSConfiguration(ZaldetecApp.getAppContext())
    awsConfiguration.setConfiguration("zaldetec_stage_AWS_IAM")
    // useClientDatabasePrefix(true) gives this client's local database a prefix taken from its
    // configuration, which keeps it apart from the databases of other clients in the app.
    val appSyncClient = AWSAppSyncClient.builder()
            .context(ZaldetecApp.getAppContext())
            .awsConfiguration(awsConfiguration)
            .credentialsProvider(AWSMobileClient.getInstance())
            .useClientDatabasePrefix(true)
            .build()

    val builder = GetSignUpLinkByCodeQuery.builder()
    builder.code(getLocaleCountry())

    // No response fetcher is set, so the client's default fetch policy applies.
    val call = appSyncClient.query(builder.build())
    call.enqueue(LiveDataCallback(appSyncResult))

    return appSyncResult
}
}
