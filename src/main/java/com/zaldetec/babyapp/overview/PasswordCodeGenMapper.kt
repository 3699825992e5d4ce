/*
 * Switch-map function for AccountViewModel that passes each nullable email, unchanged, to
 * AuthRepository.requestPasswordResetLogged and returns its LiveData.
 */
package com.zaldetec.babyapp.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.repository.AuthRepository

object PasswordCodeGenMapper : Function<String, LiveData<ResultBase>> {
    override fun apply(input: String?) = AuthRepository.requestPasswordResetLogged(input)
}
