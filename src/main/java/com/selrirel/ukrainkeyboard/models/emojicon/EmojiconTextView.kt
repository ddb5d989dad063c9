package com.selrirel.ukrainkeyboard.models.emojicon

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The text view the emoji layouts inflate; it shows an emoji as text.
 */
class EmojiconTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
