package com.selrirel.ukrainkeyboard

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.selrirel.ukrainkeyboard.ads.mLastClickTime
import com.selrirel.ukrainkeyboard.databinding.InputBinding
import com.selrirel.ukrainkeyboard.models.android.SoftKeyboard
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app: Context get() = RuntimeEnvironment.getApplication()

val keyboardId: String = ComponentName(BuildConfig.APPLICATION_ID, SoftKeyboard::class.java.name).flattenToShortString()

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until cond holds (background work such as word look-ups lands there). */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        Thread.sleep(10)
    }
}

/**
 * Waits as a user would between taps: setSafeOnClickListener drops clicks within 1 s of the last.
 * Its timestamp is process-wide and outlives a test here, whose clock starts anew.
 */
fun nextClick() {
    mLastClickTime = 0
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}

/** Sets this keyboard enabled and, if asked, the default input method, as system settings would. */
fun setKeyboardState(enabled: Boolean, default: Boolean) {
    val info = InputMethodInfo(BuildConfig.APPLICATION_ID, SoftKeyboard::class.java.name, "Ukrainian Keyboard", null)
    val imm = app.getSystemService(InputMethodManager::class.java)
    shadowOf(imm).setEnabledInputMethodInfoList(if (enabled) listOf(info) else emptyList())
    Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD,
        if (default) keyboardId else "com.android.inputmethod.latin/.LatinIME")
}

fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

/**
 * Starts the keyboard as the system does and binds it to field: create, window token, start input,
 * then its window shows the input view. (Robolectric has no display area for the token's window
 * context, so the token goes to the keyboard's window directly.)
 */
fun startKeyboard(field: EditText): SoftKeyboard {
    val ime = Robolectric.setupService(SoftKeyboard::class.java)
    val window = InputMethodService::class.java.getDeclaredField("mWindow").apply { isAccessible = true }.get(ime)
    window.javaClass.getDeclaredMethod("setToken", IBinder::class.java).apply { isAccessible = true }
        .invoke(window, Binder())
    startInput(ime, field)
    ime.showWindow(true)
    idle()
    return ime
}

/** Hands field's input connection to the keyboard, as the system does when field gets focus. */
fun startInput(ime: SoftKeyboard, field: EditText): EditorInfo {
    field.requestFocus()
    val info = EditorInfo()
    (ime.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
    return info
}

/** The keyboard's input view, as its binding. */
val input: InputBinding get() = InputBinding.bind(SoftKeyboard.inputViewAdds!!)
