/*
 * Shows a Material alert dialog with a title, a message and two text buttons. The dismiss button
 * is drawn in the theme's primary colour at half opacity. The caller controls visibility: the
 * dialog stays up while this composable is called and goes away once they stop calling it.
 */
package com.briverex.ticker.composable

import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The default button labels come from the platform's OK and Cancel strings, resolved during
 * composition.
 */
@Composable
fun showTwoButtonDialog(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    confirmText: String = stringResource(id = android.R.string.ok),
    onConfirmClick: () -> Unit,
    dismissText: String = stringResource(id = android.R.string.cancel),
    onDismissClick: () -> Unit
) {
    // Material calls onDismissRequest for dismissals such as back press or tapping outside, which
    // is separate from onDismissClick.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmClick) {
                Text(text = confirmText)
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissClick, colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.colors.primary.copy(
                        alpha = .5f
                    )
                )
            ) {
                Text(text = dismissText)
            }
        },
        title = { boldSubtitleText(text = title) },
        text = { colorizedText(text = message) }
    )
}
