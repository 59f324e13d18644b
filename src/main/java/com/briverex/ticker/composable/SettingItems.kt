/*
 * Settings-style form rows built from Material components, each a title stacked over either a
 * value button with a right chevron or a single-line text field. ChevronButton and PlainTextField
 * draw the controls, and the labeled wrappers place a semiBoldText title 8 dp above them.
 * PlainTextField keeps its own remembered copy of the typed text for the placeholder decision,
 * while the caller owns the displayed value and gets every edit through onValueChange. The two
 * preview functions call the labeled wrappers with fixed sample strings.
 */
package com.briverex.ticker.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briverex.ticker.R

@Composable
fun ChevronButton(value: String, onClick: () -> Unit) {
    // onSurface is read once so the label text and the chevron tint share the same color.
    val surfaceColor = MaterialTheme.colors.onSurface
    // Zero elevation and the surface background make the button blend with the text fields below
    // it, which use the same surface color and 44 dp height.
    Button(
        onClick = onClick,
        Modifier.height(44.dp),
        elevation = ButtonDefaults.elevation(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f lets the label take all width left after the 24 dp icon, which pushes the
            // chevron to the right edge.
            Text(value, modifier = Modifier.weight(1f), color = surfaceColor)
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_right), contentDescription = "",
                modifier = Modifier.size(24.dp), colorFilter = ColorFilter.tint(surfaceColor)
            )
        }
    }
}

@Composable
private fun PlainTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholderText: String = "",
    fontSize: TextUnit = 14.sp
) {
    // Last typed text, used to decide whether the placeholder is shown
    var text by remember { mutableStateOf(value) }
    // The field always displays the caller's value, so edits only appear once the caller passes
    // the new string back in as value.
    BasicTextField(
        value = value,
        onValueChange = {
            text = it
            onValueChange(it)
        },
        modifier = modifier
            .background(MaterialTheme.colors.surface, shape = MaterialTheme.shapes.small)
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(44.dp),
        textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colors.onSurface, fontSize = fontSize),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
        decorationBox = { innerTextField ->
            Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
                leadingIcon?.invoke()
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // The placeholder depends on the remembered text, not on value. For example,
                    // with value "" and hint "test", the faded hint shows; typing "a" sets text to
                    // "a" and switches to the real field.
                    if (text.isEmpty() && placeholderText.isNotEmpty()) {
                        Text(
                            placeholderText,
                            style = LocalTextStyle.current.copy(
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.3f),
                                fontSize = fontSize
                            )
                        )
                    } else {
                        // The inner field is composed only in this branch, so the placeholder
                        // replaces it rather than drawing over it.
                        innerTextField()
                    }
                }
                trailingIcon?.invoke()
            }
        }
    )
}

@Composable
fun LabeledClickableField(
    title: String,
    value: String,
    hint: String = "",
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        semiBoldText(text = title)
        ChevronButton(value, onClick)
    }
}

@Composable
fun PreviewClickableField() {
    LabeledClickableField("标题", "sdf", "test", onClick = {})
}

@Composable
fun LabeledTextField(
    title: String,
    value: String,
    hint: String = "",
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        semiBoldText(text = title)
        // The hint becomes the placeholder, shown in onSurface color at 30% alpha while the field
        // is empty.
        PlainTextField(
            value, onValueChange, placeholderText = hint
        )
    }
}

@Composable
fun PreviewLabeledTextField() {
    LabeledTextField("标题", "sdf", "test", onValueChange = {})
}
