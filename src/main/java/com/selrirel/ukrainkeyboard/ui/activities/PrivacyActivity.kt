/*
 * Displays the privacy text under a toolbar titled with the privacy string; the toolbar's back
 * icon simply closes the screen.
 */
package com.selrirel.ukrainkeyboard.ui.activities

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.ukrainkeyboard.R
import com.selrirel.ukrainkeyboard.ads.setSafeOnClickListener
import com.selrirel.ukrainkeyboard.databinding.ActivityPrivacyBinding

class PrivacyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
    }

    private fun initFun() {
        binding.constToolbar.txtDashboard.text = getString(R.string.privacy)
        binding.textPrivacy.setText(R.string.privacy_detail)
        // Inter-word justification is only available from API 29 (Q); on older devices the text
        // keeps its default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.textPrivacy.justificationMode =
                android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }

    private fun setClicks() {
        binding.constToolbar.imageView.setSafeOnClickListener {
            // Closes with finish() directly, returning to whichever activity opened this one.
            finish()
        }
    }
}
