/*
 * Runtime permission requests go through one headless PermissionRequestFragment per fragment
 * manager, which is found again by its tag or added on first use. check() hands the fragment the
 * permissions and a PermissionResultListener. The fragment answers at once when everything is
 * granted. Otherwise it keeps the listener until the system's answer arrives, then sorts the
 * outcome into granted, refused, or refused for good. ImageSelectionListener callers are adapted
 * onto the same listener, and the FragmentManager extensions are shorthands for check().
 */
package bolts

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zaldetec.babyapp.ImageSelectionListener
import com.zaldetec.babyapp.PermissionResultListener

/**
 * Runtime permission requests made through a fragment manager: a headless fragment reports the
 * permissions already granted at once, asks for the others and reports the user's answer.
 */
object PermissionManager {

    /**
     * Tag under which the fragment is added and later found, so repeated checks reuse one
     * fragment.
     */
    private const val TAG = "bolts.PermissionManager"

    fun check(fragmentManager: FragmentManager, permissions: Array<String>, listener: PermissionResultListener) {
        val fragment = fragmentManager.findFragmentByTag(TAG) as? PermissionRequestFragment
                ?: PermissionRequestFragment().also {
                    // Committed immediately so the fragment is attached before request() calls
                    // requireContext(), which would otherwise throw.
                    fragmentManager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
                }
        fragment.request(permissions, listener)
    }

    /**
     * The same request for the listeners that name the outcomes onCancel (all granted), onRetry
     * (refused with "don't ask again") and onComplete (refused).
     */
    fun check(fragmentManager: FragmentManager, permissions: Array<String>, listener: ImageSelectionListener) =
            check(fragmentManager, permissions, ImageSelectionResult(listener))

    private class ImageSelectionResult(private val listener: ImageSelectionListener) : PermissionResultListener {
        override fun onGranted() = listener.onCancel()
        override fun onNeverAskAgain() = listener.onRetry()
        override fun onDenied(deniedPermissionList: ArrayList<String>) = listener.onComplete(deniedPermissionList)
    }
}

fun FragmentManager.requestPermissions(permissions: Array<String>, listener: PermissionResultListener) =
        PermissionManager.check(this, permissions, listener)

fun FragmentManager.requestPermissions(permissions: Array<String>, listener: ImageSelectionListener) =
        PermissionManager.check(this, permissions, listener)

/**
 * Asks for the permissions not yet granted and hands the answer to the listener. A fragment the
 * system recreates has no listener and removes itself.
 */
class PermissionRequestFragment : Fragment() {

    private var pendingPermissions: Array<String>? = null
    private var pendingListener: PermissionResultListener? = null

    fun request(permissions: Array<String>, listener: PermissionResultListener) {
        val context = requireContext()
        // An empty permissions array counts as all granted and goes straight to onGranted().
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            listener.onGranted()
            return
        }
        // A request made while another is pending replaces its permissions and listener, so the
        // earlier listener is never called.
        pendingPermissions = permissions
        pendingListener = listener
        // Every permission in the array is asked for, including ones already granted.
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pending fields are not saved in the state bundle, so a restored fragment has no
        // answer to deliver.
        if (savedInstanceState != null && pendingListener == null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    @Deprecated("Deprecated in Fragment")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val listener = pendingListener ?: return
        val requested = pendingPermissions ?: emptyArray()
        // Cleared before calling out, so a listener that starts a new request keeps its new
        // pending state.
        pendingListener = null
        pendingPermissions = null
        // An empty answer means the request was interrupted; everything asked for counts as
        // refused, and may be asked for again.
        if (permissions.isEmpty()) {
            listener.onDenied(ArrayList(requested.toList()))
            return
        }
        val denied = ArrayList<String>()
        // A permission without a matching grant result counts as refused. Example: CAMERA granted
        // and RECORD_AUDIO refused give denied = [RECORD_AUDIO].
        permissions.forEachIndexed { index, permission ->
            if (grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission)
            }
        }
        when {
            // The branches are tried in order, so a single permission with no rationale left is
            // enough for onNeverAskAgain, even if the others were only refused.
            denied.isEmpty() -> listener.onGranted()
            // A refusal with no rationale left to show means "don't ask again" was chosen.
            denied.any { !shouldShowRequestPermissionRationale(it) } -> listener.onNeverAskAgain()
            else -> listener.onDenied(denied)
        }
    }

    companion object {
        /**
         * Checked on each answer, so results for other request codes that reach this fragment are
         * ignored.
         */
        private const val REQUEST_CODE = 4711
    }
}
