/*
 * Switch-map function for AccountViewModel that turns each sign-in credentials map into the
 * LiveData result of AuthRepository.signIn2.
 */
package com.zaldetec.babyapp.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.repository.AuthRepository

object SignInMapper : Function<Map<String, String>, LiveData<ResultBase>> {
    override fun apply(input: Map<String, String>) = AuthRepository.signIn2(input)
}
