/*
 * Thin wrappers over Material Button and TextButton that fix this app's shapes and colours. The
 * two filled form buttons share the private TextActionButton and differ only in background and
 * text colour. The surface and transparent buttons take a whole row of content instead of text.
 */
package com.briverex.ticker.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Flat full-width button on the surface colour, holding a whole row of content (a contact, a
 * setting).
 */
@Composable
fun SurfaceButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // Only the resting elevation is set to 0; Material's pressed and other elevations keep their
    // defaults. The content colour follows from the surface background, because buttonColors picks
    // the matching on-colour.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        elevation = ButtonDefaults.elevation(0.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        content = content
    )
}

/**
 * Button with no background of its own, for icons drawn on a coloured bar.
 */
@Composable
fun TransparentButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) {
    // onPrimary as the content colour keeps icons readable on a bar filled with the primary
    // colour.
    TextButton(
        onClick = onClick,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.onPrimary
        ),
        content = content
    )
}

/**
 * Main action of a form (save), filled with the primary colour.
 */
@Composable
fun ColoredButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextActionButton(text, MaterialTheme.colors.primary, MaterialTheme.colors.onPrimary, modifier, onClick)
}

/**
 * Destructive action of a form (delete), filled with the error colour.
 */
@Composable
fun ErrorButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextActionButton(text, MaterialTheme.colors.error, MaterialTheme.colors.onError, modifier, onClick)
}

@Composable
private fun TextActionButton(
    text: String,
    background: Color,
    textColor: Color,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier comes first and a 48dp height is added after it, so width and padding
    // are the caller's to choose.
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        elevation = ButtonDefaults.elevation(0.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = background, contentColor = textColor)
    ) {
        Text(text, fontWeight = FontWeight.Bold)
    }
}
