package permissioncallback

import android.Manifest
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.dialog.PermissionDialog
import app.prefs.AppSettings
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import permission.PermissionCallback

/**
 * The home tab's answer to a permission request: the explanation shown with the request goes; once
 * granted (the explanation is not shown again for [title]), the camera starts the scan and the
 * media permission opens the gallery. A refusal toasts, or when Android will not ask again, offers
 * the settings screen (PermissionDialog).
 */
class IndexPermissionCallback(
    val fragment: IndexFragment,
    val title: String,
    val activity: FragmentActivity,
    val permission: String,
) : PermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // The dialog is dismissed before the allGranted check, so a partial grant also removes the
        // explanation.
        fragment.permissionDialog?.dismiss()
        if (!allGranted) return
        // The flag is keyed by the title text, so permissions that share a title share the flag.
        AppSettings.getInstance().putBoolean(title, true)
        // Any permission other than CAMERA is taken as the media permission and opens the gallery.
        if (permission == Manifest.permission.CAMERA) fragment.startScan() else fragment.openGallery()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        fragment.permissionDialog?.dismiss()
        if (doNotAskAgain) {
            val dialog = PermissionDialog(activity)
            dialog.activity = activity
            dialog.permission = permission
            dialog.setPermissionMessage("未获得${title}权限，请在设置中开启")
            dialog.show()
        } else {
            Toast.makeText(activity, "未获得${title}权限", Toast.LENGTH_SHORT).show()
        }
    }
}
