// Stand-in for Flutter's method channels. BinaryMessenger is the Dart side: it logs what it gets.
package io.flutter.plugin.common

import android.util.Log

class BinaryMessenger {
  fun send(channel: String, method: String, arguments: Any?) = Log.i("flutter", "$channel: $method($arguments)")
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
  var handler: ((call: Any, result: Any) -> Unit)? = null

  fun setMethodCallHandler(handler: (call: Any, result: Any) -> Unit) {
    this.handler = handler
  }

  fun invokeMethod(method: String, arguments: Any?) = messenger.send(name, method, arguments)
}
