/*
 * Exposes the toggle view model's three LiveData values as plain Kotlin properties that read the
 * current value and write through the matching setter.
 */
package com.zaldetec.babyapp.overview.values

import com.zaldetec.babyapp.overview.ToggleViewModel

/*
 * The log screens (water, diapers, manual breastfeeding) set the time header's state with
 * property syntax (`viewModel.enabled = true`). These properties read and write the same LiveData
 * as the setters; reading gives the current value (false or 0 before anything was set).
 * The LiveData views of the same names are in com.zaldetec.babyapp.overview; a screen imports
 * whichever form it uses.
 */

var ToggleViewModel.enabled: Boolean
    get() = getEnabled().value ?: false
    set(value) = setEnabled(value)

var ToggleViewModel.active: Boolean
    get() = getActive().value ?: false
    set(value) = setActive(value)

/**
 * Read-modify-write goes through the getter's default: timestamp += 60000 on an unset header reads
 * 0 and so sets 60000.
 */
var ToggleViewModel.timestamp: Long
    get() = getTimestamp().value ?: 0L
    set(value) = setTimestamp(value)
