/*
 * Shared base for the app's screens. It holds one lazily built, non-cancellable loading dialog per
 * activity and a helper that swaps the fragment in a container.
 */
package com.briverex.ticker.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The base of the screens: the loading indicator and placing fragments.
 */
open class BaseActivity : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    /**
     * Shows the round loading indicator, which can't be cancelled, until dismissLoading
     */
    fun showLoading() {
        // The dialog is built on first use and then reused, and showing it while it is already
        // visible does nothing. Repeated calls therefore never stack dialogs, and one
        // dismissLoading hides it.
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(this@BaseActivity))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }.also { loadingDialog = it }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * Replaces the content of the container containerId with fragment
     */
    fun replaceFragment(fragment: Fragment, @IdRes containerId: Int) {
        // commit() is carried out asynchronously, and it throws IllegalStateException if called
        // after the activity has saved its state.
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
