package com.soldemex.kdcxzs.ui.fragment

import android.app.Activity
import com.kongzue.dialogx.dialogs.WaitDialog

/** The loading popup over an activity while a reward video loads (DialogX's wait dialog, as BaseFragment's). */
object LoadingDialog {
    /**
     * Needs the activity only to show; dismiss takes no reference to it.
     */
    fun show(activity: Activity) {
        WaitDialog.show(activity, "")
    }

    fun dismiss() {
        WaitDialog.dismiss()
    }
}
