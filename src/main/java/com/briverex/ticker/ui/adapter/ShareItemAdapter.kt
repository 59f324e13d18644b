package com.briverex.ticker.ui.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.briverex.ticker.R
import com.briverex.ticker.databinding.ItemShareItemBinding
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * A place a card can be shared to: the platform, its icon and its name.
 */
data class ShareItem(val media: SHARE_MEDIA, @DrawableRes val icon: Int, @StringRes val title: Int)

/**
 * The row of places to share to at the bottom of the share screens.
 */
class ShareItemAdapter :
    BaseQuickAdapter<ShareItem, BaseDataBindingHolder<ItemShareItemBinding>>(R.layout.item_share_item, PLATFORMS.toMutableList()) {

    override fun convert(holder: BaseDataBindingHolder<ItemShareItemBinding>, item: ShareItem) {
        val binding = holder.dataBinding ?: return
        binding.icon.setImageResource(item.icon)
        binding.title.setText(item.title)
    }

    companion object {
        val PLATFORMS = listOf(
            ShareItem(SHARE_MEDIA.WEIXIN, R.drawable.share_ic_wechat, R.string.share_wechat),
            ShareItem(SHARE_MEDIA.WEIXIN_CIRCLE, R.drawable.share_ic_moments, R.string.share_moments),
            ShareItem(SHARE_MEDIA.QQ, R.drawable.share_ic_qq, R.string.share_qq),
            ShareItem(SHARE_MEDIA.QZONE, R.drawable.share_ic_qzone, R.string.share_qzone),
            ShareItem(SHARE_MEDIA.SINA, R.drawable.share_ic_weibo, R.string.share_weibo),
        )
    }
}
