/*
 * Switch-map function for AccountViewModel that turns each change-password map into the LiveData
 * result of AuthRepository.changePassword2.
 */
package com.zaldetec.babyapp.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.repository.AuthRepository

object ChangePasswordMapper : Function<Map<String, String>, LiveData<ResultBase>> {
    override fun apply(input: Map<String, String>) = AuthRepository.changePassword2(input)
}
