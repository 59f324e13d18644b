/*
 * An event wrapper carrying one integer code; the companion names the code values.
 */
package event

/** An EventBus message about a moment; code says what happened (SHORTCUT_CHANGED: its launcher shortcut was switched). */
class MomentEvent(val code: Int) {
    companion object {
        const val SHORTCUT_CHANGED = 1
    }
}
