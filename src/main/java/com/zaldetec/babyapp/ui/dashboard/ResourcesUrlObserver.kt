/*
 * Chooses the URL the resources screen loads from a links query result, falling back to the remote
 * config value under resources_url.
 */
package com.zaldetec.babyapp.ui.dashboard

import androidx.lifecycle.Observer
import com.apollographql.apollo.api.Response
import app.graphql.GetLinksByCodeQuery
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.repository.SyncSuccess
import com.zaldetec.babyapp.util.activateRemoteConfig

class ResourcesUrlObserver<T>(
    private val owner: ResourcesFragment
) : Observer<T> {
    override fun onChanged(it: T) {
        when (it) {
            is SyncSuccess<*> -> {
                val resources = it.response as Response<GetLinksByCodeQuery.Data>

                // Any null along the chain, from missing data to a missing link, selects the
                // remote config value.
                val resourcesUrl = resources
                    .data()
                    ?.linksByCode()
                    ?.resource()
                    ?.link()
                    ?: activateRemoteConfig().getString("resources_url")
                owner.loadResource(resourcesUrl)
            }
            is SyncError -> {
                // A failed sync still loads a page, using only the remote config URL.
                val resourcesUrl = activateRemoteConfig().getString("resources_url")
                owner.loadResource(resourcesUrl)
            }
        }
    }
}
