package com.zaldetec.babyapp.overview

import android.content.Context

/**
 * What DeleteBabyLambda works with: the view model that collects the reminder ids and receives
 * the result, the context for notifications and alert texts, and the id of the baby to delete.
 */
internal class DeleteBabyAction(
    val viewModel: DeleteBabyViewModel,
    val context: Context,
    val babyId: String
)
