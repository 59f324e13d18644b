/*
 * Binds each Media item into the item_media layout. The cover view is forced to the adapter's
 * height. Pictures load their own url and other types load their cover url. A missing or empty url
 * sets noCover and clears the image. The progress view shows only while downloadProgress is above
 * -1.
 */
package com.briverex.ticker.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.BR
import com.briverex.ticker.R
import com.briverex.ticker.api.result.Media
import com.briverex.ticker.api.result.enums.MediaType
import com.briverex.ticker.databinding.ItemMediaBinding
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.hide
import com.briverex.ticker.util.ext.show

class MediaAdapter(var height: Int) : 
    BaseQuickAdapter<Media, BaseDataBindingHolder<ItemMediaBinding>>(R.layout.item_media) {

    init {
        // Taps on the close and cover views reach the adapter's child-click listener rather than
        // its item click listener.
        addChildClickViewIds(R.id.img_close, R.id.img_cover)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemMediaBinding>, item: Media) {
        val binding = holder.dataBinding

        if (binding != null) {
            binding.setVariable(BR.media, item)
            binding.imgCover.layoutParams.height = height

            val url = if (item.type == MediaType.PICTURE) item.url else item.coverUrl
            if (url == null || url.isEmpty()) {
                binding.setVariable(BR.noCover, true)
                binding.imgCover.setImageBitmap(null)
            } else {
                binding.setVariable(BR.noCover, false)
                ImageLoader.with(binding.imgCover).load(url).placeholder(R.drawable.default_picture)
                    .into(binding.imgCover)
            }
            if (item.downloadProgress > -1) {
                binding.downloadProgress.show()
            } else {
                binding.downloadProgress.hide()
            }
        }
    }
}
