/*
 * Shows a list of 24 keyboard theme previews; when one is tapped, it saves that theme's colours
 * through SessionManager and moves on to TestActivity. onCreate sets the toolbar title, wires the
 * toolbar icon, then loads seven parallel string arrays from resources and builds the list. The
 * tapped row's position is the index into each of those arrays, so every saved value comes from
 * the same position in its array.
 */
package com.selrirel.ukrainkeyboard.ui.activities

import android.content.Intent
import android.os.Bundle
import android.widget.AdapterView
import android.widget.SimpleAdapter
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.ukrainkeyboard.R
import com.selrirel.ukrainkeyboard.ads.setSafeOnClickListener
import com.selrirel.ukrainkeyboard.databinding.ActivityThemesBinding
import com.selrirel.ukrainkeyboard.models.RateAppUtil
import com.selrirel.ukrainkeyboard.models.SessionManager
import java.util.ArrayList
import java.util.HashMap

class ThemesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityThemesBinding
    private var sessionManager: SessionManager? = null
    private var themeBackground: ArrayList<String>? = null
    private var keyTextColor: ArrayList<String>? = null
    private var specialkeyTextColor: ArrayList<String>? = null
    private var key_normal: ArrayList<String>? = null
    private var key_pressed: ArrayList<String>? = null
    private var special_key_normal: ArrayList<String>? = null
    private var special_key_pressed: ArrayList<String>? = null
    /**
     * Preview drawables, one per list row. Their order sets the theme positions that the colour
     * arrays are indexed by, so each colour array needs at least this many entries or a tap on a
     * later row fails.
     */
    var listviewImage = intArrayOf(
        R.drawable.a1,
        R.drawable.a2,
        R.drawable.a3,
        R.drawable.a4,
        R.drawable.a5,
        R.drawable.a6,
        R.drawable.a7,
        R.drawable.a8,
        R.drawable.a9,
        R.drawable.a10,
        R.drawable.a11,
        R.drawable.a12,
        R.drawable.a13,
        R.drawable.a14,
        R.drawable.a15,
        R.drawable.a16,
        R.drawable.a17,
        R.drawable.a18,
        R.drawable.a19,
        R.drawable.a20,
        R.drawable.a21,
        R.drawable.a22,
        R.drawable.a23,
        R.drawable.a24
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemesBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initFun()
        setClicks()
        // This must run before any row can be tapped, because the click listener dereferences the
        // fields it fills with non-null assertions.
        setThemesFun()
    }

    private fun initFun() {
        binding.constToolbar?.txtDashboard?.text =
            getString(R.string.keyboard_themes)
    }

    /**
     * Fills the colour fields first and attaches the click listener last, so the assertions in the
     * listener hold once a row is tappable.
     */
    private fun setThemesFun() {
        sessionManager = SessionManager(this)
        themeBackground = ArrayList(resources.getStringArray(R.array.theme_background).toList())
        keyTextColor = ArrayList(resources.getStringArray(R.array.normal_key_foreground).toList())
        specialkeyTextColor =
            ArrayList(resources.getStringArray(R.array.special_key_foreground).toList())

        key_normal = ArrayList(resources.getStringArray(R.array.normal_key_normal).toList())
        key_pressed = ArrayList(resources.getStringArray(R.array.normal_key_pressed).toList())
        special_key_normal = ArrayList(resources.getStringArray(R.array.special_key_normal).toList())
        special_key_pressed = ArrayList(resources.getStringArray(R.array.special_key_pressed).toList())
        RateAppUtil(this).appLaunched()

        // SimpleAdapter takes one map per row; each map here has a single key, and the from and to
        // arrays below bind that key to the row's icon view.
        val rows: MutableList<HashMap<String, String>> = ArrayList()

        for (i in listviewImage) {
            val row: HashMap<String, String> = HashMap()
            // The drawable id is stored as decimal text. SimpleAdapter, when binding a String to
            // an ImageView, parses it back to an int and sets it as the image resource.
            row["listview_image"] = Integer.toString(i)
            rows.add(row)
        }

        val from =
            arrayOf("listview_image")

        val to = intArrayOf(R.id.icon)


        val adapter = SimpleAdapter(
            baseContext,
            rows,
            R.layout.activity_listview,
            from,
            to
        )
        binding.simpleListView.setAdapter(adapter)


        // A tap at position 2, for example, saves entry 2 of the background, key text, special key
        // text and four key-state arrays, then opens the test screen.
        binding.simpleListView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                sessionManager!!.setBackgroundColor(themeBackground!![position])
                sessionManager!!.setForegroundColor(keyTextColor!![position])

                sessionManager!!.setSpecialKeyForegroundColor(specialkeyTextColor!![position])

                sessionManager!!.setNormalKeyColor(key_normal!![position])
                sessionManager!!.setPressedKeyColor(key_pressed!![position])
                sessionManager!!.setSpecialNormalKeyColor(special_key_normal!![position])
                sessionManager!!.setSpecialPressedKeyColor(special_key_pressed!![position])
                testFun()

            }


    }

    /**
     * Finishing here removes the theme list from the back stack, so leaving TestActivity does not
     * return to it.
     */
    private fun testFun() {
        startActivity(Intent(this, TestActivity::class.java))
        finish()

    }

    private fun setClicks() {
        binding.constToolbar?.imageView?.setSafeOnClickListener {
            finish()
        }
    }

    /**
     * Back only closes the screen, the same as the toolbar icon in setClicks.
     */
    override fun onBackPressed() {
        finish()
    }
}
