/*
 * Draws a horizontal progress bar as two rounded rectangles: a light track across the whole view
 * and a darker bar over its left part. Each setter stores its value and calls invalidate, so
 * onDraw repaints.
 */
package com.selrirel.ukrainkeyboard.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A rounded track with a rounded bar over it, filled to the progress in percent.
 */
class RoundedProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var progress = 0
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val rect = RectF()

    fun setProgress(percent: Int) {
        // Out-of-range input is clamped, so 150 draws as 100 and -5 as 0.
        progress = percent.coerceIn(0, 100)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // The same rect is reused with only its right edge moved; with width 200 and progress 40
        // the bar ends at 80. The radius is half the height, which gives fully round ends.
        rect.right = width * progress / 100f
        canvas.drawRoundRect(rect, radius, radius, progressPaint)
    }
}
