package style

import androidx.annotation.StringRes
import com.briverex.ticker.R

/**
 * What an [com.briverex.ticker.ui.ActionSnackbar] says: its message and the label of its action
 * button.
 */
enum class SnackbarStyle(@StringRes val message: Int, @StringRes val action: Int) {
    /** Offers to edit the moment on screen. */
    EDIT(R.string.snackbar_edit, R.string.edit)
}
