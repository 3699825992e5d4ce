/*
 * A Function0 that, when invoked, opens LoginActivity through launchActivityWithClearStack on the
 * given activity.
 */
package com.zaldetec.babyapp.ui.activites

import com.zaldetec.babyapp.ui.activites.login.LoginActivity

class LoginRedirect(private val activity: BaseActivity) : Function0<Unit> {
    override fun invoke() {
        activity.launchActivityWithClearStack(LoginActivity::class.java)
    }
}
