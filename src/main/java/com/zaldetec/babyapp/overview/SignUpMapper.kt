/*
 * Switch-map function for AccountViewModel that passes each CreateAccount value to
 * AuthRepository.registerAccount and returns the repository's LiveData result.
 */
package com.zaldetec.babyapp.overview

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.zaldetec.babyapp.ResultBase
import com.zaldetec.babyapp.data.CreateAccount
import com.zaldetec.babyapp.repository.AuthRepository

object SignUpMapper : Function<CreateAccount, LiveData<ResultBase>> {
    //simply delegate to repository
    override fun apply(account: CreateAccount) = AuthRepository.registerAccount(account)
}
