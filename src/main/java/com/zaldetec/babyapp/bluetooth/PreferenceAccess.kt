package com.zaldetec.babyapp.bluetooth

import com.zaldetec.babyapp.util.AppPreferences

/**
 * `AppPreferences.instance[key, default]`, as the runnables read the saved pump address: the
 * stored string, or "" when there is none and the default is null.
 */
internal operator fun AppPreferences.get(key: String, defaultValue: String?): String =
    getString(key, defaultValue)
