/*
 * Builds the single AWSAppSyncClient that is handed out by getClient, when the object is first
 * touched. Its requests pass through an OkHttp client carrying HeaderInterceptor. They are
 * authorised by Cognito credentials from a developer authentication provider in the CN_NORTH_1
 * region. Persistent offline mutations report their outcome to TagErrorLogger under the CACHE tag,
 * prefixed Failed or Success.
 */
package com.zaldetec.babyapp.util

import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.PersistentMutationsCallback
import com.amazonaws.mobileconnectors.appsync.PersistentMutationsError
import com.amazonaws.mobileconnectors.appsync.PersistentMutationsResponse
import com.amazonaws.regions.Regions
import com.zaldetec.babyapp.ZaldetecApp
import com.zaldetec.babyapp.repo.wechat.DeveloperAuthenticationProvider
import okhttp3.OkHttpClient

object AppSyncClientHolder {
    private var authProvider: DeveloperAuthenticationProvider
    /**
     * Renaming the getter to clientInstance keeps its JVM signature apart from the getClient
     * function below, which would otherwise clash with it.
     */
    @get:JvmName("clientInstance") val client: AWSAppSyncClient

    @JvmStatic
    fun getClient(): AWSAppSyncClient = client

    init {
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(HeaderInterceptor)
                .build()
        val awsConfiguration = AWSConfiguration(ZaldetecApp.applicationContext())
        awsConfiguration.configuration
        authProvider = DeveloperAuthenticationProvider("YOUR_AWS_ACCOUNT_ID", "YOUR_IDENTITY_POOL_ID", Regions.CN_NORTH_1)
        // The credentials provider asks authProvider for identities, so both must use the same
        // region.
        val credentialsProvider = CognitoCredentialsProvider(authProvider, Regions.CN_NORTH_1)
        client = AWSAppSyncClient.builder()
                .context(ZaldetecApp.applicationContext())
                .awsConfiguration(AWSConfiguration(ZaldetecApp.applicationContext()))
                .credentialsProvider(credentialsProvider)
                .useClientDatabasePrefix(true)
                .okHttpClient(okHttpClient)
                .persistentMutationsCallback(object : PersistentMutationsCallback {
                    override fun onFailure(error: PersistentMutationsError?) {
                        // A null error is still logged, because toString on a null value yields
                        // the text null.
                        TagErrorLogger("CACHE", StringBuilder("Failed ").append(error.toString()).toString())
                    }

                    override fun onResponse(response: PersistentMutationsResponse?) {
                        // The safe calls turn a null response or null data into the text null
                        // instead of throwing.
                        TagErrorLogger("CACHE", StringBuilder("Success ").append(response?.getDataJSONObject()?.toString()).toString())
                    }
                })
                .build()
    }
}
