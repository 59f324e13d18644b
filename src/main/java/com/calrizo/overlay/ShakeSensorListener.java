/*
 * Detects shakes by comparing each three-axis sensor reading with the previous one stored on the
 * ShakeView, and calls triggerShake when the change is large enough. An exception thrown while
 * processing is printed, not rethrown.
 */
package com.calrizo.overlay;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeSensorListener implements SensorEventListener {
    final ShakeView detector;

    ShakeSensorListener(ShakeView detector) {
        this.detector = detector;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onSensorChanged(SensorEvent event) {
        // Hidden readings return before the stored values are touched, so the first reading after
        // the view is shown again is compared with the last reading taken before hiding.
        if (this.detector.hidden) {
            return;
        }

        try {
            float currentX = event.values[0];
            float currentY = event.values[1];
            float currentZ = event.values[2];
            // The first reading only sets the baseline.
            if (this.detector.accelX == 0.0F && this.detector.accelY == 0.0F && this.detector.accelZ == 0.0F) {
                this.detector.accelX = currentX;
                this.detector.accelY = currentY;
                this.detector.accelZ = currentZ;
                return;
            }

            float deltaX = currentX - this.detector.accelX;
            float deltaY = currentY - this.detector.accelY;
            float deltaZ = currentZ - this.detector.accelZ;
            this.detector.accelX = currentX;
            this.detector.accelY = currentY;
            this.detector.accelZ = currentZ;
            // Example: a change of (12, 0, 9) gives a magnitude of 15, which is above 13, the
            // threshold used when shakeThreshold is not positive.
            double shakeMagnitude = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
            double threshold = this.detector.shakeThreshold > 0.0D ? this.detector.shakeThreshold : 13.0D;
            if (shakeMagnitude > threshold) {
                this.detector.triggerShake();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
