/*
 * Draws a flat, rounded Material button whose content is a title stacked over a description, both
 * tinted with the theme's onSurface color on a surface-colored background. Styling values are read
 * from MaterialTheme at composition time, so the button follows whichever theme encloses it. A
 * preview function renders one instance with sample text.
 */
package com.briverex.ticker.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DescribedButton(
    title: String,
    desc: String,
    onClick: () -> Unit
) {
    val backgroundColor = MaterialTheme.colors.surface
    val textColor = MaterialTheme.colors.onSurface
    val shape = RoundedCornerShape(8.dp)
    // Only the background is overridden, and the text colors are passed to the text calls
    // directly.
    val backgroundColors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
    val padding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    // A zero default elevation replaces the Button's built-in raised elevation, so the button
    // draws no resting shadow.
    val elevation = ButtonDefaults.elevation(defaultElevation = 0.dp)
    Button(
        onClick = onClick,
        elevation = elevation,
        shape = shape,
        colors = backgroundColors,
        contentPadding = padding
    ) {
        // fillMaxWidth with Start alignment spreads the column across the button's content area,
        // so the text sits at the left edge rather than centered.
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            boldSubtitleText(text = title, color = textColor)
            colorizedText(text = desc, color = textColor, fontSize = 16.sp)
        }
    }
}

@Composable
@Preview
fun preview() {
    // The no-op onClick lets the preview render without any handler behind it.
    DescribedButton(
        title = "学习",
        desc = "10个",
        onClick = {}
    )
}
