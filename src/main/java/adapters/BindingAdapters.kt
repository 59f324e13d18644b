/*
 * Static binding methods for the layouts' custom attributes. Each takes the target view and one
 * bound value and writes it straight onto the view. The picture methods all go through ImageLoader
 * with a fallback drawable, used both when there is no source and when loading fails. The text
 * methods accept null and then clear the text.
 */
package adapters

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.briverex.ticker.R
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.ui.MomentFunctionButton
import com.briverex.ticker.ui.text.CountdownView
import com.briverex.ticker.util.ImageLoader
import com.briverex.ticker.util.ext.loadMomentImage
import com.google.android.material.imageview.ShapeableImageView
import com.rtugeek.percentprogressbar.CircularPercentProgressBar
import com.briverex.ticker.util.CountdownFormatter

/**
 * Binding methods the layouts use, called directly by the generated binding classes.
 */
object BindingAdapters {

    /**
     * The moment's background: its background picture, else its cover picture, else the default picture.
     */
    @JvmStatic
    @BindingAdapter("momentBackground")
    fun setMomentBackground(view: ImageView, moment: Moment?) {
        // Empty strings count as missing. With bgPicturePath "" and image "a.jpg" the path is
        // "a.jpg"; with both empty, or the moment null, the path is null and the default picture
        // is loaded.
        val path = moment?.bgPicturePath?.takeIf { it.isNotEmpty() } ?: moment?.image?.takeIf { it.isNotEmpty() }
        ImageLoader.with(view)
            .load(path ?: R.drawable.default_picture)
            .error(R.drawable.default_picture)
            .centerCrop()
            .into(view)
    }

    /**
     * A null note clears the text; the view stays visible either way.
     */
    @JvmStatic
    @BindingAdapter("note")
    fun setNote(view: TextView, note: String?) {
        view.text = note
    }

    /** Paints the view's background in the colour. */
    @JvmStatic
    @BindingAdapter("backgroundColor")
    fun setBackgroundColor(view: View, @ColorInt color: Int) {
        view.setBackgroundColor(color)
    }

    /** Sets the text in bold, or in the regular weight. */
    @JvmStatic
    @BindingAdapter("bold")
    fun setBold(view: TextView, bold: Boolean) {
        // With a null typeface only the style is applied to the default family, so a custom font
        // set on the view earlier is replaced.
        view.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * The premium badge: shown for a member, hidden otherwise
     */
    @JvmStatic
    @BindingAdapter("premium")
    fun setPremium(view: ImageView, premium: Boolean) {
        view.visibility = if (premium) View.VISIBLE else View.GONE
    }

    /**
     * Shows the view or removes it with GONE, so a hidden view takes no layout space;
     * VisibilityAdapter forwards its own visible binding here.
     */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The text as it is.
     */
    @JvmStatic
    @BindingAdapter("plainText")
    fun setText(view: TextView, text: String?) {
        view.text = text
    }

    /**
     * The text, with the view hidden while there is none.
     */
    @JvmStatic
    @BindingAdapter("textOrGone")
    fun setTextOrGone(view: TextView, text: String?) {
        view.text = text
        // The text is written even when it hides the view, so the view never keeps an older text
        // behind the GONE state; an empty string hides it just as null does.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The moment's name.
     */
    @JvmStatic
    @BindingAdapter("momentText")
    fun setMomentText(view: TextView, moment: Moment?) {
        // A null moment clears the text.
        view.text = moment?.name
    }

    /**
     * The moment's cover picture, or the default picture when it has none.
     */
    @JvmStatic
    @BindingAdapter("momentImage")
    fun loadMomentImage(view: ImageView, moment: Moment?) {
        // asDrawable fixes the request type before the branch, so both branches yield the same
        // builder for the shared error and crop calls; loadMomentImage is the extension used only
        // for a non-null moment.
        val request = ImageLoader.with(view).asDrawable()
        (if (moment == null) request.load(R.drawable.default_picture) else request.loadMomentImage(moment))
            .error(R.drawable.default_picture)
            .centerCrop()
            .into(view)
    }

    /**
     * A progress item's picture: the moment's cover picture, or the progress icon when it has none.
     */
    @JvmStatic
    @BindingAdapter("progressImage")
    fun setProgressImage(view: ImageView, moment: Moment?) {
        // Unlike setMomentBackground, only the cover picture is tried; a null or empty one falls
        // back to ic_progress, which also covers a failed load.
        val image = moment?.image?.takeIf { it.isNotEmpty() }
        ImageLoader.with(view)
            .load(image ?: R.drawable.ic_progress)
            .error(R.drawable.ic_progress)
            .centerCrop()
            .into(view)
    }

    /**
     * The round backdrop behind a birthday's picture: a disc in the main colour of the moment's cover
     * picture, ringed in grey so that it shows on a white card too.
     */
    @JvmStatic
    @BindingAdapter("momentShape")
    fun bindShape(view: ShapeableImageView, moment: Moment?) {
        view.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(moment?.imagePrimaryColor ?: Color.WHITE)
            // The ring is 2 dp converted to pixels and truncated: at density 2.75 that is 5.5, so
            // 5 px. A moment with no imagePrimaryColor gets a white disc.
            setStroke((2 * view.resources.displayMetrics.density).toInt(), Color.LTGRAY)
        })
    }

    /**
     * Marks the progress bar of a time progress (TIME_PROGRESS) as activated, which tells it from the
     * bar of any other moment.
     */
    @JvmStatic
    @BindingAdapter("progressMode")
    fun setProgressMode(view: CircularPercentProgressBar, timeProgress: Boolean) {
        view.isActivated = timeProgress
    }

    /**
     * The moment's countdown text.
     */
    @JvmStatic
    @BindingAdapter("countdownMoment")
    fun setCountdownMoment(view: CountdownView, moment: Moment?) {
        view.setMoment(moment)
    }

    /**
     * The moment's countdown, without units (a search result shows them in a view of their own).
     */
    @JvmStatic
    @BindingAdapter("momentDetail")
    fun bindDetail(view: TextView, moment: Moment?) {
        // A null moment leaves the text null, which clears it; setAppendUnits(false) drops the
        // units from the formatted countdown.
        view.text = moment?.let { CountdownFormatter(view.context).setMoment(it).setAppendUnits(false).buildSpannedText() }
    }

    /**
     * The moment's cover picture in a disc, its sign on the detail screen; the default picture when it
     * has none.
     */
    @JvmStatic
    @BindingAdapter("momentIcon")
    fun setMomentIcon(view: ImageView, moment: Moment?) {
        // Same fallback as loadMomentImage, but circleCrop instead of centerCrop gives the round
        // icon.
        val request = ImageLoader.with(view).asDrawable()
        (if (moment == null) request.load(R.drawable.default_picture) else request.loadMomentImage(moment))
            .error(R.drawable.default_picture)
            .circleCrop()
            .into(view)
    }

    /**
     * The view's backdrop from a drawable resource; 0 leaves it as it is.
     */
    @JvmStatic
    @BindingAdapter("drawable")
    fun setDrawable(view: ImageView, @DrawableRes drawable: Int) {
        // 0 is never a valid resource id, so it leaves the current background in place instead of
        // clearing it.
        if (drawable != 0) {
            view.setBackgroundResource(drawable)
        }
    }

    /**
     * The colour of a detail function button's icon, mark and title.
     */
    @JvmStatic
    @BindingAdapter("buttonColor")
    fun setButtonColor(view: MomentFunctionButton, color: Int) {
        view.setTintColor(color)
    }
}
