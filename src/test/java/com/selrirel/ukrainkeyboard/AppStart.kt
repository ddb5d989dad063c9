/*
 * Opens the app under Robolectric as a launcher would. It reads the launch intent from the package
 * manager, builds that activity, lets the splash's timers run, and then starts the keyboard on the
 * test field. show() walks each view tree and prints the text of visible text views. When native
 * graphics mode is set, it also renders the tree to a PNG.
 */
package com.selrirel.ukrainkeyboard

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selrirel.ukrainkeyboard.models.KeyboardState
import com.selrirel.ukrainkeyboard.models.android.SoftKeyboard
import com.selrirel.ukrainkeyboard.ui.activities.TestActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The app's start here (see README): Robolectric hosts it as Android would. It launches the
 * manifest's launcher activity and starts the keyboard on a text field, prints what each shows and,
 * where native graphics runs, draws each to target/screens/. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * Read once per instance; any other mode, or none, skips the PNGs.
     */
    private val draw = System.getProperty("robolectric.graphicsMode") == "NATIVE"

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        show("splash", splash.window.decorView)

        val field = Robolectric.setupActivity(TestActivity::class.java).findViewById<EditText>(R.id.edtTest)!!
        startKeyboard(field)
        // Keys drawn with an icon have no label and print as [icon].
        println("== keys: " + KeyboardState.keyboard!!.keys.joinToString(" ") { it.label?.toString() ?: "[icon]" })
        show("keyboard", SoftKeyboard.inputViewAdds!!)
    }

    private fun show(name: String, view: View) {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            // An invisible view hides its whole subtree, so its children are not visited.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        println("== $name: " + texts.joinToString(" | "))
        if (!draw) return
        // A view that was never laid out has width 0. It is measured to exactly the screen width
        // with a free height and then laid out at its measured size, since createBitmap rejects a
        // zero size.
        if (view.width == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        // The quality argument is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   drawn to $file")
    }
}
