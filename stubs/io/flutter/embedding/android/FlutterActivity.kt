// Stand-in for Flutter's FlutterActivity: onCreate makes the engine and configures it.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    configureFlutterEngine(FlutterEngine())
  }

  open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}
}
