/*
 * Runs the ad helpers under Robolectric, where no ad is filled. It checks that every splash,
 * in-app and banner flow still calls its continuation exactly once and leaves no dialog or empty
 * banner on screen. Ad settings are held in statics of RemoteDataConfig and SmartBannerAd, so the
 * @After method switches them back off for the next test.
 */
package com.selrirel.ukrainkeyboard

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selrirel.ukrainkeyboard.ads.InterAdsSplash
import com.selrirel.ukrainkeyboard.ads.RemoteAdDetails
import com.selrirel.ukrainkeyboard.ads.RemoteAdSettings
import com.selrirel.ukrainkeyboard.ads.RemoteDataConfig
import com.selrirel.ukrainkeyboard.ads.SmartBannerAd
import com.selrirel.ukrainkeyboard.ads.adDialog
import com.selrirel.ukrainkeyboard.ads.loadInterApp
import com.selrirel.ukrainkeyboard.ads.loadInterSplash
import com.selrirel.ukrainkeyboard.ads.showInterApp
import com.selrirel.ukrainkeyboard.ui.activities.DashboardActivity
import com.selrirel.ukrainkeyboard.ui.activities.SplashActivity
import com.selrirel.ukrainkeyboard.ui.activities.TestActivity
import com.selrirel.ukrainkeyboard.ui.activities.ThemesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Ads through the stand-in network, where no ad ever fills: each flow goes on to its caller. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @Test
    fun everyAdFlowEndsInItsCallersContinuation() {
        val activity = Robolectric.setupActivity(TestActivity::class.java)
        var continued = 0
        // The loading dialog is up at once and the continuation has not run yet; after idle() it
        // has run once and the dialog is gone.
        activity.loadInterSplash(activity, "on", "splash-unit") { continued++ }
        assertTrue(adDialog!!.isShowing)
        idle()
        assertEquals(1, continued)
        assertFalse(adDialog!!.isShowing)
        // Eight more seconds pass with no second call, so no delayed path continues again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(1, continued)
        // An empty unit id skips loading: the continuation runs before the call returns.
        activity.loadInterSplash(activity, "on", "") { continued++ }
        assertEquals(2, continued)
        assertFalse(adDialog!!.isShowing)

        // With no interstitial loaded, showInterApp continues straight away.
        activity.showInterApp("on") { continued++ }
        assertEquals(3, continued)
        activity.loadInterApp("on", "app-unit") { continued++ }
        idle()
        assertEquals(4, continued)

        InterAdsSplash.loadSplashInter(activity, "splash-unit")
        idle()
        // A failed splash load leaves mAdIsLoading false, so a later load may start.
        assertFalse(InterAdsSplash.mAdIsLoading)
        InterAdsSplash.adCloseFun(activity) { continued++ }
        assertEquals(5, continued)

        val container = FrameLayout(activity)
        var failed = false
        // The banner view goes into the container before it loads. When the load fails, the
        // container is hidden, the failure callback runs and the shared bannerAdView is cleared.
        SmartBannerAd.loadSmartBannerAd(activity, container, "banner-unit", "on", {}, { failed = true })
        assertEquals(1, container.childCount)
        idle()
        assertTrue(failed)
        assertEquals(View.GONE, container.visibility)
        assertNull(SmartBannerAd.bannerAdView)
    }

    @Test
    fun aBannerIsReplacedOnAClickAndMovesToTheScreenThatLoadsItNext() {
        val activity = Robolectric.setupActivity(TestActivity::class.java)
        val first = FrameLayout(activity)
        SmartBannerAd.loadSmartBannerAd(activity, first, "banner-unit", "on", {}, {})
        // A click followed by a new load keeps one banner in the first container. The next screen
        // that loads a banner takes that same view out of the old container.
        SmartBannerAd.bannerAdView!!.adListener.onAdClicked()
        assertEquals(1, first.childCount)
        SmartBannerAd.bannerAdView!!.adListener.onAdLoaded()
        val second = FrameLayout(activity)
        SmartBannerAd.loadSmartBannerAd(activity, second, "banner-unit", "on", {}, {})
        assertEquals(0, first.childCount)
        assertSame(second, SmartBannerAd.bannerAdView!!.parent)
        idle()
    }

    @Test
    fun anEmptyOrMalformedRemoteValueKeepsTheDefaults() {
        for (value in listOf("", "{")) {
            var fetched: RemoteAdSettings? = null
            // The callback is registered before the value is set, so the fetch sees "" and then
            // "{"; both end in a default RemoteAdSettings.
            RemoteDataConfig().getSplashRemoteConfig({ fetched = it }, {})
            // The fetched value stands where the stand-in keeps its defaults.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ukrainian_keyboard_app" to value))
            idle()
            assertEquals(RemoteAdSettings(), fetched)
        }
    }

    @Test
    fun screensWithAdsSwitchedOnStillMoveOn() {
        // Switches on the dashboard banner and both interstitials, so the screens take their ad
        // paths.
        RemoteDataConfig.remoteAdSettings = RemoteAdSettings(
            banner_dash_ad = RemoteAdDetails("on"), banner_ad_id = RemoteAdDetails("banner-unit"),
            splash_inter = RemoteAdDetails("on"), theme_inter = RemoteAdDetails("on"))
        val home = Robolectric.setupActivity(DashboardActivity::class.java)
        idle()
        // With no fill, the dashboard banner area is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.adViewBanner)!!.visibility)
        nextClick()
        home.findViewById<View>(R.id.cardThemes)!!.performClick()
        idle()
        // Tapping the themes card still opens ThemesActivity after the interstitial path.
        assertEquals(ThemesActivity::class.java.name, home.nextStarted()!!.component!!.className)

        setKeyboardState(enabled = false, default = false)
        val splash = Robolectric.setupActivity(SplashActivity::class.java)
        // Seven seconds lets the splash screen's timed work finish before Start is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        nextClick()
        splash.findViewById<Button>(R.id.btnSplashStart)!!.performClick()
        assertTrue(splash.isFinishing)
    }

    @After
    fun settingsOff() {
        RemoteDataConfig.remoteAdSettings = RemoteAdSettings()
        // Clears the static loaded flag as well, so a banner loaded here does not count in the
        // next test.
        SmartBannerAd.adLoaded = false
    }
}
