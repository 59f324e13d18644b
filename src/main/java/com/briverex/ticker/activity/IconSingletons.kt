/*
 * Holds two composable lambdas that each draw a drawable resource as a Material icon tinted from
 * the current theme, so callers can pass the same icon content wherever composable content is
 * expected.
 */
package com.briverex.ticker.activity

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.briverex.ticker.R

/**
 * Shared composable icon lambdas.
 */
object IconSingletons {
    /**
     * Fixed at 32 dp and tinted with the theme's primary colour, unlike the check icon, which
     * keeps Icon's default size.
     */
    val closeIconLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_close_white_24dp),
            contentDescription = "",
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colors.primary
        )
    }

    /**
     * Tinted with onPrimary so it contrasts with a primary-coloured background.
     */
    val checkIconLambda = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_check_white_24dp),
            contentDescription = "",
            tint = MaterialTheme.colors.onPrimary
        )
    }
}
