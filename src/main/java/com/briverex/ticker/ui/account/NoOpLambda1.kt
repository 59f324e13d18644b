/*
 * Shared do-nothing callback for any place that needs a () -> Unit.
 */
package com.briverex.ticker.ui.account

internal object NoOpLambda1 : () -> Unit {
    override fun invoke() = Unit
}
