/*
 * Robolectric tests that start each screen with Robolectric.buildActivity(...).setup(), attach its
 * view binding to the inflated root view, click its views and read the intent it started from the
 * shadow activity. State outlives a single call and is set up per test:
 * RemoteDataConfig.remoteAdSettings is reset before each test, the click throttle is cleared by
 * nextClick, and setKeyboardState writes the enabled list and default input method that the splash
 * and setup screens read. Clicks go through clickStarts, which clears the throttle, clicks, runs
 * the main looper, then takes the next started intent.
 */
package com.selrirel.ukrainkeyboard

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceFragmentCompat
import com.selrirel.ukrainkeyboard.ads.RemoteAdSettings
import com.selrirel.ukrainkeyboard.ads.RemoteDataConfig
import com.selrirel.ukrainkeyboard.databinding.ActivityHomeBinding
import com.selrirel.ukrainkeyboard.databinding.ActivitySplashBinding
import com.selrirel.ukrainkeyboard.databinding.ActivityTestBinding
import com.selrirel.ukrainkeyboard.databinding.MainBinding
import com.selrirel.ukrainkeyboard.models.SessionManager
import com.selrirel.ukrainkeyboard.ui.activities.DashboardActivity
import com.selrirel.ukrainkeyboard.ui.activities.EnableActivity
import com.selrirel.ukrainkeyboard.ui.activities.KeyboardSettingsActivity
import com.selrirel.ukrainkeyboard.ui.activities.PrivacyActivity
import com.selrirel.ukrainkeyboard.ui.activities.SplashActivity
import com.selrirel.ukrainkeyboard.ui.activities.TestActivity
import com.selrirel.ukrainkeyboard.ui.activities.ThemesActivity
import com.selrirel.ukrainkeyboard.ui.base.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app's screens, each started from its intent and driven by clicks on its views. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Before
    fun settingsOff() {
        // A fresh RemoteAdSettings() before every test keeps ad settings written by one test from
        // reaching the next; the dashboard check that the banner is GONE runs under these
        // settings.
        RemoteDataConfig.remoteAdSettings = RemoteAdSettings()
    }

    /**
     * setup() drives the activity through create, start, resume and visible, so views, listeners
     * and any posted work are in place before a test touches them.
     */
    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /**
     * The first child of android.R.id.content is the root view inflated by setContentView, which
     * is what each generated binding's bind() expects.
     */
    private val Activity.content: View get() = findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)

    /** Clicks (past the click throttle) and returns what that started. */
    private fun Activity.clickStarts(click: () -> Unit): Intent? {
        // Without clearing the throttle, a second click within a second of the last would be
        // dropped, and nothing would be started.
        nextClick()
        click()
        // Runs work the click posted to the main looper, so a start made from a handler is
        // recorded before it is read.
        idle()
        // nextStarted removes the intent it returns, so each started intent is seen once; null
        // means nothing was started.
        return nextStarted()
    }

    /**
     * Fails with a NullPointerException if nothing was started or the intent names no component,
     * as an implicit intent does.
     */
    private fun Activity.assertStarts(type: Class<*>, click: () -> Unit) =
        assertEquals(type.name, clickStarts(click)!!.component!!.className)

    /**
     * The quit prompt is the newest AlertDialog, shown and carrying R.string.quit as its message.
     */
    private fun assertQuitDialog() {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()!!
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.quit), shadowOf(dialog).message)
    }

    @Test
    fun splashShowsStartAfterTheTimerAndLeadsToSetupOrDashboard() {
        // With the keyboard neither enabled nor default, the start button leads to EnableActivity.
        setKeyboardState(enabled = false, default = false)
        val splash = start(SplashActivity::class.java)
        val binding = ActivitySplashBinding.bind(splash.content)
        assertEquals(View.INVISIBLE, binding.btnSplashStart.visibility)
        // Advancing the looper clock by 7 s runs the splash's delayed step, which shows the start
        // button and hides the progress bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(View.VISIBLE, binding.btnSplashStart.visibility)
        assertEquals(View.INVISIBLE, binding.progressBar.visibility)
        splash.assertStarts(EnableActivity::class.java) { binding.btnSplashStart.performClick() }
        assertTrue(splash.isFinishing)

        // Once the keyboard is both enabled and default, the same button leads to
        // DashboardActivity instead.
        setKeyboardState(enabled = true, default = true)
        val again = start(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        again.assertStarts(DashboardActivity::class.java) { ActivitySplashBinding.bind(again.content).btnSplashStart.performClick() }
    }

    @Test
    fun setupButtonsFollowTheKeyboardStateAndMoveOnWhenDefault() {
        // Not enabled: only the button that opens the system input method settings can be used.
        setKeyboardState(enabled = false, default = false)
        val setup = start(EnableActivity::class.java)
        val binding = MainBinding.bind(setup.content)
        assertTrue(binding.configureImesSetupBtn.isEnabled)
        assertFalse(binding.setupInputLang.isEnabled)
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS,
            setup.clickStarts { binding.configureImesSetupBtn.performClick() }!!.action)

        setKeyboardState(enabled = true, default = false)
        // Calling onWindowFocusChanged directly makes the screen re-read the keyboard state, as it
        // would when returning from system settings.
        setup.onWindowFocusChanged(true)
        assertFalse(binding.configureImesSetupBtn.isEnabled)
        assertTrue(binding.setupInputLang.isEnabled)
        // Enabled but not default starts nothing; the screen stays for the next step.
        assertNull(setup.nextStarted())
        setup.onBackPressed()
        assertQuitDialog()

        setKeyboardState(enabled = true, default = true)
        setup.onWindowFocusChanged(true)
        // Enabled and default starts the dashboard and finishes the setup screen on a focus gain.
        assertEquals(DashboardActivity::class.java.name, setup.nextStarted()!!.component!!.className)
        assertTrue(setup.isFinishing)
        // A focus loss starts nothing.
        setup.onWindowFocusChanged(false)
        assertNull(setup.nextStarted())
    }

    @Test
    fun dashboardCardsStartTheirScreens() {
        val home = start(DashboardActivity::class.java)
        val b = ActivityHomeBinding.bind(home.content)
        // bannerAdView and the cards are nullable in the binding, hence the !! on each.
        assertEquals(View.GONE, b.bannerAdView!!.adViewBanner.visibility)
        home.assertStarts(ThemesActivity::class.java) { b.cardThemes!!.performClick() }
        // The disable card starts no activity.
        assertNull(home.clickStarts { b.cardDisable!!.performClick() })
        val settings = home.clickStarts { b.cardSettings!!.performClick() }!!
        assertEquals(KeyboardSettingsActivity::class.java.name, settings.component!!.className)
        // The settings intent carries FLAG_ACTIVITY_NEW_TASK; the bit test is non-zero only when
        // it is set.
        assertTrue(settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        home.assertStarts(TestActivity::class.java) { b.cardTestKeyboard!!.performClick() }
        val store = home.clickStarts { b.cardRateUs!!.performClick() }!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market", store.scheme)
        // The store link ends in id= followed by the application id, e.g. a market URI ending in
        // id=com.selrirel.ukrainkeyboard.
        assertTrue(store.dataString!!.endsWith("id=" + BuildConfig.APPLICATION_ID))
        home.assertStarts(PrivacyActivity::class.java) { b.cardPrivacy!!.performClick() }
        val share = home.clickStarts { b.cardShare!!.performClick() }!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // A chooser wraps the real send intent in EXTRA_INTENT; its text carries the same store
        // id.
        val shared = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=" + BuildConfig.APPLICATION_ID))
        assertEquals(Intent.ACTION_SENDTO, home.clickStarts { b.cardFeedBack!!.performClick() }!!.action)
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // no activity resolves, so the feedback card then starts nothing and shows the no_mailing
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertNull(home.clickStarts { b.cardFeedBack!!.performClick() })
        assertEquals(app.getString(R.string.no_mailing), ShadowToast.getTextOfLatestToast())
        // With no store app, Rate us falls back to the store's web page.
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID))
        // Only the web store URI gets a resolving activity, so Rate us, with no market handler,
        // starts that web intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(web, ResolveInfo().apply { activityInfo = ActivityInfo() })
        assertEquals(web.data, home.clickStarts { b.cardRateUs!!.performClick() }!!.data)
        // Exit shows a dialog rather than starting anything, so the throttle is cleared by hand
        // instead of through clickStarts.
        nextClick()
        b.cardExit!!.performClick()
        assertQuitDialog()
    }

    @Test
    fun themeTapStoresThatThemeAndOpensTest() {
        // Rows 0 and 17 are checked on fresh screens, showing that the chosen row and not a fixed
        // one is stored.
        for (row in listOf(0, 17)) {
            val themes = start(ThemesActivity::class.java)
            val grid = themes.findViewById<GridView>(R.id.simpleListView)!!
            assertEquals(24, grid.adapter.count)
            // A null view is enough for the grid's item-click listener, which uses only the
            // position.
            grid.performItemClick(null, row, row.toLong())
            assertEquals(TestActivity::class.java.name, themes.nextStarted()!!.component!!.className)
            val session = SessionManager(app)
            val stored = listOf(session.backgroundColor, session.foregroundColor, session.specialKeyForegroundColor,
                session.normalKeyColor, session.pressedKeyColor, session.specialNormalKeyColor, session.specialPressedKeyColor)
            val arrays = listOf(R.array.theme_background, R.array.normal_key_foreground, R.array.special_key_foreground,
                R.array.normal_key_normal, R.array.normal_key_pressed, R.array.special_key_normal, R.array.special_key_pressed)
            // The seven session values must equal the entries at that row of the seven arrays,
            // pairwise in this order.
            assertEquals(arrays.map { app.resources.getStringArray(it)[row] }, stored)
        }
    }

    @Test
    fun testScreenOpensThemesAndItsArrowCloses() {
        val test = start(TestActivity::class.java)
        val binding = ActivityTestBinding.bind(test.content)
        // Apply opens the themes screen and finishes the test screen.
        test.assertStarts(ThemesActivity::class.java) { binding.btnApplyNew.performClick() }
        assertTrue(test.isFinishing)
        // A second instance is started because the first is already finishing.
        val other = start(TestActivity::class.java)
        nextClick()
        ActivityTestBinding.bind(other.content).imageView.performClick()
        assertTrue(other.isFinishing)
    }

    @Test
    fun settingsShowTheKeyboardPreferencesAndAChangeReachesTheKeyboard() {
        val test = start(TestActivity::class.java)
        // The keyboard is bound to the test screen's field so that its input view exists.
        val ime = startKeyboard(test.findViewById(R.id.edtTest)!!)
        val settings = start(KeyboardSettingsActivity::class.java)
        // frameSettings holds the PreferenceFragmentCompat, reached through the support fragment
        // manager.
        val fragment = (settings as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.frameSettings) as PreferenceFragmentCompat
        val screen = fragment.preferenceScreen
        // The screen lists exactly these five keys, in this order.
        assertEquals(listOf("prefVibrate", "prefSound", "prefKeyPreview", "prefPrediction", "prefAutoComplate"),
            (0 until screen.preferenceCount).map { screen.getPreference(it).key })
        // A key press makes the keyboard apply the key-preview preference, so preview is on before
        // the change.
        ime.onPress('а'.code)
        assertTrue(input.keyboard.isPreviewEnabled)
        (fragment.findPreference<CheckBoxPreference>("prefKeyPreview")!!).performClick()
        ime.onPress('а'.code)
        assertFalse(input.keyboard.isPreviewEnabled)
    }

    @Test
    fun privacyShowsItsTextUnderItsTitle() {
        val privacy = start(PrivacyActivity::class.java)
        val text = privacy.findViewById<TextView>(R.id.textPrivacy)!!.text.toString()
        assertEquals(app.getString(R.string.privacy_detail), text)
        // The title view shows the literal text Privacy.
        assertEquals("Privacy", privacy.findViewById<TextView>(R.id.txtDashboard)!!.text.toString())
        nextClick()
        // The back arrow finishes the screen.
        privacy.findViewById<View>(R.id.imageView)!!.performClick()
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun keyboardThemesButtonOpensThemesInTheForegroundElseSplash() {
        // The controller is kept so the activity can later be paused and stopped.
        val test = Robolectric.buildActivity(TestActivity::class.java).setup()
        startKeyboard(test.get().findViewById(R.id.edtTest)!!)
        // MyApp.isInForeground is true while an activity is resumed.
        assertTrue(MyApp.isInForeground)
        input.btnThemes.performClick()
        assertEquals(ThemesActivity::class.java.name, test.get().nextStarted()!!.component!!.className)
        // After pause and stop, nothing is in the foreground, so the keyboard's themes button
        // opens the splash screen instead.
        test.pause().stop()
        assertFalse(MyApp.isInForeground)
        input.btnThemes.performClick()
        assertEquals(SplashActivity::class.java.name, test.get().nextStarted()!!.component!!.className)
    }
}
