/*
 * Runs MainActivity once under Robolectric, driven by system properties: 'link' picks a VIEW or
 * MAIN intent, each space-separated 'links' entry follows as a new intent, and 'trim' fires
 * onLowMemory then onTrimMemory.
 */
package com.example.ange_zaisheng

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog

/** The start: does Android's part under Robolectric, as README's Start tells. */
@RunWith(RobolectricTestRunner::class)
class Launch {
  @Test
  fun start() {
    // Sends log output to stdout so it can be read.
    ShadowLog.stream = System.out
    val link = System.getProperty("link")
    val launch = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
    val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
    System.getProperty("links")?.split(" ")?.forEach {
      controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
    }
    System.getProperty("trim")?.let {
      // A non-integer value makes toInt throw.
      RuntimeEnvironment.getApplication().run { onLowMemory(); onTrimMemory(it.toInt()) }
    }
  }
}
