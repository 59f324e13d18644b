/*
 * Turns raw orientation readings into one of four sides and reports only when the side changes, so
 * a caller is not told about every degree. As with any OrientationEventListener, readings arrive
 * only after enable() is called. rotation is updated before the callback runs, so reversed already
 * reflects the new side inside it.
 */
package com.briverex.ticker.ui.moment

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface

/**
 * Follows how the device is held while the detail screen stays upright, so its controls can turn
 * to face the user. The callback hears a change of the held side only, as a [Surface] rotation and
 * the angle a control turns by to stay readable.
 */
class DeviceOrientationListener(context: Context) : OrientationEventListener(context) {

    /** Told when the device is turned onto another side. */
    interface OrientationCallback {
        fun onOrientationChanged(rotation: Int, currentAngle: Float)
    }

    private var callback: OrientationCallback? = null

    /** The [Surface] rotation of the side the device is held on; -1 until a reading came. */
    var rotation = -1
        private set

    /** Whether the device is held sideways, its width and height swapped. */
    val reversed: Boolean
        get() = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270

    fun setCallback(callback: OrientationCallback) {
        this.callback = callback
    }

    override fun onOrientationChanged(orientation: Int) {
        // The sensor reports ORIENTATION_UNKNOWN when the device lies flat, and the last side is
        // kept.
        if (orientation == ORIENTATION_UNKNOWN) return
        val rotation = rotationOf(orientation)
        // Readings of 80 and 100 both map to ROTATION_270, so the second one is dropped.
        if (rotation == this.rotation) return
        this.rotation = rotation
        callback?.onOrientationChanged(rotation, angleOf(rotation))
    }

    companion object {
        /** The side a sensor reading in degrees (0 upright, clockwise) puts the device on. */
        fun rotationOf(orientation: Int): Int = when (orientation) {
            in 45 until 135 -> Surface.ROTATION_270
            in 135 until 225 -> Surface.ROTATION_180
            in 225 until 315 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }

        /** The angle a control turns by to stay upright on that side. */
        fun angleOf(rotation: Int): Float = when (rotation) {
            Surface.ROTATION_90 -> 90f
            Surface.ROTATION_180 -> 180f
            // A reading of 90 gives ROTATION_270 in rotationOf and a turn of -90 here. Readings
            // from 315 upward and below 45 fall to ROTATION_0 and no turn.
            Surface.ROTATION_270 -> -90f
            else -> 0f
        }
    }
}
