/*
 * Gets the system sensor service and attaches or detaches a light-level listener on it. Callers
 * fetch the manager once and pass that same manager and listener to register and later to
 * unregister. A null manager or listener turns either call into a no-op.
 */
package com.zendenex.zendenex.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 光线传感器（扫码页据此提示打开手电筒）
 */
public class LightSensorUtils {

    /**
     * getSystemService can return null, and both helpers below accept a null manager for that
     * case.
     */
    public static SensorManager getSenosrManager(Context context) {
        return (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /** 注册光线传感器监听；设备没有光线传感器时什么也不做 */
    public static void registerLightSensor(SensorManager sensorManager, SensorEventListener listener) {
        if (sensorManager == null || listener == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (sensor != null) {
            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public static void unregisterLightSensor(SensorManager sensorManager, SensorEventListener listener) {
        if (sensorManager == null || listener == null) {
            return;
        }
        // Detaches the listener from every sensor it is registered with on this manager, not only
        // the light sensor.
        sensorManager.unregisterListener(listener);
    }
}
