/*
 * Drives MainActivity under Robolectric and checks its effects through shared preferences and log
 * tags. Each test starts the activity with a launcher or VIEW intent, then reads the stored share
 * link, the 'ange' and 'flutter' tags, or the 'test' tag after memory callbacks on the
 * application.
 */
package com.example.ange_zaisheng

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
  private val app = RuntimeEnvironment.getApplication()
  private val link = "angezaisheng://share?id=7&type=post&uid=42"

  /**
   * Reads the key that Flutter's shared_preferences plugin uses, so null means no link was stored.
   */
  private fun stored() = app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
    .getString("flutter.sp_share_info", null)

  /**
   * A null uri gives an intent with no data.
   */
  private fun view(uri: String?) = Intent(Intent.ACTION_VIEW, uri?.let(Uri::parse))

  private fun start(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

  private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

  @Test
  fun startConfiguresEngineAndStoresNothing() {
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(MainActivity::class.java.name, launch.component!!.className)
    val activity = start(launch).get()
    assertNotNull(activity.channel.handler)
    assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    assertNull(stored())
  }

  @Test
  fun coldStartStoresTheLinkAndSendsNothing() {
    start(view(null))
    assertNull(stored())
    start(view(link))
    assertEquals(link, stored())
    start(view("angezaisheng://share?uid=42"))
    // A link without id or type must log no null message under 'ange'.
    assertFalse(null in logs("ange"))
    // The messenger logs every send under 'flutter', so an empty list means nothing reached Dart
    // on a cold start.
    assertEquals(listOf<String>(), logs("flutter"))
  }

  @Test
  fun linkWhileOpenReplacesTheStoredOneAndGoesToFlutter() {
    val controller = start(view(link))
    val next = view("angezaisheng://share?id=8&type=video")
    controller.newIntent(next)
    assertSame(next, controller.get().intent)
    assertEquals(next.dataString, stored())
    // The map has uid=null because the second link has no uid parameter.
    assertEquals(listOf("share_channel: share_channel({id=8, type=video, uid=null})"), logs("flutter"))
    controller.newIntent(view("angezaisheng://share?uid=5"))
    assertFalse(null in logs("ange"))
  }

  @Test
  fun memoryCallbacksOfTheAppAreLogged() {
    app.onLowMemory()
    app.onTrimMemory(15)
    assertEquals(listOf("onLowMemory", "手机内存11111不足回调15"), logs("test"))
  }
}
