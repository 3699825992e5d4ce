/*
 * Handles the delete-baby mutation result. A response with GraphQL errors or without data, or a
 * transport failure, is posted to the view model's result as a SyncError. Only a response with
 * data and no errors runs onSuccess. Each path acts only while the view model is ready, so only
 * the first callback to arrive is handled.
 */
package com.zaldetec.babyapp.overview

import android.content.Context
import app.graphql.DeleteBabyMutation
import cn.zaldetec.babyapp.R
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.repository.SyncError
import com.zaldetec.babyapp.util.getErrorMessage
import com.zaldetec.babyapp.util.logErrorTag
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response

class DeleteBabyCallback(private val viewModel : DeleteBabyViewModel, private val context: Context, private val onSuccess : () -> Unit) : GraphQLCall.Callback<DeleteBabyMutation.Data>()
{
    override fun onResponse(response: Response<DeleteBabyMutation.Data>)
    {
        if(viewModel.isReady())
        {
            // Cleared before any outcome is handled, so a later callback finds the view model not
            // ready and does nothing.
            viewModel.setReady(ready = false)
            logErrorTag(viewModel.tag, "Deleted baby ${response.data()}")
            if(response.hasErrors())
            {
                viewModel.result.postValue(SyncError(ApolloException(getErrorMessage(response.errors(), context))))
            }
            else if(response.data() == null)
            {
                viewModel.result.postValue(SyncError(ApolloException(context.getString(R.string.unable_to_delete_baby_alert_msg))))
            }
            else
            {
                onSuccess.invoke()
            }
        }
    }

    override fun onFailure(e: ApolloException)
    {
        if(viewModel.isReady())
        {
            viewModel.setReady(ready = false)
            viewModel.result.postValue(SyncError(ApolloException(context.getString(R.string.alert_something_went_wrong))))
        }
    }
}
