/*
 * Decodes a barcode from a picked image and hands the text to the fragment's scan handling, or
 * opens the order-number dialog when nothing decodes. Loading runs on the caller's dispatcher; UI
 * work runs on the main thread.
 */
package app.index

import android.net.Uri
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import app.dialog.OrderNoDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.BitmapUtils

suspend fun decodeUri(
    fragment: IndexFragment,
    uri: Uri
) {
    if (!fragment.isAdded) return
    val activity = fragment.requireActivity()
    // A failed load, a failed decode and a null bitmap all leave str null.
    val str = try {
        val bitmap = BitmapUtils.loadBitmap(activity, uri)
        bitmap?.let { BitmapUtils.decodeBarcode(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    // Checked again because the fragment may detach while the bitmap loads.
    if (!fragment.isAdded) return
    withContext(Dispatchers.Main){
        if (str == null) {
            fragment.dismissLoading()
            val orderNoDialog = OrderNoDialog(fragment.requireActivity())
            orderNoDialog.show()
            orderNoDialog.setCancelable(false)
            orderNoDialog.setTv_danhao(fragment.orderNo)
        } else {
            fragment.orderNo=str
            fragment.handleScanResult(str)
        }
    }
}
