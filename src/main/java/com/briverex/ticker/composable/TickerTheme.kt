/*
 * Defines a light and a dark Material color set and a composable that wraps its content in
 * MaterialTheme with one of them, chosen by a flag that defaults to the system dark-mode setting.
 */
package com.briverex.ticker.composable

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Primary and secondary share one value, as do onPrimary and onSecondary, so both roles render
 * identically in the light set.
 */
@SuppressLint("ConflictingOnColor")
private val LightColors = lightColors(
    primary = Color(0xFF494644),
    secondary = Color(0xFF494644),
    background = Color.White,
    surface = Color(0xFFF3F5F5),
    error = Color(0xFFFF555E),
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Color(0xFF494644),
    onSurface = Color(0xFF53504D),
    onError = Color.White,
)

/**
 * Error and onError match the light set, so only the neutral colors differ between modes.
 */
@SuppressLint("ConflictingOnColor")
private val DarkColors: Colors = darkColors(
    primary = Color(0xFFE9E9E9),
    secondary = Color(0xFFE9E9E9),
    background = Color(0xFF010101),
    surface = Color(0xFF3B3B3B),
    error = Color(0xFFFF555E),
    onPrimary = Color(0xFF9495A0),
    onSecondary = Color(0xFF9495A0),
    onBackground = Color(0xFFE9E9E9),
    onSurface = Color(0xFFECECEC),
    onError = Color.White,
)

/**
 * The default is read during composition, so callers that pass nothing follow the system setting.
 */
@Composable
fun TickerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Children read the chosen set through MaterialTheme.colors.
    MaterialTheme(colors = if (darkTheme) DarkColors else LightColors, content = content)
}
