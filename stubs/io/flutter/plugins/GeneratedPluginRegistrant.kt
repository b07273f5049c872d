// Stand-in for the registrant Flutter's tool generates: no plugin's Android side is had here.
package io.flutter.plugins

import io.flutter.embedding.engine.FlutterEngine

object GeneratedPluginRegistrant {
  fun registerWith(flutterEngine: FlutterEngine) {}
}
