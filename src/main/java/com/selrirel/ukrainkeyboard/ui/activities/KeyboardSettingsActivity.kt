/*
 * Shows the keyboard's preferences screen: a toolbar with a title and a back icon above a frame
 * that holds PrefsFragment, which builds its preference list from the R.xml.trsx resource. The
 * toolbar's back icon goes through onBackPressed, so it acts the same as the system back key.
 */
package com.selrirel.ukrainkeyboard.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceFragmentCompat
import com.selrirel.ukrainkeyboard.R
import com.selrirel.ukrainkeyboard.ads.setSafeOnClickListener
import com.selrirel.ukrainkeyboard.databinding.SettingsScreenBinding

class KeyboardSettingsActivity : AppCompatActivity() {
    private lateinit var binding: SettingsScreenBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before inflating and setContentView so the layout and the preference views are
        // created with CustomPreferenceTheme; set later, views already made would keep the old
        // theme.
        setTheme(R.style.CustomPreferenceTheme)
        binding = SettingsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initFun()
        setClicks()

    }

    private fun setClicks() {
        binding.constToolbar.imageView.setSafeOnClickListener {
            onBackPressed()
        }
    }


    private fun initFun() {
        binding.constToolbar.txtDashboard.text = getString(R.string.setting)
        // replace puts the fragment into R.id.frameSettings, so that frame must exist in the
        // inflated layout before this runs.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frameSettings, PrefsFragment())
            .commit()
    }

    class PrefsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.trsx, rootKey)
        }
    }
}
