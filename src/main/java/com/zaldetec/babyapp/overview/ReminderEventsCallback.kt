/*
 * Receives the user-reminders query result from the AppSync client and logs how many reminders
 * came back; onFailure takes no action.
 */
package com.zaldetec.babyapp.overview

import app.graphql.GetUserRemindersQuery
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.zaldetec.babyapp.util.logErrorTag

class ReminderEventsCallback : GraphQLCall.Callback<GetUserRemindersQuery.GetUserRemindersData>() {

    override fun onFailure(e: ApolloException) {

    }

    override fun onResponse(response: Response<GetUserRemindersQuery.GetUserRemindersData>) {
        // When the response has no data, the count reads "null", giving "Reminder null"; with
        // three reminders the log reads "Reminder 3".
        logErrorTag("TIMELINE_CO", "Reminder ${response.data()?.userReminders?.size}")

    }

}
