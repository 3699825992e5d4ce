/*
 * Reports to a GpsListener whether location is available, asking Play services to let the user
 * turn it on when the GPS provider is off. The location and settings requests are built once in
 * the object's initializer and reused by every check. If the provider is on, the listener is
 * called at once. Otherwise the check runs asynchronously with activity-bound callbacks, and a
 * resolvable failure opens the system dialog, whose result returns to the activity under request
 * code 1010.
 */
package com.zaldetec.babyapp.util

import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.zaldetec.babyapp.ui.activites.BaseActivity

object GpsChecker {

    /** The checker itself, for callers that reach it as `GpsChecker.instance`. */
    val instance: GpsChecker
        get() = this

    interface GpsListener {
        fun onResult(value: Boolean)
    }

    private val locationRequest: LocationRequest = LocationRequest.create()
    private val settingsRequest: LocationSettingsRequest

    init {
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        settingsRequest = builder.build()
        builder.setAlwaysShow(true)
    }

    fun checkGpsEnabled(context: BaseActivity, gpsListener: GpsListener) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) gpsListener.onResult(true)
        else {
            val settingsClient = LocationServices.getSettingsClient(context)

            val task = settingsClient.checkLocationSettings(settingsRequest)

            // Listeners bound to the activity are removed when it stops, so a check still pending
            // at that point reports nothing.
            task.addOnSuccessListener(context) {
                gpsListener.onResult(true)
            }.addOnFailureListener(context) { e ->
                gpsListener.onResult(false)
                val statusCode = (e as ApiException).statusCode
                when (statusCode) {
                    // The listener has already received false by this point, so a later acceptance
                    // in the dialog reaches only the activity's result, not gpsListener.
                    CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolvable = e as ResolvableApiException
                        resolvable.startResolutionForResult(context, 1010)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        TagInfoLogger("PendingIntent", "PendingIntent unable to execute request.")()
                    }

                    // This status offers no dialog, so the user is told through a log entry and a
                    // long toast instead.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage =
                            "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                        TagErrorLogger("PendingIntent", errorMessage)()
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }

                }
            }
        }
    }
}
