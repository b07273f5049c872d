/*
 * Keeps FlutterApplication's startup unchanged and adds only log output for memory-pressure
 * callbacks.
 */
package com.example.ange_zaisheng

import android.util.Log
import io.flutter.app.FlutterApplication

/**
 * 自定义Application
 */
class MyFlutterApplication : FlutterApplication() {
    override fun onCreate() {
            super.onCreate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.i("test","onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        Log.i("test","手机内存11111不足回调$level")
        super.onTrimMemory(level)
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        Log.i("test","onTerasasasminate")
    }
}
