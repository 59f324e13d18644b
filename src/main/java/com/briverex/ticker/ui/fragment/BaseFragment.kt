/*
 * Gives page fragments shared helpers that all need an attached fragment: context, default
 * preferences, toasts, a cached view lookup, a loading dialog built on demand and screen
 * navigation. onDestroyView clears the view cache and hides the dialog, so neither is carried over
 * past the view they belong to.
 */
package com.briverex.ticker.ui.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

/**
 * Base of the page fragments: context, preferences, toasts, the loading indicator and navigation.
 */
open class BaseFragment : Fragment() {

    /**
     * Built on the first showLoading call and kept for reuse; hideLoading only dismisses it.
     */
    private var loadingDialog: Dialog? = null

    /** The context of the host; throws when the fragment is not attached. */
    fun fragmentContext(): Context = requireContext()

    /** Views already looked up in this fragment's view, by id; emptied with the view. */
    private val viewCache = HashMap<Int, View>()

    /** The view with [id] in this fragment's view, looked up once; throws when there is none. */
    fun findCachedViewById(@IdRes id: Int): View =
        viewCache.getOrPut(id) { requireNotNull(requireView().findViewById(id)) { "no view with id $id" } }

    /** The app's default preferences. */
    fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

    /** The same preferences, for listening to their changes. */
    fun sharedPreferences(): SharedPreferences = prefs()

    fun showToast(@StringRes resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows a round loading indicator that can't be cancelled, until hideLoading.
     */
    fun showLoading() {
        // The dialog's window is made transparent, so only the spinner shows; it uses the context
        // present at its first use.
        val dialog = loadingDialog ?: Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }.also { loadingDialog = it }
        // Calling this twice shows the dialog once.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideLoading() {
        // Does nothing when the dialog was never built or is already hidden.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /** Opens the screen [cls]. */
    fun navigateTo(cls: Class<*>) {
        startActivity(Intent(requireContext(), cls))
    }

    override fun onDestroyView() {
        // Views cached from the old view would otherwise be returned for the next one.
        viewCache.clear()
        hideLoading()
        super.onDestroyView()
    }
}
