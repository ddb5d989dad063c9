/*
 * Runs as an input method service that shows a soft keyboard with a qwerty layout and a second
 * letter layout (the one used when the session's selected keyboard is "URDU"), their symbol and
 * shifted variants, a numeric layout and an emoji panel. Key presses arrive through onKey, which
 * either commits separators, edits the composing text held in mComposing, switches layouts or
 * opens the emoji panel. While prediction is on, each change to the composing text starts a
 * background database lookup, and setSuggestions turns the results into tappable views in the
 * suggestion strip. onStartInput picks the layout and stores it in KeyboardState, and
 * onStartInputView reads it back, so the views from onCreateInputView must exist before the view
 * callbacks run. Shared preferences are reloaded whenever any of them changes.
 */
package com.selrirel.ukrainkeyboard.models.android

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.media.AudioManager
import android.os.AsyncTask
import android.os.SystemClock
import android.os.Vibrator
import android.preference.PreferenceManager
import android.text.method.MetaKeyKeyListener
import android.util.Log
import android.view.Gravity
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrirel.ukrainkeyboard.R
import com.selrirel.ukrainkeyboard.models.KeyboardState
import com.selrirel.ukrainkeyboard.models.SessionManager
import com.selrirel.ukrainkeyboard.models.database.DatabaseManager
import com.selrirel.ukrainkeyboard.models.emojicon.EmojiconsKeyboard
import com.selrirel.ukrainkeyboard.ui.activities.SplashActivity
import com.selrirel.ukrainkeyboard.ui.activities.ThemesActivity
import com.selrirel.ukrainkeyboard.ui.base.MyApp

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The service is its own key-action listener for the keyboard view and its own preference
 * listener; registration of the latter happens in onCreate.
 */
class SoftKeyboard : InputMethodService(), KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The keyboard view from the inflated layout; it is null until onCreateInputView runs, and
     * most key handling dereferences it with !!.
     */
    private var mInputView: LatinKeyboardView? = null
    private var mSharedPreferences: SharedPreferences? = null

    /**
     * The letter layouts built in onInitializeInterface; methods compare them by identity (===) to
     * tell which layout is on screen.
     */
    private var mQwertyKeyboard: LatinKeyboard? = null
    private var mOtherKeyboard: LatinKeyboard? = null

    private var mSymbolsKeyboard: LatinKeyboard? = null
    private var mOtherSymbolsKeyboard: LatinKeyboard? = null

    private var mSymbolsShiftedKeyboard: LatinKeyboard? = null
    private var mOtherSymbolsShiftedKeyboard: LatinKeyboard? = null

    private var mOtherShiftedKeyboard: LatinKeyboard? = null

    private var mQwertyEmailKeyboard: LatinKeyboard? = null
    private var mNumericKeyboard: LatinKeyboard? = null
    /**
     * Layout chosen for the current editor; onFinishInput resets it to the language layout and
     * onStartInputView may replace it from KeyboardState.
     */
    private var mCurKeyboard: LatinKeyboard? = null

    /**
     * Text typed but not yet committed; it is mirrored to the editor with setComposingText and
     * cleared whenever it is committed or the cursor leaves it.
     */
    private var mComposing = StringBuilder()
    /**
     * Meta-key state tracked through MetaKeyKeyListener for hardware keys while prediction is on.
     */
    private var mMetaState: Long = 0
    var mCompletionOn = false
    private var mAutoCompletionOn = false
    private var mPredictionOn = false
    var mCompletions: Array<CompletionInfo>? = null
    private var mPreview = false
    private var mCapsLock = false
    private var mLastDisplayWidth = 0
    /**
     * Time of the previous shift tap in wall-clock milliseconds, or zero right after a caps-lock
     * toggle so the next tap cannot toggle again.
     */
    private var mLastShiftTime: Long = 0
    /**
     * Uptime of the previous key, used by onKey to decide whether consecutive deletes form one
     * run.
     */
    private var mLastKeyTime: Long = 0
    /**
     * Number of deletes in the current run; handleBackspace speeds up once it passes
     * DELETE_ACCELERATE_AT.
     */
    private var mDeleteCount = 0
    private var mSound = false
    private var mVibrate = false
    var db: DatabaseManager? = null


    var ll_keyboard: LinearLayout? = null
    var rl_keyboard1: RelativeLayout? = null
    var iv_background: ImageView? = null
    var suggestionsLayout: LinearLayout? = null
    /**
     * Suggestions for the current word; updateCandidates seeds it with the typed word and
     * SelectDataTask replaces it with the database result.
     */
    private var list: ArrayList<String>? = null
    var sv_suggessions: ConstraintLayout? = null
    var btnThemes: Button? = null


    private var emojis_tab_keyboard: ImageButton? = null
    private var emojiconsKeyboard: EmojiconsKeyboard? = null
    /**
     * True while the emoji panel is shown instead of the keyboard view; showEmoticons uses it to
     * toggle.
     */
    private var isEmojiKeyboardOpen = false
    private var mRelativeLayout: RelativeLayout? = null


    var sessionManager: SessionManager? = null

    /**
     * Characters that end a word, read once from resources in onCreate; isWordSeparator searches
     * this string.
     */
    private var wordSeparators: String? = null

    /**
     * Sends a press and release of one key code to the editor as two separate events.
     */
    private fun keyDownUp(keyCode: Int) {
        currentInputConnection.sendKeyEvent(
                KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        keyCode
                )
        )
        currentInputConnection.sendKeyEvent(
                KeyEvent(
                        KeyEvent.ACTION_UP,
                        keyCode
                )
        )
    }

    /**
     * Word separators and the session manager must be ready before any key arrives, and the
     * listener makes later preference edits take effect without a restart.
     */
    override fun onCreate() {
        super.onCreate()
        wordSeparators = resources.getString(R.string.word_separators)
        sessionManager = SessionManager(applicationContext)

        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        mSharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Layouts are built on first call; later calls rebuild them only when the usable width
     * changed, with mOtherKeyboard serving as the marker that a build has already happened.
     */
    override fun onInitializeInterface() {
        if (mOtherKeyboard != null) {
            val displayWidth = maxWidth
            if (displayWidth == mLastDisplayWidth) return
            mLastDisplayWidth = displayWidth
        }
        mNumericKeyboard = LatinKeyboard(this, R.xml.numeric)
        // The same qwerty XML yields two layouts that differ only by the mode resource, one of
        // them for email fields.
        mQwertyKeyboard = LatinKeyboard(this, R.xml.qwerty, R.integer.keyboard_normal)
        mQwertyEmailKeyboard = LatinKeyboard(this, R.xml.qwerty, R.integer.keyboard_email)
        mSymbolsKeyboard = LatinKeyboard(this, R.xml.symbols)
        mOtherSymbolsKeyboard = LatinKeyboard(this, R.xml.other_symbols)

        mSymbolsShiftedKeyboard = LatinKeyboard(this, R.xml.symbols_shift)
        mOtherSymbolsShiftedKeyboard = LatinKeyboard(this, R.xml.other_symbols_shift)

        mOtherKeyboard = LatinKeyboard(this, R.xml.other)
        mOtherShiftedKeyboard = LatinKeyboard(this, R.xml.other_shift)
    }

    override fun onCreateCandidatesView(): View? {
        return null
    }

    /**
     * The inflated root is kept in the companion field, so a view from an earlier call is emptied
     * before a new one replaces it.
     */
    override fun onCreateInputView(): View {
        if (inputViewAdds != null) {
            inputViewAdds!!.removeAllViews()
        }
        inputViewAdds = layoutInflater.inflate(R.layout.input, null) as LinearLayout
        ll_keyboard = inputViewAdds!!.findViewById(R.id.ll_keyboard)
        rl_keyboard1 = inputViewAdds!!.findViewById(R.id.rl_keyboard1)
        iv_background = inputViewAdds!!.findViewById(R.id.iv_background)
        emojis_tab_keyboard = inputViewAdds!!.findViewById(R.id.emojis_tab_keyboard)
        suggestionsLayout = inputViewAdds!!.findViewById(R.id.ll_suggessions)
        sv_suggessions = inputViewAdds!!.findViewById(R.id.sv_suggessions)
        btnThemes = inputViewAdds!!.findViewById(R.id.btnThemes)
        // Preferences are read before the view is wired so mPreview and the prediction flag are
        // current for the first key.
        loadPreferences(mSharedPreferences!!)
        loadPreviewPreferences()
        loadAutocompletionPreferences()
        loadPredictionPreferences()
        suggestionsLayout!!.removeAllViews()

        mRelativeLayout = inputViewAdds!!.findViewById(R.id.emoji_keyboard_layout)
        // The emoji tab returns from the emoji panel to the letter keyboard.
        emojis_tab_keyboard!!.setOnClickListener {
            mRelativeLayout!!.visibility = View.GONE
            mInputView!!.visibility = View.VISIBLE
            isEmojiKeyboardOpen = false

        }
        // Starting an activity from the service context needs FLAG_ACTIVITY_NEW_TASK; when the app
        // is not in the foreground the splash screen is opened instead of the themes screen.
        btnThemes!!.setOnClickListener {
            if (MyApp.isInForeground) {
                val intent = Intent(this@SoftKeyboard, ThemesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                val intent = Intent(this@SoftKeyboard, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
        mInputView = inputViewAdds!!.findViewById(R.id.keyboard)
        mInputView!!.setOnKeyboardActionListener(this)
        // Every new input view starts on the second letter layout; onStartInputView later switches
        // to the layout chosen for the editor.
        setLatinKeyboard(mOtherKeyboard)

        suggestionsLayout!!.removeAllViews()
        isEmojiKeyboardOpen = false
        return inputViewAdds!!
    }

    /**
     * Chooses the layout and the prediction and completion modes for a new editor from its input
     * type, then publishes the layout through KeyboardState for onStartInputView.
     */
    override fun onStartInput(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        mComposing.setLength(0)
        // Clearing the composing text and refreshing candidates drops suggestions that belong to
        // the previous editor.
        if (mPredictionOn && (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard)) {
            updateCandidates()
        }
        // A restart of the same editor keeps the meta-key state; a new editor starts with none.
        if (!restarting) {
            mMetaState = 0
        }
        // Each editor starts from the preferences, with no completions of an earlier editor.
        loadPredictionPreferences()
        mCompletionOn = false
        mCompletions = null
        // Only the class bits of inputType pick the layout: numbers, dates and phone numbers get
        // the numeric layout, and every other class gets the language layout.
        when (attribute.inputType and EditorInfo.TYPE_MASK_CLASS) {
            EditorInfo.TYPE_CLASS_NUMBER, EditorInfo.TYPE_CLASS_DATETIME, EditorInfo.TYPE_CLASS_PHONE -> {
                mCurKeyboard = mNumericKeyboard
                KeyboardState.phoneKeyboard = mCurKeyboard
            }
            EditorInfo.TYPE_CLASS_TEXT -> {
                mCurKeyboard = mQwertyKeyboard
                if (sessionManager!!.selectedKeyboard == "URDU") {
                    mCurKeyboard = mOtherKeyboard
                }
                val variation = attribute.inputType and EditorInfo.TYPE_MASK_VARIATION
                // These variations keep the language keyboard but switch prediction off for this
                // editor.
                if (variation == EditorInfo.TYPE_TEXT_VARIATION_PASSWORD || variation == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mCurKeyboard = mQwertyKeyboard
                    if (sessionManager!!.selectedKeyboard == "URDU") {
                        mCurKeyboard = mOtherKeyboard
                    }
                    mPredictionOn = false
                }
                if (variation == EditorInfo.TYPE_TEXT_VARIATION_URI
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_FILTER
                ) {
                    mCurKeyboard = mQwertyKeyboard
                    if (sessionManager!!.selectedKeyboard == "URDU") {
                        mCurKeyboard = mOtherKeyboard
                    }
                    mPredictionOn = false
                }
                // With the auto-complete flag set, the editor supplies its own completions, and
                // these are taken only in fullscreen mode; onDisplayCompletions then shows them.
                if (attribute.inputType and EditorInfo.TYPE_TEXT_FLAG_AUTO_COMPLETE != 0) {
                    mPredictionOn = false
                    mCompletionOn = isFullscreenMode
                }
                updateShiftKeyState(attribute)
            }
            else -> {
                mCurKeyboard = mQwertyKeyboard
                if (sessionManager!!.selectedKeyboard == "URDU") {
                    mCurKeyboard = mOtherKeyboard
                }
                updateShiftKeyState(attribute)
            }
        }
        // A new database manager is created for every editor that starts.
        db = DatabaseManager(this@SoftKeyboard)
        KeyboardState.keyboard = mCurKeyboard
        // IME options such as the enter-key action come from the editor and must be applied to the
        // layout before it is shown.
        mCurKeyboard!!.setImeOptions(resources, attribute.imeOptions)
        updateShiftKeyState(attribute)
    }

    /**
     * Drops the composing text, hides candidates and resets the layout to the selected language so
     * the next editor starts from letters.
     */
    override fun onFinishInput() {
        super.onFinishInput()
        mComposing.setLength(0)
        if (mPredictionOn && (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard)) {
            updateCandidates()
        }
        setCandidatesViewShown(false)
        mCurKeyboard = mQwertyKeyboard
        if (sessionManager!!.selectedKeyboard == "URDU") {
            mCurKeyboard = mOtherKeyboard
        }
        if (mInputView != null) {
            mInputView!!.closing()
        }
    }

    /**
     * Runs when the keyboard becomes visible; it resets the delete run, applies the theme
     * background and preview setting, and shows the layout stored by onStartInput when there is
     * one.
     */
    override fun onStartInputView(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInputView(attribute, restarting)
        mDeleteCount = 0
        updateShiftKeyState(attribute)
        setBackgrounds()
        suggestionsLayout!!.removeAllViews()
        mInputView!!.setPreviewEnabled(mPreview)
        if (KeyboardState.keyboard != null) {
            mCurKeyboard = KeyboardState.keyboard
        }
        setLatinKeyboard(mCurKeyboard)
        mInputView!!.closing()
    }

    /**
     * When the cursor or selection moves away from the end of the composing region, the composing
     * text is abandoned so later typing does not overwrite text elsewhere. For example, with "wor"
     * composed and candidatesEnd 10, a tap that moves the cursor to 4 finishes the composing text
     * in place and clears mComposing.
     */
    override fun onUpdateSelection(oldSelStart: Int, oldSelEnd: Int, newSelStart: Int, newSelEnd: Int, candidatesStart: Int, candidatesEnd: Int) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd)
        if (mComposing.length > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
            mComposing.setLength(0)
            if (mPredictionOn && (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard)) {
                updateCandidates()
            }
            val ic = currentInputConnection
            ic?.finishComposingText()
        }
    }

    /**
     * Turns a hardware key into a character using the tracked meta state and feeds it to onKey; it
     * returns false when the key yields no character or there is no editor, so the caller passes
     * the event on.
     */
    private fun translateKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        mMetaState = MetaKeyKeyListener.handleKeyDown(mMetaState, keyCode, event)
        var c = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(mMetaState))
        mMetaState = MetaKeyKeyListener.adjustMetaAfterKeypress(mMetaState)
        val ic = currentInputConnection
        if (c == 0 || ic == null) {
            return false
        }
        // A dead key reports its accent with the combining flag; masking leaves the accent
        // character itself.
        if (c and KeyCharacterMap.COMBINING_ACCENT != 0) {
            c = c and KeyCharacterMap.COMBINING_ACCENT_MASK
        }
        // When the last composed character is an accent that combines with this one, the pair is
        // replaced by the combined character, so the accent is removed from mComposing first.
        if (mComposing.length > 0) {
            val accent = mComposing[mComposing.length - 1]
            val composed = KeyEvent.getDeadChar(accent.code, c)
            if (composed != 0) {
                c = composed
                mComposing.setLength(mComposing.length - 1)
            }
        }
        onKey(c, null)
        return true
    }

    /**
     * Handles hardware keys: back first goes to the keyboard view, delete goes through onKey only
     * while there is composing text, and other keys are translated only while prediction is on;
     * everything else falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> if (event.repeatCount == 0 && mInputView != null) {
                if (mInputView!!.handleBack()) {
                    return true
                }
            }
            KeyEvent.KEYCODE_DEL -> if (mComposing.length > 0) {
                onKey(Keyboard.KEYCODE_DELETE, null)
                return true
            }
            else -> {
                if (keyCode == KeyEvent.KEYCODE_SPACE && event.metaState and KeyEvent.META_ALT_ON != 0) {
                    val ic = currentInputConnection
                    if (ic != null) {
                        // Alt+Space types the word "android"
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_A)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_N)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_D)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_R)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_O)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_I)
                        sendDownUpKeyEvents(KeyEvent.KEYCODE_D)
                        return true
                    }
                }
                if (mPredictionOn && translateKeyDown(keyCode, event)) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Releases of meta keys must update the same state that translateKeyDown reads, so this runs
     * only while prediction is on.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (mPredictionOn) {
            mMetaState = MetaKeyKeyListener.handleKeyUp(mMetaState, keyCode, event)
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Commits the composing text as final and clears it; it does nothing when there is no
     * composing text.
     */
    fun commitTyped(inputConnection: InputConnection) {
        if (mComposing.length > 0) {
            inputConnection.commitText(mComposing, 1)
            mComposing.setLength(0)
            if (mPredictionOn && (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard)) {
                updateCandidates()
            }
        }
    }

    /**
     * Sets the shift state from the editor's automatic capitalization mode at the cursor, or from
     * caps lock, and only when the qwerty layout is shown; other layouts keep their own shift
     * state.
     */
    fun updateShiftKeyState(attr: EditorInfo?) {
        if (attr != null
                && mInputView != null && mQwertyKeyboard === mInputView!!.keyboard) {
            val ei = currentInputEditorInfo
            // Without a real editor or connection the caps mode is taken as zero, so only caps
            // lock can keep shift on.
            val caps = if (ei != null && ei.inputType != EditorInfo.TYPE_NULL && currentInputConnection != null) {
                currentInputConnection.getCursorCapsMode(attr.inputType)
            } else 0
            mInputView!!.setShifted(mCapsLock || caps != 0)
            updateShiftIcon()
        }
    }

    private fun isAlphabet(code: Int): Boolean {
        return Character.isLetter(code)
    }

    /**
     * Newline and digits go out as key events and any other code is committed as a character. For
     * example, '7' is code 55, so 55 - 48 + KEYCODE_0 gives KEYCODE_7.
     */
    private fun sendKey(keyCode: Int) {
        when (keyCode) {
            '\n'.code -> sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER)
            in '0'.code..'9'.code -> sendDownUpKeyEvents(keyCode - '0'.code + KeyEvent.KEYCODE_0)
            else -> {
                currentInputConnection.commitText(keyCode.toChar().toString(), 1)
            }
        }
    }

    /**
     * Central handler for every soft key and for characters translated from hardware keys. It
     * plays the key feedback, tracks delete runs, dispatches on the code, and after a space
     * records the last word and refreshes suggestions.
     */
    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        sound_vibrate()
        // Deletes count as one run while they come within QUICK_PRESS of each other.
        val now = SystemClock.uptimeMillis()
        // Any other key, or a delete more than QUICK_PRESS ms after the previous key, starts a new
        // delete run. For example, deletes at 0, 150 and 300 ms form one run, but a delete at 600
        // ms resets the count.
        if (primaryCode != Keyboard.KEYCODE_DELETE || now > mLastKeyTime + QUICK_PRESS) mDeleteCount = 0
        mLastKeyTime = now
        // A separator ends the current word: composing text is committed before the separator is
        // sent so they arrive in order.
        if (isWordSeparator(primaryCode)) {
            if (mComposing.length > 0) {
                commitTyped(currentInputConnection)
            }
            sendKey(primaryCode)
            updateShiftKeyState(currentInputEditorInfo)
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            handleBackspace()
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            handleShift()
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            // Closing hides the keyboard, so the space handling below is skipped.
            handleClose()
            return
        } else if (primaryCode == LatinKeyboardView.KEYCODE_OPTIONS) {
            // Ignored key code
        } else if (primaryCode == 30000) {
            // Switches between the qwerty and the second letter layout and stores the choice in
            // the session so later editors start with it; from any other layout the current one is
            // shown again unchanged.
            when (mCurKeyboard) {
                mQwertyKeyboard -> {
                    mCurKeyboard = mOtherKeyboard
                    sessionManager!!.selectedKeyboard = "URDU"
                }
                mOtherKeyboard -> {
                    sessionManager!!.selectedKeyboard = "ENGLISH"
                    mCurKeyboard = mQwertyKeyboard
                }
            }
            setLatinKeyboard(mCurKeyboard)
            updateShiftKeyState(currentInputEditorInfo)
        } else if (primaryCode == -10000) {
            showEmoticons()
        } else if (primaryCode == -10001) {
            // These codes append a fixed character to the composing text instead of going through
            // handleCharacter, so shift does not change them.
            mComposing.append("\u200c")
            currentInputConnection.setComposingText(mComposing, 1)
        } else if (primaryCode == -10002) {
            mComposing.append("\u1e8b")
            currentInputConnection.setComposingText(mComposing, 1)
        } else if (primaryCode == -10003) {
            mComposing.append("\u1e8a")
            currentInputConnection.setComposingText(mComposing, 1)
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE && mInputView != null) {
            // Mode change pairs each letter layout with its own symbols layout and back. Symbol
            // layouts always open unshifted, and any layout not matched here, such as qwerty, goes
            // to the first symbols layout.
            val currentKeyboard = mInputView!!.keyboard
            if (mSymbolsKeyboard === currentKeyboard || mSymbolsShiftedKeyboard === currentKeyboard) {
                setLatinKeyboard(mQwertyKeyboard)
            } else if (mOtherSymbolsKeyboard === currentKeyboard || mOtherSymbolsShiftedKeyboard === currentKeyboard) {
                setLatinKeyboard(mOtherKeyboard)
            } else if (mOtherKeyboard === currentKeyboard || mOtherShiftedKeyboard === currentKeyboard) {
                setLatinKeyboard(mOtherSymbolsKeyboard)
                mOtherSymbolsKeyboard!!.setShifted(false)
            } else{
                setLatinKeyboard(mSymbolsKeyboard)
                mSymbolsKeyboard!!.setShifted(false)
            }
            updateShiftIcon()

        } else if (primaryCode == 1567) {
            mComposing.append("\u061f")
            currentInputConnection.setComposingText(mComposing, 1)
        } else {
            handleCharacter(primaryCode, keyCodes)
        }
        // After a space the word just finished is read back from the editor and its frequency
        // recorded; database errors are only logged so typing continues.
        if (primaryCode == 32) {
            try {
                addUpdateWord()
            } catch (e: Exception) {
                Log.d("Error", e.toString())
            }
            suggestionsLayout!!.removeAllViews()
            if (mPredictionOn && (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard)) {
                updateCandidates()
            }
        }
    }
    /**
     * Toggles between the keyboard view and the emoji panel. The panel takes the keyboard view's
     * height before that view is hidden, so the input area keeps its size, and a new emoji
     * keyboard is built each time it opens.
     */
    private fun showEmoticons() {
        if (!isEmojiKeyboardOpen) {
            val height = mInputView!!.height
            mRelativeLayout!!.visibility = View.VISIBLE
            mInputView!!.visibility = View.GONE
            mRelativeLayout!!.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
            )
            emojiconsKeyboard = EmojiconsKeyboard(inputViewAdds, applicationContext)
            emojiconsKeyboard!!.setOnEmojiconClickedListener { emojicon ->
                if (emojicon == null) {
                    return@setOnEmojiconClickedListener
                }
                // Pending composing text is finished first so the emoji goes after it instead of
                // replacing it.
                currentInputConnection.finishComposingText()
                currentInputConnection.commitText(emojicon.emoji, 1)
            }
            emojiconsKeyboard!!.setOnEmojiconBackspaceClickedListener {
                // The emoji panel's backspace sends only a key-down delete event marked as coming
                // from a soft keyboard.
                val event = KeyEvent(
                        0L, 0L, KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE
                )
                currentInputConnection.sendKeyEvent(event)
            }
            isEmojiKeyboardOpen = true
        } else {
            mRelativeLayout!!.visibility = View.GONE
            mInputView!!.visibility = View.VISIBLE
            isEmojiKeyboardOpen = false
        }
    }
    /**
     * Shows a layout in the keyboard view, always hiding the emoji panel first and applying the
     * current editor's IME options to the layout.
     */
    private fun setLatinKeyboard(nextKeyboard: LatinKeyboard?) {
        mRelativeLayout!!.visibility = View.GONE
        mInputView!!.visibility = View.VISIBLE
        isEmojiKeyboardOpen = false
        nextKeyboard!!.setImeOptions(resources, currentInputEditorInfo.imeOptions)
        mInputView!!.keyboard = nextKeyboard
    }


    /**
     * Commits a multi-character key text; the batch edit makes the committed composing text and
     * the new text reach the editor as one change.
     */
    override fun onText(text: CharSequence) {

        val ic = currentInputConnection ?: return
        ic.beginBatchEdit()
        if (mComposing.length > 0) {
            commitTyped(ic)
        }
        ic.commitText(text, 1)
        ic.endBatchEdit()
        updateShiftKeyState(currentInputEditorInfo)
    }

    /**
     * Deletes one composed character, or one character from the editor when nothing is composed.
     * After more than DELETE_ACCELERATE_AT quick deletes it clears the whole composing text at
     * once, or sends two deletes per press, so with the default of 20 the 21st quick press is the
     * first to accelerate.
     */
    private fun handleBackspace() {
        val length = mComposing.length
        val ic = currentInputConnection ?: return
        mDeleteCount++
        ic.beginBatchEdit()
        if (length > 0) {
            if (mDeleteCount > DELETE_ACCELERATE_AT) {
                mComposing.setLength(0)
                ic.setComposingText("", 1)
            } else {
                mComposing.delete(length - 1, length)
                ic.setComposingText(mComposing, 1)
                if (mPredictionOn && (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard)) {
                    updateCandidates()
                }
            }
        } else {
            if (mPredictionOn && (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard)) {
                updateCandidates()
            }
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL)
            if (mDeleteCount > DELETE_ACCELERATE_AT) {
                sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL)
            }
        }


        ic.endBatchEdit()
        updateShiftKeyState(currentInputEditorInfo)
        suggestionsLayout!!.removeAllViews()
    }

    /**
     * On the qwerty layouts shift toggles the view's shift state, with caps lock holding it on.
     * Starting unshifted, one tap shifts; a second tap within 600 ms turns on caps lock and stays
     * shifted; caps lock then needs another quick double tap to turn off. The other layouts switch
     * between their unshifted and shifted objects instead.
     */
    private fun handleShift() {
        if (mInputView == null) {
            return
        }
        val currentKeyboard = mInputView!!.keyboard
        if (mQwertyKeyboard === currentKeyboard || mQwertyEmailKeyboard === currentKeyboard) {
            checkToggleCapsLock()
            var isShifted = mCapsLock || !mInputView!!.isShifted
            mInputView!!.setShifted(isShifted)
        } else if (mSymbolsKeyboard === currentKeyboard) {
            mSymbolsKeyboard!!.setShifted(true)
            setLatinKeyboard(mSymbolsShiftedKeyboard)
            mSymbolsShiftedKeyboard!!.setShifted(true)
        } else if (mSymbolsShiftedKeyboard === currentKeyboard) {
            mSymbolsShiftedKeyboard!!.setShifted(false)
            setLatinKeyboard(mSymbolsKeyboard)
            mSymbolsKeyboard!!.setShifted(false)
        } else if (mOtherSymbolsKeyboard === currentKeyboard) {
            mOtherSymbolsKeyboard!!.setShifted(true)
            setLatinKeyboard(mOtherSymbolsShiftedKeyboard)
            mOtherSymbolsShiftedKeyboard!!.setShifted(true)
        } else if (mOtherSymbolsShiftedKeyboard === currentKeyboard) {
            mOtherSymbolsShiftedKeyboard!!.setShifted(false)
            setLatinKeyboard(mOtherSymbolsKeyboard)
            mOtherSymbolsKeyboard!!.setShifted(false)
        } else if (mOtherKeyboard === currentKeyboard) {
            mOtherKeyboard!!.setShifted(true)
            setLatinKeyboard(mOtherShiftedKeyboard)
            mOtherShiftedKeyboard!!.setShifted(true)
        } else if (mOtherShiftedKeyboard === currentKeyboard) {
            mOtherShiftedKeyboard!!.setShifted(false)
            setLatinKeyboard(mOtherKeyboard)
            mOtherKeyboard!!.setShifted(false)
        }
        updateShiftIcon()
    }

    /**
     * Sets the icon of the first shift key found on the qwerty layout: shifted, caps lock or
     * normal. The label is cleared so the icon is drawn.
     */
    private fun updateShiftIcon() {

        val keys = mQwertyKeyboard!!.keys
        for (i in 0 until keys.size - 1) {
            val key = keys[i]
            mInputView!!.invalidateAllKeys()
            if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                key.label = null
                if (mInputView!!.isShifted && !mCapsLock) {
                    key.icon =
                            resources.getDrawable(R.drawable.ic_shift_shifted)
                } else if (mInputView!!.isShifted && mCapsLock) {
                    key.icon = resources.getDrawable(R.drawable.ic_shift_caps)
                } else {
                    key.icon =
                            resources.getDrawable(R.drawable.ic_shift_normal)
                }
                break
            }
        }
    }

    /**
     * Uppercases the code while the view is shown and shifted, appends it to the composing text,
     * refreshes suggestions when prediction is on and then updates shift from the editor's
     * capitalization mode.
     */
    private fun handleCharacter(primaryCode: Int, keyCodes: IntArray?) {
        var primaryCode = primaryCode
        if (isInputViewShown) {
            if (mInputView!!.isShifted) {
                primaryCode = Character.toUpperCase(primaryCode.toChar()).code
            }
        }
        if (isAlphabet(primaryCode) && mPredictionOn) {
            mComposing.append(primaryCode.toChar())
            currentInputConnection.setComposingText(
                    mComposing, 1
            )
            updateShiftKeyState(currentInputEditorInfo)
        } else {
            mComposing.append(primaryCode.toChar())
            currentInputConnection.setComposingText(
                    mComposing, 1
            )
        }
        if (mPredictionOn) {
            updateCandidates()
        }

        updateShiftKeyState(currentInputEditorInfo)
    }

    /**
     * Commits pending text before hiding so nothing typed is lost.
     */
    private fun handleClose() {
        commitTyped(currentInputConnection)
        requestHideSelf(0)
        mInputView!!.closing()
    }

    /**
     * Two shift taps less than 600 ms apart toggle caps lock. For example, taps at 1000 and 1400
     * ms toggle it, since 1000 + 600 > 1400, and the stored time is reset so a third quick tap
     * does not toggle it back.
     */
    private fun checkToggleCapsLock() {
        val now = System.currentTimeMillis()
        if (mLastShiftTime + 600 > now) {
            mCapsLock = !mCapsLock
            mLastShiftTime = 0
        } else {
            mLastShiftTime = now
        }
    }

    /**
     * Swipe left deletes and swipe down closes the keyboard; the other swipes do nothing.
     */
    override fun swipeLeft() {
        handleBackspace()
    }

    override fun swipeRight() {}
    override fun swipeDown() {
        handleClose()
    }

    override fun swipeUp() {}

    /**
     * A code counts as a separator when its character occurs anywhere in the separator string.
     */
    fun isWordSeparator(code: Int): Boolean {
        return wordSeparators!!.contains(code.toChar().toString())
    }

    /**
     * Key preview is turned off for modifier keys and for keys of the numeric layout; other keys
     * follow the preview preference. When no key on the layout has this code, the preference alone
     * decides.
     */
    override fun onPress(primaryCode: Int) {
        val keys = mInputView!!.keyboard.keys
        for (key in keys) {
            if (key.codes[0] == primaryCode) {
                if (key.modifier) {
                    mInputView!!.isPreviewEnabled = false
                } else if (KeyboardState.phoneKeyboard === mInputView!!.keyboard) {
                    mInputView!!.isPreviewEnabled = false
                } else {
                    mInputView!!.isPreviewEnabled = mPreview
                }
            }
        }
        try {
            if (mPreview && keys.none { it.codes[0] == primaryCode }) {
                mInputView!!.isPreviewEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Preview is switched off after every release, so onPress must switch it on again for the next
     * key.
     */
    override fun onRelease(primaryCode: Int) {
        mInputView!!.isPreviewEnabled = false
    }

    /**
     * Editor completions are kept only in completion mode, with null entries skipped. They are
     * shown only with the English keyboard active.
     */
    override fun onDisplayCompletions(completions: Array<CompletionInfo>?) {
        if (mCompletionOn) {
            mCompletions = completions
            if (completions == null) {
                if (mCurKeyboard === mQwertyKeyboard) {
                    setSuggestions(null,false, false)
                }
                return
            }
            val stringList: MutableList<String> = ArrayList()
            for (ci in completions) {
                if (ci != null) stringList.add(ci.text.toString())
            }
            if (mCurKeyboard === mQwertyKeyboard) {
                setSuggestions(stringList, completions = true, typedWordValid = true)
            }
        }
    }

    /**
     * With composing text, a background lookup for that text starts; without it, the English
     * layout gets an empty suggestion call. Each call starts a new task, so results can arrive
     * after the word has changed.
     */
    private fun updateCandidates() {
        if (mComposing.isNotEmpty()) {
            val task = SelectDataTask()
            list = ArrayList()
            list!!.add(mComposing.toString())
            task.setSubtype(mCurKeyboard)
            task.execute(mComposing.toString())
        } else if (mPredictionOn && mCurKeyboard === mQwertyKeyboard) {
            setSuggestions(null,completions = false , typedWordValid = false)
        }
    }

    /**
     * Looks up suggestions for the typed text off the main thread; the subtype is "english" for
     * the qwerty layout and "urdu" for any other layout.
     */
    private inner class SelectDataTask : AsyncTask<String?, Void?, ArrayList<String>?>() {
        private var subType: String? = null
        fun setSubtype(mCurKeyboard: LatinKeyboard?) {
            subType = if (mCurKeyboard === mQwertyKeyboard) {
                "english"
            } else {
                "urdu"
            }
        }

        override fun doInBackground(vararg params: String?): ArrayList<String>? {
            list = db!!.getAllRow(params[0], subType)
            Log.d(TAG, list.toString())
            return list
        }

        /**
         * Prediction and the layout may have changed while the query ran, so both are checked
         * again before the results are shown.
         */
        override fun onPostExecute(result: ArrayList<String>?) {
            list = result
            if (mPredictionOn && (mCurKeyboard === mQwertyKeyboard || mCurKeyboard === mOtherKeyboard || mCurKeyboard === mOtherShiftedKeyboard)) {
                setSuggestions(result,completions = true, typedWordValid = true)
            }
        }
    }

    /**
     * Any preference change reloads all of them, whichever key changed.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        loadPreferences(sharedPreferences)
        loadPreviewPreferences()
        loadAutocompletionPreferences()
        loadPredictionPreferences()
    }

    /**
     * Preference keys and their defaults: prediction and key preview default on, auto-completion
     * off.
     */
    private fun loadPredictionPreferences() {
        mPredictionOn = mSharedPreferences!!.getBoolean("prefPrediction", true)
    }

    private fun loadAutocompletionPreferences() {
        mAutoCompletionOn =
                mSharedPreferences!!.getBoolean("prefAutoComplate", false)
    }

    private fun loadPreviewPreferences() {
        mPreview = mSharedPreferences!!.getBoolean("prefKeyPreview", true)
    }

    /**
     * Vibration defaults off and key sound on.
     */
    private fun loadPreferences(sharedPrefs: SharedPreferences) {
        mVibrate = sharedPrefs.getBoolean("prefVibrate", false)
        mSound = mSharedPreferences!!.getBoolean("prefSound", true)
    }

    /**
     * Rebuilds the suggestion strip on the main thread, one centered text view per suggestion in
     * the theme's foreground colour. With no suggestions the strip is left as it is, and the
     * candidates view is shown only when the extract view is.
     */
    fun setSuggestions(suggestions: List<String>?, completions: Boolean, typedWordValid: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            if (suggestions != null && suggestions.isNotEmpty()) {
                setCandidatesViewShown(true)
                suggestionsLayout?.removeAllViews()
                for (i in suggestions.indices) {
                    val t = TextView(this@SoftKeyboard)
                    val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    layoutParams.setMargins(40, 0, 40, 0)
                    layoutParams.gravity = Gravity.CENTER
                    t.layoutParams = layoutParams
                    t.gravity = Gravity.CENTER
                    t.setTextColor(Color.parseColor(sessionManager!!.foregroundColor))
                    t.textSize = 16f
                    t.text = suggestions[i]
                    suggestionsLayout!!.addView(t)
                    t.setOnClickListener {
                        // In completion mode the tap commits the editor's completion at the same
                        // position; otherwise the composing text is replaced by the suggestion
                        // plus a space and committed.
                        if (mCompletionOn && mCompletions != null && i < mCompletions!!.size) {
                            val ci = mCompletions!![i]
                            currentInputConnection.commitCompletion(ci)
                            updateShiftKeyState(currentInputEditorInfo)
                            suggestionsLayout!!.removeAllViews()
                        } else {
                            val length = mComposing.length
                            if (length > 0) {
                                mComposing.setLength(i)
                                mComposing = StringBuilder(suggestions[i] + " ")
                                commitTyped(currentInputConnection)
                                if (suggestions[i].isNotEmpty()) {
                                    // The frequency update runs on an IO thread and only raises
                                    // words already in the database; new words are added only by
                                    // addUpdateWord after a space.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val checkfreq = db!!.getWordFrequency(suggestions[i])
                                        if (checkfreq!! > 0) {
                                            db!!.updateRecord(suggestions[i], checkfreq)
                                            Log.d("Update", suggestions[i])
                                        } }
                                }
                            }
                            suggestionsLayout!!.removeAllViews()
                        }
                    }
                }

            } else {
                if (isExtractViewShown) {
                    setCandidatesViewShown(true)
                }
            }
        }
    }


    /**
     * The theme background is stored as a drawable name; getIdentifier resolves it to a resource
     * id, which is 0 when no drawable has that name.
     */
    fun setBackgrounds() {
        iv_background!!.setBackgroundResource(
                resources.getIdentifier(
                        sessionManager!!.backgroundColor, "drawable",
                        packageName
                )
        )
    }

    /**
     * Counts the last word in the database: a known word gets its frequency updated and an unknown
     * one is inserted. Password fields and empty words are never recorded.
     */
    fun addUpdateWord() {
        if (isPasswordInput()) return
        if (lastWord.length == 0) return
        val checkfreq = db!!.getWordFrequency(lastWord)
        if (checkfreq!! > 0) {
            db!!.updateRecord(lastWord, checkfreq)
            Log.d("Updateee", lastWord)
        } else {
            db!!.insertNewRecord(lastWord)
            Log.d("insertttt", lastWord)
        }
    }

    /**
     * Password fields are text fields with one of the three password variations, or number fields
     * with the number password variation.
     */
    private fun isPasswordInput(): Boolean {
        val inputType = currentInputEditorInfo?.inputType ?: return false
        val inputClass = inputType and EditorInfo.TYPE_MASK_CLASS
        val variation = inputType and EditorInfo.TYPE_MASK_VARIATION
        return (inputClass == EditorInfo.TYPE_CLASS_TEXT &&
                (variation == EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || variation == EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD)) ||
                (inputClass == EditorInfo.TYPE_CLASS_NUMBER &&
                        variation == EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD)
    }

    /**
     * Reads up to 50 characters before the cursor, splits on spaces and returns the last non-empty
     * piece. For example, "hello world " splits into "hello", "world" and an empty piece, so the
     * result is "world"; text with no letters gives an empty string.
     */
    val lastWord: String
        get() {
            val str =
                    currentInputConnection.getTextBeforeCursor(50, 0).toString()
            val ar = str.split(" ".toRegex()).toTypedArray()
            for (i in ar.indices.reversed()) {
                if (ar[i].isNotEmpty()) return ar[i]
            }
            return ""
        }

    /**
     * Plays the standard key click at half volume when sound is on, and vibrates for 50 ms when
     * vibration is on.
     */
    fun sound_vibrate() {
        if (mSound) {

            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.5f)
        }

        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
        if (mVibrate) {
            v.vibrate(50)
        }
    }

    companion object {
        private const val TAG = "SoftKeyboard"
        const val DEBUG = false
        const val PROCESS_HARD_KEYS = true
        /**
         * Shared root of the inflated input view, kept in the companion so a later call to
         * onCreateInputView can empty the previous layout.
         */
        var inputViewAdds: LinearLayout? = null
        /**
         * Number of quick deletes after which backspace accelerates.
         */
        private const val DELETE_ACCELERATE_AT = 20

        /**
         * Longest gap in milliseconds between deletes that still counts as one run.
         */
        private const val QUICK_PRESS = 200
    }

}
