/*
 * Click handler that makes the verification screen go back by calling its navigateBack method.
 */
package com.zaldetec.babyapp.ui.activites.common

import android.view.View

class VerificationClickListener2(
    private val activity: VerificationCodeActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.navigateBack()
    }
}
