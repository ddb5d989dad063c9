/*
 * Shows the test-keyboard screen with its title set from a string resource. The image view closes
 * the screen, and the apply button opens ThemesActivity.
 */
package com.selrirel.ukrainkeyboard.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.ukrainkeyboard.R
import com.selrirel.ukrainkeyboard.ads.setSafeOnClickListener
import com.selrirel.ukrainkeyboard.databinding.ActivityTestBinding

class TestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
    }

    private fun initFun() {
        binding.txtDashboard.text = getString(R.string.test_keyboard)
    }

    private fun setClicks() {
        binding.imageView.setSafeOnClickListener {
            finish()
        }
        binding.btnApplyNew.setSafeOnClickListener {
            val i = Intent(this, ThemesActivity::class.java)
            startActivity(i)
            // Finishing after starting ThemesActivity keeps this screen off the back stack, so
            // pressing back from themes skips it.
            finish()
        }
    }
}
