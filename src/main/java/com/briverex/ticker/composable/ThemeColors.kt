/*
 * Holds an app color palette in which every color, plus the light/dark flag, is backed by Compose
 * snapshot state. Composables that read a field during composition are recomposed when that field
 * is reassigned, so the palette can change at runtime without replacing the object.
 */
package com.briverex.ticker.composable

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

@Stable
class ThemeColors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    isLight: Boolean
) {
    /**
     * With structural equality, assigning a Color equal to the current one does not invalidate
     * readers.
     */
    var primary by mutableStateOf(primary, structuralEqualityPolicy())

    var primaryVariant by mutableStateOf(primaryVariant, structuralEqualityPolicy())

    var secondary by mutableStateOf(secondary, structuralEqualityPolicy())

    var secondaryVariant by mutableStateOf(secondaryVariant, structuralEqualityPolicy())

    var background by mutableStateOf(background, structuralEqualityPolicy())

    var surface by mutableStateOf(surface, structuralEqualityPolicy())

    var error by mutableStateOf(error, structuralEqualityPolicy())

    var onPrimary by mutableStateOf(onPrimary, structuralEqualityPolicy())

    var onSecondary by mutableStateOf(onSecondary, structuralEqualityPolicy())

    var onBackground by mutableStateOf(onBackground, structuralEqualityPolicy())

    var onSurface by mutableStateOf(onSurface, structuralEqualityPolicy())

    var onError by mutableStateOf(onError, structuralEqualityPolicy())

    /**
     * The light/dark flag is state as well, so branches that depend on it recompose when it flips.
     */
    var isLight by mutableStateOf(isLight, structuralEqualityPolicy())
}
