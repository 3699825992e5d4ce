/*
 * Shared string keys and a few fixed numbers, kept as compile-time constants so they are inlined
 * wherever they are used.
 */
package com.zaldetec.babyapp.util

/**
 * Preference keys and intent extras, named as the code refers to them; each value is the key the
 * writers and readers of that entry actually use.
 */
object AppConstant {
    const val EMPTY = ""
    const val USER_ID = "user_id"
    /**
     * convertToGrams and convertToCentimeters read this key by its literal value, with false as
     * the default.
     */
    const val IS_METRIC = "is_metric"
    const val BLE_SL_NO = "pump_sl_no"
    const val MAC = "mac"
    const val IS_BREASTFEED_RUNNING = "is_breast_feed_running"

    object SignIn {
        const val USERNAME = "username"
    }

    /** Baby slots in the preferences, and the extras that open BabyProfileActivity. */
    object Baby {
        /**
         * getBabyIdByIndex and getBabyNumber read these two slots by their literal values.
         */
        const val FIRST_BABY_ID = "first_baby_id"
        const val SECOND_BABY_ID = "second_baby_id"
        /** Settings and the graph menu open the profile to edit it. */
        const val IS_EDIT_BABY_PROFILE = "edit_profile"
        /** Settings opens the profile to add a second baby. */
        const val SHOW_ADD_BABY = "add_baby"
        /** The sign-up and migration paths open the profile for a first baby. */
        const val IS_NEW_BABY_PROFILE = "is_sign_up"
        /** The graph menu opens the profile to fill in what the growth chart needs. */
        const val IS_GROWTH_INFO = "from_growth"
    }

    /** The breastfeeding session kept across screens. */
    object Bundle {
        const val BREAST_FEED_BABY_ID = "breast_feed_baby_id"
        const val SESSION_STARTED_AT = "started_at"
        const val SESSION_STARTED_WITH = "session_started_with"
    }

    object Pump {
        const val PUMP_VERSION = "pump_version"
        const val PUMP_VERSION_ONE = 1
        const val PUMP_VERSION_TWO = 2
    }

    /** The pump session timer. */
    object Pref {
        const val TIMER = "pump_time"
        const val DURATION = "pump_duration"
    }
}
