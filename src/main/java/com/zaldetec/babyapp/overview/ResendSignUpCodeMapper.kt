/*
 * Switch-map function for AccountViewModel that passes each email string to
 * AuthRepository.resendConfirmationCode and returns its LiveData result.
 */
package com.zaldetec.babyapp.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.repository.AuthRepository

object ResendSignUpCodeMapper : Function<String, LiveData<ResultBase>> {
    override fun apply(input: String) = AuthRepository.resendConfirmationCode(input)
}
