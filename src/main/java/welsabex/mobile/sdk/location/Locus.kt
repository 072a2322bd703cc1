/*
 * Gets one location fix and reports it through a callback instead of a return value. A permission
 * check comes first. Then Google Play services availability picks between the fused client and
 * LocationManagerCompat on the GPS provider. Both paths turn a null fix into an error through the
 * shared found lambda, so callers only ever see a location or an error.
 */
package welsabex.mobile.sdk.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Holds either a location or an error; each path here sets exactly one of the two.
 */
class LocusResult(val location: Location? = null, val error: Throwable? = null)

/**
 * One current location fix, from the fused provider where Google Play services are there and from
 * the GPS provider otherwise. Without the permission it asks for it and reports the error.
 */
object Locus {
    /**
     * Must be given an Activity for the permission prompt to appear; with another context the call
     * only reports the error.
     */
    fun getCurrentLocation(context: Context, onResult: (LocusResult) -> Unit) {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            (context as? Activity)?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), 1) }
            onResult(LocusResult(error = SecurityException("Location permission not granted")))
            return
        }
        // A null fix, which either provider can deliver, is reported as "Location not available".
        val found = { location: Location? ->
            onResult(location?.let { LocusResult(it) } ?: LocusResult(error = Exception("Location not available")))
        }
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            // No cancellation token is passed, so the request cannot be cancelled from here; a
            // task failure passes its own exception through.
            LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener { found(it) }
                .addOnFailureListener { onResult(LocusResult(error = it)) }
        } else {
            // Only the GPS provider is tried on this path; the result is delivered on the main
            // thread.
            val manager = context.getSystemService(LocationManager::class.java)
            // The cast picks the overload that takes a platform CancellationSignal; passing null
            // means no cancellation.
            LocationManagerCompat.getCurrentLocation(manager, LocationManager.GPS_PROVIDER, null as CancellationSignal?,
                ContextCompat.getMainExecutor(context)) { found(it) }
        }
    }
}
