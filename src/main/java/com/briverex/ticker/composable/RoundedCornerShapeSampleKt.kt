/*
 * Builds a RoundedCornerShape whose four corners all share one 8 dp CornerSize.
 */
package com.briverex.ticker.composable

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
public fun RoundedCornerShapeSample(){
        val sample = RoundedCornerShape(CornerSize(8.dp))
}
