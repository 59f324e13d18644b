/*
 * Fills the media list of BaseMediaFragment with pictures and decides what a tap on one needs
 * before it becomes the background. The hint reads as loading until loadMedia reports back, then
 * as a failure, an empty list or the usual hint. A tap checks membership first and the item's
 * flags second, and every allowed path ends in choose with the item's url.
 */
package com.briverex.ticker.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.AccountManager
import com.briverex.ticker.R
import com.briverex.ticker.api.result.enums.MediaRatio
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.databinding.FragmentPicturesBinding

/**
 * The pictures page of the background picker: the server's pictures, with a hint under them; a tap makes one
 * the background, after membership for a premium one or an ad for one an ad unlocks.
 */
class MediaPictureFragment : BaseMediaFragment() {

    companion object Factory {
        fun createInstance(): MediaPictureFragment = MediaPictureFragment().apply { arguments = Bundle() }
    }

    private lateinit var binding: FragmentPicturesBinding

    /**
     * The ratio this page hands to BaseMediaFragment.
     */
    override fun getVideoRatio(): MediaRatio = MediaRatio.RATIO_9_16

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPicturesBinding.inflate(inflater, container, false)
        setupList(binding.recyclerView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHint.setText(R.string.media_loading)
        // loaded is false when the load failed; an empty list after a good load gets its own text.
        loadMedia(MediaType.PICTURE) { loaded ->
            binding.tvHint.setText(
                when {
                    !loaded -> R.string.media_load_failed
                    adapter.data.isEmpty() -> R.string.media_empty
                    else -> R.string.media_picture_hint
                }
            )
        }

        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Members skip both checks. For everyone else premiumRequired is checked first, so an
            // item with both flags asks for membership and never offers the ad; an item with
            // neither flag falls through to choose.
            if (!AccountManager.isPremium()) {
                if (item.premiumRequired) {
                    payDialog().show()
                    return@setOnItemChildClickListener
                }
                if (item.adRequired) {
                    checkAd(item.fileName) { choose(item.url, MediaType.PICTURE) }
                    return@setOnItemChildClickListener
                }
            }
            choose(item.url, MediaType.PICTURE)
        }
    }
}
