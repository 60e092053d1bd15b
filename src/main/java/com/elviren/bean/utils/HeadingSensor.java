/*
 * Forwards the orientation sensor's first value to a listener. start registers this object with
 * the sensor service at UI rate, each event passes values[0] on, and stop unregisters it. start
 * does nothing when the device has no such sensor, and events that arrive with no listener set are
 * dropped.
 */
package com.elviren.bean.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** Reports the device heading (degrees, orientation sensor) while started. */
public class HeadingSensor implements SensorEventListener {
    private final SensorManager sensorManager;
    private OnSensorValueListener listener;

    public HeadingSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(OnSensorValueListener listener) {
        this.listener = listener;
    }

    public void start() {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        if (sensor != null) sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For this sensor type, values[0] is the azimuth in degrees.
        if (listener != null) listener.onValueChanged(event.values[0]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface OnSensorValueListener {
        void onValueChanged(float value);
    }
}
