/*
 * Builds settings-style rows in Jetpack Compose that share one leading icon style: a 40dp white
 * circle with 8dp inset and the glyph tinted by a single color resource. TextButtonWithIcon and
 * ValueTextButton wrap their row in a flat, unpadded TextButton, so a tap anywhere on the row goes
 * to onClick. SliderItem is a plain Row whose only input is its Slider, which reports changes
 * through onValueChanged. Each row gives its middle part weight 1f, which pushes the trailing
 * swatch or value text to the end edge. The preview functions only call these rows with fixed
 * sample arguments and empty handlers.
 */
package com.briverex.ticker.composable

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.briverex.ticker.R

/**
 * Shows a title followed by a square swatch filled with color; the caller owns the color and
 * reacts in onClick.
 */
@Composable
fun TextButtonWithIcon(
    title: String,
    @DrawableRes icon: Int,
    color: Color,
    onClick: () -> Unit
) {
    // Zero elevation in all three states and zero content padding keep the button flat, so the
    // Row's 12dp vertical padding alone sets the space around the 40dp icon.
    TextButton(onClick = onClick,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        contentPadding = PaddingValues(0.dp),
        content = {
            Row(
                Modifier.padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // CornerSize(50) is 50 percent of the size, which turns the 40dp background into a
                // circle; because padding comes after background, the fill covers the full 40dp
                // while the glyph gets the inner 24dp.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            Color.White, shape = MaterialTheme.shapes.small.copy(
                                all = CornerSize(50)
                            )
                        )
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.black_space_shuttle_2))
                )
                // Weight 1f gives the title all width left after the icon, the two 8dp gaps and
                // the 36dp swatch.
                semiBoldText(
                    Modifier.weight(1f),
                    text = title,
                )
                // Clip comes before background so the fill follows the small shape's rounded
                // corners.
                Box(
                    Modifier
                        .size(36.dp)
                        .clip(MaterialTheme.shapes.small)
                        .background(color = color)
                )
            }
        })
}

@Composable
fun FontColorPreview() {
    TextButtonWithIcon(
        title = "字体颜色",
        icon = R.drawable.ic_chevron_right,
        color = Color.Black,
        onClick = {},
    )
}

/**
 * The slider is controlled: it draws value and moves only when the caller feeds the value from
 * onValueChanged back in as value.
 */
@Composable
fun SliderItem(
    title: String,
    @DrawableRes icon: Int,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChanged: (Float) -> Unit,
) {
    Row(
        Modifier.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .size(40.dp)
                .background(
                    Color.White, shape = MaterialTheme.shapes.small.copy(
                        all = CornerSize(50)
                    )
                )
                .padding(8.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.black_space_shuttle_2))
        )
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            semiBoldText(text = title)
            // steps = 1 adds one stop between the ends, so the thumb snaps to three positions;
            // with the default 0f..1f range those are 0, 0.5 and 1.
            Slider(
                value = value,
                onValueChange = onValueChanged,
                modifier = Modifier.height(16.dp),
                valueRange = valueRange,
                steps = 1
            )
        }
        // toInt truncates toward zero, so 0.5 is shown as 0 and 1f as 1.
        semiBoldText(text = value.toInt().toString())
    }
}

@Composable
fun TagSliderPreview() {
    SliderItem("标签", R.drawable.ic_tag_multiple_outline, 10f) {

    }
}

/**
 * Same button layout as TextButtonWithIcon, but it ends with value as text and can show desc under
 * the title.
 */
@Composable
fun ValueTextButton(
    title: String,
    @DrawableRes icon: Int,
    value: String,
    desc: String? = null,
    onClick: () -> Unit
) {
    TextButton(onClick = onClick,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        contentPadding = PaddingValues(0.dp),
        content = {
            Row(
                Modifier.padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            Color.White, shape = MaterialTheme.shapes.small.copy(
                                all = CornerSize(50)
                            )
                        )
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.black_space_shuttle_2))
                )
                Column(
                    Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    semiBoldText(text = title)
                    // A null desc leaves only the title in the column; otherwise desc is drawn in
                    // onSurface at 80 percent alpha.
                    desc?.let {
                        colorizedText(
                            text = it,
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f),
                        )
                    }
                }
                semiBoldText(text = value)
            }
        })
}

@Composable
fun ValuePreview() {
    // Passes sample title, value and description strings with an empty click lambda.
    ValueTextButton("标签", R.drawable.ic_tag_multiple_outline, "全部", "描述文字") {

    }
}
