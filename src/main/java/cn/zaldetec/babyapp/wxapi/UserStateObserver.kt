package cn.zaldetec.babyapp.wxapi

import androidx.lifecycle.Observer
import com.amazonaws.mobile.client.UserState

/**
 * Observes the user state without acting on it.
 * */
internal object UserStateObserver : Observer<UserState> {
    /**
     * Registered so userState is observed, but it has no effect.
     */
    override fun onChanged(userState: UserState?) {

    }

}
