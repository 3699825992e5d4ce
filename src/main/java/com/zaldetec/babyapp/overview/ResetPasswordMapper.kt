/*
 * Switch-map function for AccountViewModel that passes each ResetPassword value to
 * AuthRepository.confirmPasswordReset and returns its LiveData result.
 */
package com.zaldetec.babyapp.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.data.ResetPassword
import com.zaldetec.babyapp.repository.AuthRepository

object ResetPasswordMapper : Function<ResetPassword, LiveData<ResultBase>> {
    override fun apply(input: ResetPassword) = AuthRepository.confirmPasswordReset(input)
}
