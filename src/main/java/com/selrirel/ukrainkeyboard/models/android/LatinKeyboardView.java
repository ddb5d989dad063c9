/*
 * Draws an input-method keyboard entirely by hand and adds custom long-press behavior. onDraw
 * skips the base class drawing. For each key it picks a background drawable and text color from
 * SessionManager, depending on whether the key is pressed or a modifier. It then draws the key's
 * label or icon and, for a fixed set of labels, a small hint of the long-press alternative.
 * onLongPress sends replacement key codes or text to the attached listener for specific keys, some
 * only when the shown keyboard is the shared KeyboardState.phoneKeyboard instance. Shift state set
 * through setShifted changes labels through adjustCase.
 */
package com.selrirel.ukrainkeyboard.models.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.selrirel.ukrainkeyboard.R;
import com.selrirel.ukrainkeyboard.models.KeyboardState;
import com.selrirel.ukrainkeyboard.models.SessionManager;

import java.util.List;

public class LatinKeyboardView extends KeyboardView {
    private Context mContext;
    private SessionManager sessionManager;
    /**
     * Custom code sent to the action listener when the cancel key is long-pressed.
     */
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_LANGUAGE_SWITCH = -101;
    boolean loaded = false;
    PopupWindow popup;
    View custom;

    public LatinKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Both constructors build the same preview view and popup before init, so any change must
        // be made in both.
        custom = LayoutInflater.from(getContext()).inflate(R.layout.key_preview, new FrameLayout(getContext()));
        popup = new PopupWindow(getContext());
        popup.setContentView(custom);
        init();
    }

    public LatinKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        custom = LayoutInflater.from(getContext()).inflate(R.layout.key_preview, new FrameLayout(getContext()));
        popup = new PopupWindow(getContext());
        popup.setContentView(custom);
        init();
    }

    private void init() {
        // Created once; its getters read the stored preferences again on every onDraw, so theme
        // changes show on the next redraw.
        sessionManager = new SessionManager(mContext);

    }

    /**
     * Each matched branch returns true, which consumes the long press and skips the base class
     * handling; any other key falls through to super. Keys are matched on codes[0] only.
     */
    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {
        if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
            return true;
        } else if (popupKey.codes[0] == 48 && (getKeyboard() == KeyboardState.phoneKeyboard)) {

            // Reached only when the shown keyboard is the very instance stored in
            // KeyboardState.phoneKeyboard, since the comparison is by reference. Text is committed
            // through onText rather than sent as a key code.
            getOnKeyboardActionListener().onText("+");
            return true;

        } else if (popupKey.codes[0] == 42 && (getKeyboard() == KeyboardState.phoneKeyboard)) {

            getOnKeyboardActionListener().onText("#");
            return true;

        } else if (popupKey.codes[0] == 1077) {

            // From here on, each long-pressed code is replaced by a different code sent through
            // onKey, so the listener handles it as if that key were tapped.
            getOnKeyboardActionListener().onKey(1105, null);
            return true;

        } else if (popupKey.codes[0] == 1108) {

            getOnKeyboardActionListener().onKey(1101, null);
            return true;
        } else if (popupKey.codes[0] == 39) {

            getOnKeyboardActionListener().onKey(700, null);
            return true;
        } else if (popupKey.codes[0] == 1100) {

            getOnKeyboardActionListener().onKey(1098, null);
            return true;
        } else if (popupKey.codes[0] == 1073) {

            getOnKeyboardActionListener().onKey(1099, null);
            return true;
        } else if (popupKey.codes[0] == 1045) {

            getOnKeyboardActionListener().onKey(1025, null);
            return true;
        } else if (popupKey.codes[0] == 1028) {

            getOnKeyboardActionListener().onKey(1069, null);
            return true;
        } else if (popupKey.codes[0] == 1068) {

            getOnKeyboardActionListener().onKey(1066, null);
            return true;
        } else if (popupKey.codes[0] == 1041) {

            getOnKeyboardActionListener().onKey(1067, null);
            return true;
        }
        return super.onLongPress(popupKey);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Only a LatinKeyboard takes the shift state; for any other keyboard nothing changes and false
     * is returned. Every key is redrawn because adjustCase reads the shift state while labels are
     * drawn.
     */
    @Override
    public boolean setShifted(boolean shifted) {
        Keyboard currentKeyboard = getKeyboard();
        if (!(currentKeyboard instanceof LatinKeyboard)) {
            return false;
        }
        currentKeyboard.setShifted(shifted);
        invalidateAllKeys();
        return true;
    }

    @Override
    public void setPreviewEnabled(boolean b) {
        super.setPreviewEnabled(b);
    }


    /**
     * Draws all keys itself without calling super.onDraw, so the default key rendering does not
     * happen. Settings are read again at the start of each call. The stored foreground strings
     * must parse as colors, and the stored key color names must match drawables, since both are
     * resolved for every key.
     */
    @Override
    public void onDraw(Canvas canvas) {

        String foregroundColor = sessionManager.getForegroundColor();
        String specialKeyForegroundColor = sessionManager.getSpecialKeyForegroundColor();
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        Drawable keyBackground;

        Display display = ((WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Vertical offset, from the key's top, of the long-press hint baseline.
        int hintY = getResources().getDimensionPixelSize(R.dimen.canvasKeyY);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int longLabelTextSize = getResources().getDimensionPixelSize(R.dimen.dp14);
        int labelTextSize = getResources().getDimensionPixelSize(R.dimen.dp14);
        Paint textpaint = new Paint();
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setAntiAlias(true);
        textpaint.setStyle(Paint.Style.FILL);
        textpaint.setStrokeJoin(Paint.Join.ROUND);

        for (Keyboard.Key key : keys) {

            String output = null;
            // Pressed and idle keys use different drawable names; within each, a modifier key
            // switches to the special drawable name and the special text color. The paint color
            // chosen here is reused for both the label and the hint.
            if (key.pressed) {
                output = sessionManager.getPressedKeyColor();
                int resID = getResources().getIdentifier(output, "drawable", getContext().getPackageName());
                if (key.modifier) {
                    textpaint.setColor(Color.parseColor(specialKeyForegroundColor));
                    output = sessionManager.getSpecialPressedKeyColor();
                    resID = getResources().getIdentifier(output, "drawable", getContext().getPackageName());

                } else {
                    textpaint.setColor(Color.parseColor(foregroundColor));
                }
                keyBackground = ContextCompat.getDrawable(mContext, resID);

            } else {
                output = sessionManager.getNormalKeyColor();
                int resID = getResources().getIdentifier(output, "drawable", getContext().getPackageName());
                if (key.modifier) {
                    textpaint.setColor(Color.parseColor(specialKeyForegroundColor));
                    output = sessionManager.getSpecialNormalKeyColor();
                    resID = getResources().getIdentifier(output, "drawable", getContext().getPackageName());

                } else {
                    textpaint.setColor(Color.parseColor(foregroundColor));
                }
                keyBackground = ContextCompat.getDrawable(mContext, resID);
            }


            // The background fills the key's full rectangle, faded by the stored opacity.
            keyBackground.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
            keyBackground.setAlpha(sessionManager.getForgroundOpecity());
            keyBackground.draw(canvas);
            String label = key.label == null ? null : adjustCase(key.label).toString();
            if (key.label != null) {
                // A label longer than one character uses the long-label size unless the key emits
                // two or more codes.
                if (label.length() > 1 && key.codes.length < 2) {
                    textpaint.setTextSize(longLabelTextSize);
                } else {
                    textpaint.setTextSize(labelTextSize);
                }
                textpaint.setShadowLayer(1, 0, 0, Color.parseColor("#000000"));
                // Centered horizontally; the baseline sits 10 px below the key's middle, e.g. y
                // 100 and height 60 give 140.
                canvas.drawText(
                        label,
                        key.x + (key.width / 2),
                        (key.y + key.height / 2) + 10,
                        textpaint);

            } else {

                // Keys without a label must have an icon. The icon keeps its intrinsic size and is
                // centered: key x 0, width 100 and icon width 40 give left 30 and right 70.
                key.icon.setBounds(key.x + (key.width -
                                key.icon.getIntrinsicWidth()) / 2,
                        key.y + (key.height -
                                key.icon.getIntrinsicHeight()) / 2,
                        key.x + (key.width -
                                key.icon.getIntrinsicWidth()) / 2 +
                                key.icon.getIntrinsicWidth(),
                        key.y + (key.height -
                                key.icon.getIntrinsicHeight()) / 2 +
                                key.icon.getIntrinsicHeight());
                // The space key's icon is instead stretched to the key width less 25 px on each
                // side and ends 10 px above the key's bottom.
                if (key.codes[0] == ' ') {
                    key.icon.setBounds(key.x + 25, key.y, key.x + key.width - 25, key.y + key.height - 10);
                }
                if(key.modifier)
                {
                    // Tints only modifier icons; SRC_ATOP keeps the icon's shape and replaces its
                    // color.
                    key.icon.setColorFilter(Color.parseColor(specialKeyForegroundColor), PorterDuff.Mode.SRC_ATOP);
                }
                key.icon.draw(canvas);
            }

            // Draw the long-press alternative as a small hint on the key
            if (key.label != null) {
                String s = key.label.toString();
                // Each hint uses the paint as the label left it, so it has the label's size and
                // color, drawn 10 px right of center at hintY below the key top. Labels are
                // matched as stored, not as adjustCase changed them, so a shifted lowercase label
                // still draws its lowercase hint.
                switch (s) {
                    case "\u0404":
                        canvas.drawText(
                                "\u042D",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;

                    case "\u044C":
                        canvas.drawText(
                                "\u044A",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;

                    case "\u0435":
                        canvas.drawText(
                                "\u0451",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;
                    case "'":
                        canvas.drawText(
                                "\u02BC",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;
                    case "\u0415":
                        canvas.drawText(
                                "\u0401",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;
                    case "\u042C":
                        canvas.drawText(
                                "\u042A",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;
                    case "\u0431":
                        canvas.drawText(
                                "\u044B",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;
                    case "\u0411":
                        canvas.drawText(
                                "\u042B",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;
                    case "\u0454":

                        canvas.drawText(
                                "\u044D",
                                (key.x + (key.width / 2)) + 10,
                                (key.y + hintY),
                                textpaint);
                        break;

                }
            }
        }


    }

    /**
     * Uppercases only when the keyboard is shifted and the label has one or two characters
     * starting with a lowercase letter, e.g. "a" becomes "A" while "abc" or "1" stay unchanged.
     */
    private CharSequence adjustCase(CharSequence label) {
        if (getKeyboard().isShifted() && label != null && label.length() < 3 && Character.isLowerCase(label.charAt(0))) {
            label = label.toString().toUpperCase();
        }
        return label;
    }

}
