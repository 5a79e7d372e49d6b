package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment

/**
 * A spinner shown while a translation runs. Argument "isCancelable": back or a tap outside closes
 * it and tells [listener].
 */
class LoadingDialogFragment : DialogFragment() {
    @JvmField
    var isDismissed = false

    @JvmField
    var listener: BackPressService.BackPressListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = arguments?.getBoolean("isCancelable") ?: false
        return AppCompatDialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCanceledOnTouchOutside(isCancelable)
        }
    }

    override fun onCancel(dialog: android.content.DialogInterface) {
        super.onCancel(dialog)
        listener?.onBackPressed()
    }

    override fun dismiss() {
        if (isDismissed) {
            return
        }
        isDismissed = true
        @Suppress("DEPRECATION")
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}
