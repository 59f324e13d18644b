package adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.util.CountdownFormatter
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.loadMomentImage

/**
 * 布局中用到的绑定方法，由生成的绑定类直接调用。
 */
object BindingAdapters {

    /**
     * 时刻的背景图：有背景图用背景图，否则用封面图，都没有时用默认图片
     */
    @JvmStatic
    @BindingAdapter("momentBackground")
    fun setMomentBackground(view: ImageView, moment: Moment?) {
        val path = moment?.bgPicturePath?.takeIf { it.isNotEmpty() } ?: moment?.image?.takeIf { it.isNotEmpty() }
        ImageLoader.with(view)
            .load(path ?: R.drawable.default_picture)
            .error(R.drawable.default_picture)
            .centerCrop()
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("note")
    fun setNote(view: TextView, note: String?) {
        view.text = note
    }

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The moment's cover picture, or the default picture when it has none.
     */
    @JvmStatic
    @BindingAdapter("momentImage")
    fun loadMomentImage(view: ImageView, moment: Moment?) {
        val request = ImageLoader.with(view).asDrawable()
        (if (moment == null) request.load(R.drawable.default_picture) else request.loadMomentImage(moment))
            .error(R.drawable.default_picture)
            .centerCrop()
            .into(view)
    }

    /**
     * The moment's countdown, without units (a search result shows them in a view of their own).
     */
    @JvmStatic
    @BindingAdapter("momentDetail")
    fun bindDetail(view: TextView, moment: Moment?) {
        view.text = moment?.let { CountdownFormatter(view.context).setMoment(it).setAppendUnits(false).buildSpannedText() }
    }
}
