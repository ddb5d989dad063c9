/*
 * Drives the keyboard service on the test activity's field. It calls onKey directly, touches the
 * keyboard view, or starts input on extra fields, then reads back the field text, the shown keys,
 * the suggestion strip and the word store. Each test gets a fresh activity and service from the
 * @Before method. As the assertions after each call show, -2 toggles the symbols layer, 30000
 * switches language, -10000 opens the emoji panel and 10 is enter.
 */
package com.selrirel.ukrainkeyboard

import android.inputmethodservice.Keyboard
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.selrirel.ukrainkeyboard.models.SessionManager
import com.selrirel.ukrainkeyboard.models.android.LatinKeyboard
import com.selrirel.ukrainkeyboard.models.android.SoftKeyboard
import com.selrirel.ukrainkeyboard.models.database.DatabaseManager
import com.selrirel.ukrainkeyboard.ui.activities.TestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The keyboard service on the test screen's field: typing, suggestions, emoji. */
@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    private lateinit var activity: TestActivity
    private lateinit var field: EditText
    private lateinit var ime: SoftKeyboard

    @Before
    fun startKeyboardOnTheTestField() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        activity = controller.get()
        field = activity.findViewById(R.id.edtTest)!!
        ime = startKeyboard(field)
        // The keyboard's window takes no focus from the app's: key events reach the field.
        controller.windowFocusChanged(true)
    }

    private fun type(text: String) {
        // Each character is sent as its own code with no key-codes array, as one tap per
        // character.
        for (c in text) ime.onKey(c.code, null)
        idle()
    }

    /**
     * Reads the layout currently set on the keyboard view, so it follows shift, layer and language
     * changes.
     */
    private val shown: Keyboard get() = input.keyboard.keyboard
    private fun labels(keyboard: Keyboard = shown) = keyboard.keys.mapNotNull { it.label?.toString() }

    /**
     * The new field is added to the activity so input can start on it with its own input type.
     */
    private fun otherField(inputType: Int) = EditText(activity).also {
        it.inputType = inputType
        activity.addContentView(it, android.view.ViewGroup.LayoutParams(200, 50))
    }

    @Test
    fun typingOnTheUkrainianKeyboard() {
        assertEquals("й", labels()[0])
        type("пр")
        assertEquals("пр", field.text.toString())
        // Shift shows capitals until it is pressed again; the И typed meanwhile is then deleted,
        // leaving "пр".
        ime.onKey(Keyboard.KEYCODE_SHIFT, null)
        assertEquals("Й", labels()[0])
        type("И")
        ime.onKey(Keyboard.KEYCODE_SHIFT, null)
        assertEquals("й", labels()[0])
        ime.onKey(Keyboard.KEYCODE_DELETE, null)
        assertEquals("пр", field.text.toString())

        // -2 opens the symbols layer with ₴; shift there shows a second symbols page with №; -2
        // again returns to letters.
        ime.onKey(-2, null)
        assertTrue("₴" in labels())
        ime.onKey(Keyboard.KEYCODE_SHIFT, null)
        assertTrue("№" in labels())
        ime.onKey(-2, null)
        assertEquals("й", labels()[0])

        // 30000 switches to English and saves ENGLISH in the session. The symbols layer there has
        // $, and 30000 pressed from letters goes back to URDU.
        ime.onKey(30000, null)
        assertEquals("q", labels()[0])
        assertEquals("ENGLISH", SessionManager(app).selectedKeyboard)
        ime.onKey(-2, null)
        assertTrue("$" in labels())
        ime.onKey(-2, null)
        ime.onKey(30000, null)
        assertEquals("URDU", SessionManager(app).selectedKeyboard)

        // Space commits the composing "пр" with a space. Enter reaches the field's editor-action
        // listener and adds no text, since one delete then leaves "пр".
        type(" ")
        assertEquals("пр ", field.text.toString())
        var entered = false
        field.setOnEditorActionListener { _, _, _ -> entered = true; true }
        ime.onKey(10, null)
        idle()
        assertTrue(entered)
        ime.onKey(Keyboard.KEYCODE_DELETE, null)
        idle()
        assertEquals("пр", field.text.toString())
    }

    @Test
    fun longPressSendsTheAlternateThatTheKeyHints() {
        val key = shown.keys.first { it.codes[0] == 'е'.code }
        val view = input.keyboard
        val x = key.x + key.width / 2f
        val y = key.y + key.height / 2f
        val time = SystemClock.uptimeMillis()
        // A press held for a second at the key's centre counts as a long press, and it types the
        // key's alternate ё instead of е.
        view.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.onTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle()
        assertEquals("ё", field.text.toString())
    }

    @Test
    fun eachInputClassGetsItsKeyboard() {
        // Number, phone and date fields get a layout starting 1 2 3, even with English chosen; an
        // email field returns to the letters, with q first.
        ime.onKey(30000, null)
        for (type in listOf(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_DATETIME)) {
            val info = startInput(ime, otherField(type))
            ime.onStartInputView(info, false)
            assertEquals(listOf("1", "2", "3"), labels().take(3))
        }
        val email = startInput(ime, otherField(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS))
        ime.onStartInputView(email, false)
        idle()
        assertEquals("q", labels()[0])
    }

    @Test
    fun typedWordsAreSuggestedAndATapCommitsThem() {
        // The space ends "привіт" and stores it, so typing its prefix shows it first in the strip.
        // A tap commits it with a space and raises its count to 2: one insert plus one update.
        type("привіт ")
        type("пр")
        waitUntil { input.llSuggessions.childCount > 0 }
        val suggestion = input.llSuggessions.getChildAt(0) as TextView
        assertEquals("привіт", suggestion.text.toString())
        suggestion.performClick()
        idle()
        assertEquals("привіт привіт ", field.text.toString())
        waitUntil { DatabaseManager(app).getWordFrequency("привіт") == 2 }

        // Words typed in a password field are not stored.
        startInput(ime, otherField(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
        type("таємне ")
        assertEquals(0, DatabaseManager(app).getWordFrequency("таємне"))

        // Prediction comes back on the next ordinary field.
        startInput(ime, otherField(InputType.TYPE_CLASS_TEXT))
        type("пр")
        waitUntil { input.llSuggessions.childCount > 0 }
    }

    @Test
    fun emojiPanelCommitsDeletesAndGoesBack() {
        ime.onKey(-10000, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(View.VISIBLE, input.emojiKeyboardLayout.visibility)
        assertEquals(View.GONE, input.keyboard.visibility)
        val pager = input.emojisPager
        // The page on screen is the pager child whose left edge equals the scroll offset. Its
        // first emoji goes in at the cursor, before "!".
        val grid = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX } as GridView
        field.setText("!")
        field.setSelection(0)
        grid.performItemClick(null, 0, 0)
        idle()
        assertEquals("😀!", field.text.toString())
        // The cursor ends after the emoji, two UTF-16 units on; the panel's backspace then removes
        // the whole emoji.
        assertEquals("😀".length, field.selectionStart)
        input.emojisBackspace.performClick()
        idle()
        assertEquals("!", field.text.toString())
        // The keyboard tab hides the panel and shows the keys again.
        input.emojisTabKeyboard.performClick()
        assertEquals(View.GONE, input.emojiKeyboardLayout.visibility)
        assertEquals(View.VISIBLE, input.keyboard.visibility)
    }

    @Test
    fun quickDoubleShiftLocksCapsOnTheEnglishKeyboard() {
        ime.onKey(30000, null)
        val shift = shown.keys.first { it.codes[0] == Keyboard.KEYCODE_SHIFT }
        // Two quick presses go from shifted to caps lock, as the shift key's icon shows, and each
        // letter then comes out as a capital.
        ime.onKey(Keyboard.KEYCODE_SHIFT, null)
        assertEquals(R.drawable.ic_shift_shifted, shadowOf(shift.icon).createdFromResId)
        ime.onKey(Keyboard.KEYCODE_SHIFT, null)
        assertEquals(R.drawable.ic_shift_caps, shadowOf(shift.icon).createdFromResId)
        type("ab")
        assertEquals("AB", field.text.toString())
        // After a one-second pause, two more presses end in lower case, so "c" stays small.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ime.onKey(Keyboard.KEYCODE_SHIFT, null)
        ime.onKey(Keyboard.KEYCODE_SHIFT, null)
        type("c")
        assertEquals("ABc", field.text.toString())
    }

    @Test
    fun backspaceEditsComposingTextFirst() {
        type("аб ")
        type("вг")
        // With "вг" still composing, delete takes its last letter; two more deletes remove "в" and
        // then the committed space.
        ime.onKey(Keyboard.KEYCODE_DELETE, null)
        idle()
        assertEquals("аб в", field.text.toString())
        ime.onKey(Keyboard.KEYCODE_DELETE, null)
        ime.onKey(Keyboard.KEYCODE_DELETE, null)
        idle()
        assertEquals("аб", field.text.toString())
    }

    @Test
    fun lastWordIsTheLastPieceBeforeTheCursor() {
        // The trailing space is not a word, so the last piece is "два"; an empty field gives "".
        type("раз два ")
        assertEquals("два", ime.lastWord)
        field.setText("")
        assertEquals("", ime.lastWord)
    }

    @Test
    fun enterKeyNamesTheEditorAction() {
        val keyboard = LatinKeyboard(app, R.xml.qwerty, R.integer.keyboard_normal)
        val enter = keyboard.keys.first { it.codes[0] == 10 }
        keyboard.setImeOptions(app.resources, EditorInfo.IME_ACTION_GO)
        assertEquals("Go", enter.label)
        keyboard.setImeOptions(app.resources, EditorInfo.IME_ACTION_SEARCH)
        assertEquals("Search", enter.label)
        // The flag bit lies inside the switch mask, so GO with no-enter-action matches no case and
        // the layout's own label ⏎ comes back. The @ key comes only with the email-mode rows.
        keyboard.setImeOptions(app.resources, EditorInfo.IME_ACTION_GO or EditorInfo.IME_FLAG_NO_ENTER_ACTION)
        assertEquals("⏎", enter.label)
        assertNull(keyboard.keys.firstOrNull { it.label == "@" })
        assertTrue(LatinKeyboard(app, R.xml.qwerty, R.integer.keyboard_email).keys.any { it.label == "@" })
    }
}
