// Stand-in for BaseRecyclerViewAdapterHelper v3's BaseDataBindingHolder (the library is served by no registry
// here): a view holder that binds its row's data-binding layout.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    /** Null for a view that is not a data-binding layout (the adapter's empty view). */
    val dataBinding: BD? = if (view.tag is String) DataBindingUtil.bind(view) else null
}
