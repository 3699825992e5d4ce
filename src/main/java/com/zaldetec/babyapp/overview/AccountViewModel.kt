/*
 * Drives the account screens. Each setter stores an input in its own MutableLiveData. Each getter
 * switch-maps that input through a mapper object that calls AuthRepository, so every new input
 * starts a new repository call and observers see only the latest call's result. The class also
 * relays AuthRepository.fetchData into a MediatorLiveData. It loads the signed-in user's "sub"
 * attribute on a main-thread coroutine scope that onCleared cancels.
 */
package com.zaldetec.babyapp.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.amazonaws.mobile.client.AWSMobileClient
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.data.ResetPassword
import com.zaldetec.babyapp.repository.AuthRepository
import com.zaldetec.babyapp.repository.SyncResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AccountViewModel: ViewModel() {
    //signup
    private val signUpData = MutableLiveData<CreateAccount>()
    private val verificationCodeData = MutableLiveData<String>()
    private val resetPasswordData = MutableLiveData<ResetPassword>()
    //sign in
    private val signInData = MutableLiveData<Map<String, String>>()
    private val resendSignUpCodeData = MutableLiveData<String>()
    private val confirmSignUpData =  MutableLiveData<Map<String, String>>()
    private val passwordCodeGenData = MutableLiveData<String>()
    private val changePasswordData = MutableLiveData<Map<String, String>>()

    private val userIdData = MutableLiveData<String>()

    /**
     * With a SupervisorJob, one failed child coroutine does not cancel the scope or later
     * launches; cancelling the job in onCleared stops all of them.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Passed to launch in loadUserId, so a failure there is logged instead of reaching the
     * thread's uncaught-exception handler.
     */
    private val exceptionHandler = AccountExceptionHandler(CoroutineExceptionHandler.Key)

    //sign up//
    fun setSignUpData(account: CreateAccount?) { signUpData.setValue(account) }
    /**
     * All setters use setValue, which LiveData allows only on the main thread. Once the result is
     * observed, each set value calls the mapper again, even if it equals the previous value.
     */
    fun setVerificationCodeData(code: String?) { verificationCodeData.setValue(code) }
    fun setResetPasswordData(credentials: ResetPassword?) { resetPasswordData.setValue(credentials) }
    //sign in
    fun setSignInData(credentials: Map<String, String>) { signInData.setValue(credentials)}
    fun setResendSignUpCodeData(email: String?) {resendSignUpCodeData.setValue(email)}
    fun setConfirmSignUpData(code: Map<String, String>) { confirmSignUpData.setValue(code) }
    fun setPasswordCodeGenData(email: String?) {passwordCodeGenData.setValue(email)}
    fun setChangePasswordData(passwords: Map<String, String>) {changePasswordData.setValue(passwords)}


    //sign up//
    fun getSignUpData(): LiveData<ResultBase> = Transformations.switchMap(signUpData, SignUpMapper)

    /**
     * Every getter call builds a new, independent switchMap chain. If two of them are observed,
     * the mapper runs once for each on every input.
     */
    fun getVerificationCodeData(): LiveData<ResultBase> = Transformations.switchMap(verificationCodeData, VerificationCodeMapper)

    fun getResetPasswordData(): LiveData<ResultBase> = Transformations.switchMap(resetPasswordData, ResetPasswordMapper)
    //sign in
    fun getSignInData(): LiveData<ResultBase> = Transformations.switchMap(signInData, SignInMapper)

    fun getResendSignUpCodeData(): LiveData<ResultBase> = Transformations.switchMap(resendSignUpCodeData, ResendSignUpCodeMapper)

    fun getConfirmSignUpData(): LiveData<ResultBase> = Transformations.switchMap(confirmSignUpData, ConfirmSignUpMapper)

    fun getPasswordCodeGenData(): LiveData<ResultBase> = Transformations.switchMap(passwordCodeGenData, PasswordCodeGenMapper)

    fun getChangePasswordData(): LiveData<ResultBase> = Transformations.switchMap(changePasswordData,ChangePasswordMapper)


    //repository calls//
    private val mediatorData = MediatorLiveData<SyncResult>()
    val getMediatorData get() = mediatorData

    fun getUserIdData() = userIdData

    fun observeAccountState() {
        // Values are copied only while mediatorData has an active observer, because
        // MediatorLiveData observes its sources only then.
        mediatorData.addSource(AuthRepository.fetchData()) { getMediatorData.value = it }
    }

    fun loadUserId() {
        scope.launch(exceptionHandler) {
            // Runs on the main thread. A missing "sub" entry gives "n/a", and postValue delivers
            // the result on a later main-thread pass.
            userIdData.postValue(( AWSMobileClient.getInstance().userAttributes["sub"]) ?: "n/a")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the coroutine from loadUserId if it is still running.
        job.cancel()
    }

    /**
     * SignUpClickListener's sign-up: the same as setSignUpData; the result is getSignUpData().
     */
    fun createAccount(account: CreateAccount?) {
        setSignUpData(account)
    }

    /**
     * The mediator as a function, as SignUpSelectCountryActivity calls it; the same LiveData as the
     * getMediatorData property.
     */
    fun getMediatorData(): LiveData<SyncResult> = mediatorData

}

/*
 * The results the screens read with property syntax, which Kotlin offers only for Java getters.
 */

val AccountViewModel.signInData: LiveData<ResultBase> get() = getSignInData()

val AccountViewModel.passwordCodeGenData: LiveData<ResultBase> get() = getPasswordCodeGenData()
