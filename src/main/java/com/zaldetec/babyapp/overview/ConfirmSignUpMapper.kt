/*
 * Switch-map function for AccountViewModel that turns each confirm-sign-up map into the LiveData
 * result of AuthRepository.confirmSignUp2.
 */
package com.zaldetec.babyapp.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.repository.AuthRepository

object ConfirmSignUpMapper : Function<Map<String, String>, LiveData<ResultBase>> {
    override fun apply(input: Map<String, String>) = AuthRepository.confirmSignUp2(input)
}
