package com.zaldetec.babyapp.ui.fragments

/**
 * The dashboard under the package some screens import it from.
 */
typealias DashboardFragment = com.zaldetec.babyapp.ui.dashboard.DashboardFragment
