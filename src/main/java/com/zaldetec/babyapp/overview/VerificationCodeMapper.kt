/*
 * Switch-map function for AccountViewModel that passes each string set on verificationCodeData to
 * AuthRepository.requestPasswordReset and returns its LiveData.
 */
package com.zaldetec.babyapp.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.repository.AuthRepository

object VerificationCodeMapper : Function<String, LiveData<ResultBase>> {
    override fun apply(input: String) = AuthRepository.requestPasswordReset(input)
}
