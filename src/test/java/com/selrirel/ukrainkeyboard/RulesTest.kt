/*
 * Checks rules that other code relies on: the default settings and theme arrays, how remote ad
 * settings parse, the one-second click guard, when the rate dialog appears, the ordering of the
 * word store and the foreground flag. Time moves only through advance() on the main looper. Shared
 * preferences are edited directly where a test needs a past date.
 */
package com.selrirel.ukrainkeyboard

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.selrirel.ukrainkeyboard.ads.RemoteAdSettings
import com.selrirel.ukrainkeyboard.ads.RemoteDataConfig
import com.selrirel.ukrainkeyboard.ads.setSafeOnClickListener
import com.selrirel.ukrainkeyboard.models.RateAppUtil
import com.selrirel.ukrainkeyboard.models.SessionManager
import com.selrirel.ukrainkeyboard.models.database.DatabaseManager
import com.selrirel.ukrainkeyboard.ui.activities.PrivacyActivity
import com.selrirel.ukrainkeyboard.ui.activities.TestActivity
import com.selrirel.ukrainkeyboard.ui.base.MyApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The rules the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /**
     * Runs the main looper's pending work up to the given span on its clock.
     */
    private fun advance(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun defaultsAndEveryThemeNameExistingArtAndColours() {
        val session = SessionManager(app)
        // With nothing saved, the keyboard is URDU.
        assertEquals("URDU", session.selectedKeyboard)
        val arrays = listOf(R.array.theme_background, R.array.normal_key_foreground, R.array.special_key_foreground,
            R.array.normal_key_normal, R.array.normal_key_pressed, R.array.special_key_normal, R.array.special_key_pressed)
            .map { app.resources.getStringArray(it).toList() }
        // Seven parallel arrays describe 24 themes. Reading them column by column gives one tuple
        // per theme, and all 24 tuples differ.
        arrays.forEach { assertEquals(24, it.size) }
        assertEquals(24, (0 until 24).map { i -> arrays.map { it[i] } }.toSet().size)
        val drawables = arrays[0] + arrays[3] + arrays[4] + arrays[5] + arrays[6] + listOf(session.backgroundColor,
            session.normalKeyColor, session.pressedKeyColor, session.specialNormalKeyColor, session.specialPressedKeyColor)
        // Each name in the background and key arrays, and each of the session's current ones, must
        // resolve to a drawable. The foreground entries must parse as colours, since parseColor
        // throws on a bad one.
        drawables.forEach { assertNotEquals(it, 0, app.resources.getIdentifier(it, "drawable", app.packageName)) }
        (arrays[1] + arrays[2] + listOf(session.foregroundColor, session.specialKeyForegroundColor)).forEach { Color.parseColor(it) }
    }

    @Test
    fun adSettingsComeFromJsonAndAMissingKeyStaysOff() {
        var fetched: RemoteAdSettings? = null
        RemoteDataConfig().getSplashRemoteConfig({ fetched = it }, { throw AssertionError("fetch failed") })
        idle()
        // With no remote value, the fetch gives the defaults, where each ad reads "off". A JSON
        // key that is absent, or an empty object, also reads "off".
        assertEquals(RemoteAdSettings(), fetched)
        assertEquals("off", fetched!!.splash_inter.value)
        val parsed = Gson().fromJson("""{"splash_inter":{"value":"on"},"banner_dash_ad":{}}""", RemoteAdSettings::class.java)
        assertEquals("on", parsed.splash_inter.value)
        assertEquals("off", parsed.banner_dash_ad.value)
        assertEquals("off", parsed.theme_inter.value)
    }

    @Test
    fun clicksWithinASecondOfTheLastOneAnywhereAreDropped() {
        nextClick()
        var clicks = 0
        val view = View(app).apply { setSafeOnClickListener { clicks++ } }
        val other = View(app).apply { setSafeOnClickListener { clicks += 10 } }
        // The guard is shared by all views, so the other view's click at the same moment is
        // dropped. Half a second later a click is still dropped; a full second after the first, it
        // counts.
        view.performClick()
        other.performClick()
        assertEquals(1, clicks)
        advance(Duration.ofMillis(500))
        view.performClick()
        assertEquals(1, clicks)
        advance(Duration.ofMillis(500))
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun rateDialogComesAfterTwoLaunchesAndTwoDaysUntilRated() {
        val activity = Robolectric.setupActivity(TestActivity::class.java)
        val rater = RateAppUtil(activity)
        // The first launch was recorded two days back (the clock itself does not move here).
        fun firstLaunchTwoDaysAgo() = activity.getSharedPreferences("appRater", 0).edit()
            .putLong("dateFirstLaunch", System.currentTimeMillis() - Duration.ofDays(2).toMillis()).commit()
        // The first launch alone shows nothing. Once the first-launch date is two days back, the
        // next launch shows the dialog.
        rater.appLaunched()
        firstLaunchTwoDaysAgo()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        rater.appLaunched()
        val remind = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // After the positive button, two launches show nothing until the date is set back again.
        remind.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        ShadowAlertDialog.reset()
        rater.appLaunched()
        rater.appLaunched()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        firstLaunchTwoDaysAgo()
        rater.appLaunched()
        val rate = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The negative button opens a page ending in id= plus the package name, and no dialog
        // comes after that, even with an old date.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.nextStarted()!!.dataString!!.endsWith("id=" + app.packageName))
        ShadowAlertDialog.reset()
        firstLaunchTwoDaysAgo()
        rater.appLaunched()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun wordStoreOrdersByFrequencyAndKeepsLanguagesApart() {
        val db = DatabaseManager(app)
        // Counts after these steps: apply 3, apple 2, and every other word 1.
        for (word in listOf("apple", "apply", "п'ять", "пісня", "ap1", "ap2", "ap3", "ap4")) db.insertNewRecord(word)
        db.updateRecord("apply", db.getWordFrequency("apply"))
        db.updateRecord("apply", db.getWordFrequency("apply"))
        db.updateRecord("apple", db.getWordFrequency("apple"))
        assertEquals(3, db.getWordFrequency("apply"))
        assertEquals(0, db.getWordFrequency("absent"))
        // For "ap" in english: apply and apple come first by count, then the ties sorted by word,
        // and the limit of 5 drops ap4. Cyrillic words are stored as urdu, and a prefix with an
        // apostrophe matches by leading characters.
        assertEquals(listOf("apply", "apple", "ap1", "ap2", "ap3"), db.getAllRow("ap", "english"))
        // "appl" gives apply, then apple.
        assertEquals(listOf("apple"), db.getAllRow("appl", "english").drop(1))
        assertEquals(emptyList<String>(), db.getAllRow("ap", "urdu"))
        assertEquals(listOf("п'ять"), db.getAllRow("п'", "urdu"))
        assertEquals(emptyList<String>(), db.getAllRow("п", "english"))
    }

    @Test
    fun appIsInTheForegroundWhileAnyActivityIsStarted() {
        val first = Robolectric.buildActivity(TestActivity::class.java).setup()
        // MyApp.isInForeground stays true while any activity is started, even after the first is
        // stopped and destroyed. It turns false only when the last one stops.
        assertTrue(MyApp.isInForeground)
        val second = Robolectric.buildActivity(PrivacyActivity::class.java).setup()
        first.pause().stop()
        assertTrue(MyApp.isInForeground)
        first.destroy()
        assertTrue(MyApp.isInForeground)
        second.pause().stop().destroy()
        assertFalse(MyApp.isInForeground)
    }
}
