/*
 * Wraps Material Text in fixed presets: each function passes text, modifier and color through,
 * takes its default color from the current theme's primary color, and fixes font size and weight
 * per function.
 */
package com.briverex.ticker.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Size is fixed at 12 sp. Modifier is the first parameter, so text must be passed by name or
 * second.
 */
@Composable
fun normalWeightText(
    modifier: Modifier = Modifier,
    text: String,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = MaterialTheme.colors.primary
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = fontWeight
    )
}

/**
 * This is the only preset whose font size callers can change; its weight is always Normal.
 */
@Composable
fun colorizedText(
    text: String,
    color: Color = MaterialTheme.colors.primary,
    fontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal
    )
}

@Composable
fun boldTitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Weight defaults to Bold at 16 sp, and modifier comes first, as in normalWeightText.
 */
@Composable
fun semiBoldText(
    modifier: Modifier = Modifier,
    text: String,
    fontWeight: FontWeight = FontWeight.Bold,
    color: Color = MaterialTheme.colors.primary
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        fontWeight = fontWeight
    )
}

/**
 * 18 sp Bold with no weight parameter, between semiBoldText's 16 sp and boldTitleText's 24 sp.
 */
@Composable
fun boldSubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
