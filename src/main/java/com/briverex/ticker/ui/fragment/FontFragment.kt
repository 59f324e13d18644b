/*
 * Shows a list of numeral fonts and saves the one the user taps into preferences. onViewCreated
 * builds a fixed font list, gives it to FontAdapter and sends each tap either straight to
 * setTypeface or through ensureUnlocked, depending on the item's isFree flag and
 * AccountManager.isPremium. ensureUnlocked runs the selection right away for a font path already
 * flagged in preferences. Otherwise it first shows a reminder dialog while its preference flag is
 * set, then starts UtilsTransActivity with an UnlockCallback that runs the selection when
 * dismissed. setTypeface stores the path as the current choice and also as that font's flag, so
 * later taps skip the unlock step.
 */
package com.briverex.ticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.umeng.analytics.MobclickAgent
import com.briverex.ticker.R
import com.briverex.ticker.databinding.FragmentFontsBinding
import com.briverex.ticker.ui.adapter.FontAdapter
import com.briverex.ticker.ui.dialog.FontUnlockDialog
import com.briverex.ticker.util.Analytics
import com.briverex.ticker.util.ad.UtilsTransActivity
import account.AccountManager

class FontFragment : BaseFragment() {

    private lateinit var binding: FragmentFontsBinding

    /**
     * Time of the last accepted tap on a locked font, in milliseconds; a tap at 1000 followed by
     * one at 2500 drops the second, since 1500 is not over 3000.
     */
    private var lastClickTime: Long = 0
    val adapter = FontAdapter()

    /**
     * The font path itself is the preference key checked here, and setTypeface writes it as true,
     * so any font chosen once runs its action immediately afterwards.
     */
    private fun ensureUnlocked(path: String, action: () -> Unit) {
        if (prefs().getBoolean(path, false)) {
            action()
        } else if (prefs().getBoolean("Tiev5eem6doo", true)) {
            // Reminder dialog, shown until the user chooses to ignore it
            val dialog = FontUnlockDialog(requireContext())
            // The button clears the reminder flag and calls ensureUnlocked again; with the flag
            // now false, that call reaches the last branch and starts the unlock activity instead
            // of reopening the dialog.
            dialog.setButton(getString(R.string.ignore_and_continue)) {
                dialog.dismiss()
                prefs().edit().putBoolean("Tiev5eem6doo", false).apply()
                ensureUnlocked(path, action)
            }.show()
        } else {
            // The action does not run here; UnlockCallback runs it only once the started activity
            // reports onDismiss.
            UtilsTransActivity.start(requireActivity(), null, UnlockCallback(action))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFontsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.instance().onFontsShown()

        val fonts: MutableList<FontAdapter.FontItem> = ArrayList()
        fonts.add(FontAdapter.FontItem("-1", 0, true))
        fonts.add(FontAdapter.FontItem("fonts/futura_book.ttf", 1, true))
        fonts.add(FontAdapter.FontItem("fonts/zcool_kuaile.ttf", 2, true))
        fonts.add(FontAdapter.FontItem("fonts/shadows_into_light.ttf", 3, true))
        fonts.add(FontAdapter.FontItem("fonts/shadows_into_light_two.ttf", 4, true))
        fonts.add(FontAdapter.FontItem("fonts/nixie_one.ttf", 5, true))
        fonts.add(FontAdapter.FontItem("fonts/orbitron.ttf", 6, true))
        fonts.add(FontAdapter.FontItem("fonts/digital_7_mono.ttf", 7, false))
        fonts.add(FontAdapter.FontItem("fonts/fried_churros.ttf", 8, false))
        fonts.add(FontAdapter.FontItem("fonts/major_mono_display.ttf", 8, false))
        fonts.add(FontAdapter.FontItem("fonts/faster_one.ttf", 9, false))
        fonts.add(FontAdapter.FontItem("fonts/permanent_marker.ttf", 10, false))
        fonts.add(FontAdapter.FontItem("fonts/zilla_slab_highlight.ttf", 11, false))
        fonts.add(FontAdapter.FontItem("fonts/vibes.ttf", 12, false))
        fonts.add(FontAdapter.FontItem("fonts/balsamiq_sans.ttf", 13, false))
        fonts.add(FontAdapter.FontItem("fonts/ribeye_marrow.ttf", 14, false))
        fonts.add(FontAdapter.FontItem("fonts/vast_shadow.ttf", 15, false))

        fonts.add(FontAdapter.FontItem("fonts/monoton.ttf", 17, false))
        fonts.add(FontAdapter.FontItem("fonts/monofett.ttf", 18, false))
        fonts.add(FontAdapter.FontItem("fonts/oldenburg.ttf", 19, false))

        fonts.add(FontAdapter.FontItem("fonts/timeburner_bold.ttf", 20, false))

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.addData(fonts)
        // The position indexes the local fonts list, which lines up with the adapter rows only
        // because that same list was passed to addData in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            fonts[position].let {
                if (!it.isFree && !AccountManager.isPremium()) { // paid font, user is not a member
                    val now = System.currentTimeMillis()
                    // Locked-font taps within 3000 ms of the last accepted one are ignored, so a
                    // double tap cannot open the unlock flow twice.
                    if (now - lastClickTime > 3000) {
                        lastClickTime = now
                        ensureUnlocked(it.path) {
                            Analytics.instance().onFontSelected(it.index)
                            // Inside these lambdas this is the FontFragment and it is the tapped
                            // FontItem, so the deferred action still refers to the right font.
                            setTypeface(this, it.path)
                            showToast(R.string.setting_succeed)
                        }
                    }
                } else {
                    Analytics.instance().onFontSelected(it.index)
                    setTypeface(this, it.path)
                }

            }
        }
    }

    /**
     * Because run uses the fragment as its receiver, prefs, requireContext and adapter below
     * resolve against that fragment.
     */
    private fun setTypeface(fragment: FontFragment, typeface: String) {
        fragment.run {
            prefs().edit().run {
                putString("Ab0kiphi", typeface)
                // This flag is what ensureUnlocked reads, so setting a font also marks it as
                // unlocked for future taps.
                putBoolean(typeface, true)
                apply()
            }

            MobclickAgent.onEvent(requireContext(), "CHANGE_NUMERALS_TYPEFACE", mutableMapOf<String, String>().apply {
                this["typeface"] = typeface
            } as Map<String, String>?)
            // Redraws every row after the preferences change, since the adapter is given no single
            // changed position.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Each dismissal first runs the base class handling and then the stored action, with no check
     * of how the activity ended.
     */
    class UnlockCallback(private val action: () -> Unit) : UtilsTransActivity.Callback2() {
        override fun onDismiss() {
            super.onDismiss()
            action()
        }
    }
}
