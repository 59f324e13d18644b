/*
 * Shows an image that rocks back and forth and listens to the accelerometer from attach until
 * detach. Attaching registers a sensor listener, fetches the vibrator when the VIBRATE permission
 * is granted, and starts the rotation; detaching undoes all of that and also drops the shake
 * listener. setConfigShakeRaft bounds the threshold, and triggerShake marks the view hidden, posts
 * message 2 to its handler and vibrates. The acceleration fields and the hidden flag are
 * package-visible and are reset whenever the window becomes visible again.
 */
package com.calrizo.overlay;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrizo.R;

@SuppressLint("AppCompatCustomView")
public class ShakeView extends LinearLayout {
    private ImageView shakeImage;
    private ObjectAnimator rotateAnimator;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private Sensor sensor;
    private Vibrator vibrator;
    /**
     * Stays 0 until setConfigShakeRaft is called; after that it lies between 6.5 and 26 or equals
     * 13.
     */
    double shakeThreshold = 0;
    /**
     * Cleared on detach, so a view attached again has no listener until setShakeTriggerListener is
     * called again.
     */
    ShakeListener shakeListener;
    private Handler handler = new ShakeHandler(this, Looper.getMainLooper());
    float accelX = 0;
    float accelY = 0;
    float accelZ = 0;
    /**
     * True while the window is GONE and after triggerShake; becoming visible clears it.
     */
    boolean hidden;

    public ShakeView(Context context) {
        super(context);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerSensor();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterSensor();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == GONE) {
            hidden = true;
        } else {
            // Any visibility other than GONE restarts the stored readings from 0.
            accelX = 0;
            accelY = 0;
            accelZ = 0;
            hidden = false;
        }
    }

    public void setConfigShakeRaft(double shakeThreshold) {
        // Values outside 6.5 to 26 fall back to 13: 10 is kept, while 5 and 30 both become 13. NaN
        // also becomes 13, because both comparisons are false for it.
        if (shakeThreshold >= 6.5 && shakeThreshold <= 26) {
            this.shakeThreshold = shakeThreshold;
        } else {
            this.shakeThreshold = 13;
        }
    }

    private void registerSensor() {
        // A new sensor listener is made on every attach because detach nulls the old one. The
        // vibrator is fetched only when VIBRATE is granted; otherwise it stays null and
        // triggerShake does not vibrate.
        this.sensorListener = new ShakeSensorListener(this);
        if (sensorManager == null)
            sensorManager = (SensorManager) getContext()
                    .getSystemService(getContext().SENSOR_SERVICE);
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            if (vibrator == null)
                vibrator = (Vibrator) getContext().getSystemService(getContext().VIBRATOR_SERVICE);
        }
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Accelerometer events arrive at the normal rate, with up to 50000 microseconds (50 ms) of
        // batching latency allowed.
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL, 50000);
        startRotation();
    }

    private void startRotation() {
        // Turns the image from 15 to -15 and back to 15 degrees every 800 ms at a constant rate,
        // repeating until stopRotation.
        rotateAnimator = ObjectAnimator.ofFloat(shakeImage, ROTATION, 15, -15, 15);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setDuration(800);
        rotateAnimator.start();
    }

    private void initView() {
        View view = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.calrizo_widget_shake_view,
                this, true);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        shakeImage = (ImageView) view.findViewById(R.id.calrizo_widget_iv_shake);
    }

    private void unregisterSensor() {
        // Every reference is nulled so that the next attach rebuilds it, and any running vibration
        // is cancelled.
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener, sensor);
        }
        sensorManager = null;
        sensorListener = null;
        sensor = null;
        stopRotation();
        shakeListener = null;
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    private void stopRotation() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            // end() snaps the image to the animation's final value of 15 degrees.
            rotateAnimator.end();
        }
        rotateAnimator = null;
    }

    /**
     * Sets hidden and queues message 2 for 100 ms later. The pattern {200, 300} with repeat -1
     * waits 200 ms, then vibrates for 300 ms once.
     */
    final void triggerShake() {
        if (handler != null) {
            hidden = true;
            handler.sendEmptyMessageDelayed(2, 100);
            if (getContext().checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                // 震动手机
                if (vibrator != null && handler != null) {
                    if (hidden) {
                        vibrator.vibrate(new long[]{200, 300}, -1);
                    }
                }
            }
        }
    }

    public void setShakeTriggerListener(ShakeListener listener) {
        this.shakeListener = listener;
    }

    public interface ShakeListener {
        void onShake();
    }
}
