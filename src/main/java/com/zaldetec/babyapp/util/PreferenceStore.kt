package com.zaldetec.babyapp.util

/**
 * The writers of the babies and the unit setting (BabiesWriter, BabyPreferences) keep their keys
 * in the app's default preferences, where every reader (AppPreferences) looks for them.
 */
typealias PreferenceStore = AppPreferences
