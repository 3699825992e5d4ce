/*
 * Adds fixed API-version, app-version and device-type headers, plus the device's SDK level, to
 * every request sent through the OkHttp client it is installed on.
 */
package com.zaldetec.babyapp.util

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.io.IOException

internal object HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so a header already present gets a second value instead of being
        // replaced. The osVersion header carries the numeric SDK_INT, not the release name.
        val request: Request = (chain as RealInterceptorChain).request()
                .newBuilder()
                .addHeader("x-api-version", "1.1")
                .addHeader("deviceType", "Android")
                .addHeader("x-app-version", "1.1")
                .addHeader("osVersion", Build.VERSION.SDK_INT.toString())
                .build()

        return chain.proceed(request)
    }
}
