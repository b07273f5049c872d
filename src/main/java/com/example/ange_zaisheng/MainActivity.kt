/*
 * Hosts the Flutter UI and hands deep links to it. On a cold start, onCreate saves a VIEW intent's
 * full URI under flutter.sp_share_info for Dart to read from shared preferences. When the app is
 * already running, onNewIntent saves the same key and also pushes the id, type and uid query
 * parameters over share_channel, so configureFlutterEngine must have assigned the channel first.
 */
package com.example.ange_zaisheng

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity() {
  /**
   * Assigned in configureFlutterEngine; initOpenPage reads it, so using it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var channel: MethodChannel
  lateinit var channel2: MethodChannel

  override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    GeneratedPluginRegistrant.registerWith(flutterEngine)
    // Dart code must use this same channel name to receive the invokeMethod calls made in
    // initOpenPage.
    channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, "share_channel")
    // Calls from Flutter on this channel are accepted but not handled
    channel.setMethodCallHandler { _, _ -> }
    Log.e("ange","configureFlutterEngine")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 设置状态栏为透明色
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          window.statusBarColor = Color.TRANSPARENT
      }
      Log.e("ange","onCreate")
      if (Intent.ACTION_VIEW == intent.action) {
          val uri = intent.data
          Log.e("ange",uri.toString())
          if (uri != null) {
              val id = uri.getQueryParameter("id")
              val type = uri.getQueryParameter("type")
              Log.e("ange",type.toString())
              Log.e("ange",id.toString())
              // The shared_preferences plugin stores its values in this file with a flutter.
              // prefix, so Dart sees this key as sp_share_info.
              val share = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
              val editor: SharedPreferences.Editor = share.edit()
              editor.putString("flutter.sp_share_info", uri.toString())
              // apply writes to disk asynchronously, but the read just below already sees the new
              // value because the in-memory map is updated at once.
              editor.apply()
              Log.e("ange","66666")
              Log.e("ange",share.getString("flutter.sp_share_info","defaultname").toString())
              Log.e("ange","66666")
          }
      }
  }

  // Sends the shared link's id, type and uid to Flutter
  private fun initOpenPage(id: String?, type: String?, uid: String?) {
    val params = mapOf("id" to id, "type" to type, "uid" to uid)
    channel.invokeMethod("share_channel", params)
  }

  /**
   * app 已经打开了,跳转页面
   */
  override fun onNewIntent(intent: Intent) {
    // Replacing the stored intent first means later getIntent calls return this deep link rather
    // than the launch intent.
    super.setIntent(intent)
    super.onNewIntent(intent)
    Log.e("ange","onNewIntent")
    if (Intent.ACTION_VIEW == intent.action) {
      val uri = intent.data
      Log.e("ange",uri.toString())
      if (uri != null) {
          val share = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
          val editor: SharedPreferences.Editor = share.edit()
          editor.putString("flutter.sp_share_info", uri.toString())
          editor.apply()
          val id = uri.getQueryParameter("id")
          val type = uri.getQueryParameter("type")
          val uid = uri.getQueryParameter("uid")
          Log.e("ange",id.toString())
          Log.e("ange",type.toString())
          initOpenPage(id,type,uid)

      }

    }
  }

}
