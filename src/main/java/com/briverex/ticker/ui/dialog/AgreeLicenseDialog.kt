/*
 * Shows a license agreement dialog that the back key and outside taps cannot close, so the user
 * leaves it through the agree or disagree button. Each button reports its choice to the optional
 * listener and then dismisses the dialog. onCreate inflates the layout and swaps the link spans in
 * the license text for spans drawn without an underline. Tapping the user policy or privacy text
 * opens WebActivity with a URL and title read from string resources.
 */
package com.briverex.ticker.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.widget.TextView
import com.briverex.ticker.R
import com.briverex.ticker.activity.WebActivity
import com.briverex.ticker.databinding.DialogAgreeLicenseBinding

class AgreeLicenseDialog(
    context: Context,
    val listener: AgreeListener?
) : Dialog(context) {

    /**
     * onAgreed receives true from the agree button and false from the disagree button, once per
     * tap.
     */
    interface AgreeListener {

        fun onAgreed(agreed: Boolean)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogAgreeLicenseBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Remove underlines from links
        removeLinkUnderlines(binding.txtViewLicense)

        binding.agreeButton.setOnClickListener {
            // The listener is told before dismiss() runs. A null listener means the buttons only
            // close the dialog.
            listener?.onAgreed(true)
            dismiss()
        }

        binding.disagreeButton.setOnClickListener {
            listener?.onAgreed(false)
            dismiss()
        }

        // Handle user policy link click
        binding.userPolicyText.setOnClickListener {
            // The dialog's own context starts the page, with the extras WebActivity reads for what
            // to load and show.
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(WebActivity.EXTRA_URL, context.getString(R.string.url_agreement))
            intent.putExtra(WebActivity.EXTRA_TITLE, context.getString(R.string.user_policy))
            context.startActivity(intent)
        }

        // Handle privacy link click
        binding.privacyText.setOnClickListener {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(WebActivity.EXTRA_URL, context.getString(R.string.url_privacy))
            intent.putExtra(WebActivity.EXTRA_TITLE, context.getString(R.string.privacy))
            context.startActivity(intent)
        }
    }

    /**
     * Copies the text into a new SpannableString and replaces every URLSpan with one at the same
     * start and end that keeps the same URL. With no spans, the same text is set back unchanged.
     */
    private fun removeLinkUnderlines(textView: TextView) {
        val spannable = android.text.SpannableString(textView.text)
        val urls = spannable.getSpans(0, spannable.length, android.text.style.URLSpan::class.java)

        for (url in urls) {
            val start = spannable.getSpanStart(url)
            val end = spannable.getSpanEnd(url)
            // The old span is removed before the new one is added so the range does not carry both
            // and draw an underline anyway.
            spannable.removeSpan(url)
            spannable.setSpan(
                URLSpanNoUnderline(url.url),
                start, end, 0
            )
        }

        // The copy is a separate object, so it must be assigned back for the change to show.
        textView.text = spannable
    }

    private inner class URLSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            // super applies the usual link styling first, and only the underline is turned off
            // afterwards, so the link colour stays.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
