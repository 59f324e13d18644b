/*
 * A second shared do-nothing callback, with the same type () -> Unit.
 */
package com.briverex.ticker.ui.account

internal object NoOpLambda2 : () -> Unit {
    override fun invoke() = Unit
}
