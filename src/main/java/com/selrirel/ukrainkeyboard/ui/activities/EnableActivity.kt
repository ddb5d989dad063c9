/*
 * Guides the user through turning this keyboard on in two steps: one button opens the system
 * input-method settings so it can be enabled, the other opens the input method picker so it can be
 * made the current keyboard. manageButtonStates reads both conditions from the system and leaves
 * only the button for the next needed step enabled. Once both conditions hold, it opens
 * DashboardActivity and finishes this screen. It runs at creation and again whenever the window
 * regains focus, because both changes are made in system screens.
 */
package com.selrirel.ukrainkeyboard.ui.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.ukrainkeyboard.R
import com.selrirel.ukrainkeyboard.ads.RemoteDataConfig
import com.selrirel.ukrainkeyboard.ads.exitAppFun
import com.selrirel.ukrainkeyboard.ads.loadInterApp
import com.selrirel.ukrainkeyboard.ads.sendEvents
import com.selrirel.ukrainkeyboard.ads.setSafeOnClickListener
import com.selrirel.ukrainkeyboard.databinding.MainBinding

class EnableActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other method runs, so every helper that reads views through
     * it must be called after setContentView.
     */
    private lateinit var binding: MainBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initFun()
        setClicks()
        // The empty trailing lambda means this screen does nothing further when the interstitial
        // call completes.
        loadAppInter()
        // Must run after initFun, because it overwrites the enabled state initFun set on
        // setupInputLang in both branches.
        manageButtonStates()
    }


    private fun initFun() {
        sendEvents("Ukrainian_8_EnableScreen", "_EnableScreen")
        // Not final: manageButtonStates sets this again straight after, to false when the keyboard
        // is not yet enabled.
        binding.setupInputLang.isEnabled = true
    }

    private fun setClicks() {

        binding.setupInputLang.setSafeOnClickListener {

            val imeManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imeManager.showInputMethodPicker()

        }

        binding.configureImesSetupBtn.setSafeOnClickListener {
            startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        }
    }

    private fun loadAppInter() {
        loadInterApp(
            RemoteDataConfig.remoteAdSettings.all_inter.value,
            RemoteDataConfig.remoteAdSettings.app_inter_id.value
        ) {}
    }

    private fun manageButtonStates() {
        // Example: enabled but not default leaves the settings button grey and disabled and the
        // picker button purple and enabled; not enabled gives the reverse, with only the settings
        // button usable.
        if (checkIsEnabled()) {
            binding.configureImesSetupBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.grey_light))
            binding.configureImesSetupBtn.isEnabled = false
            binding.setupInputLang.isEnabled = true
            if (checkIsDefault()) {
                binding.setupInputLang.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.purple))
                binding.setupInputLang.isEnabled = false
                // finish() follows so that going back from the dashboard does not return to this
                // setup screen.
                startActivity(Intent(this@EnableActivity, DashboardActivity::class.java))
                sendEvents("Ukrainian_8_EnableScreenToHome", "_EnableScreenToHome")
                finish()
            } else {
                binding.setupInputLang.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.purple))
            }
        } else {
            binding.setupInputLang.isEnabled = false
            binding.configureImesSetupBtn.isEnabled = true
            binding.configureImesSetupBtn.backgroundTintList =
                ColorStateList.valueOf(resources.getColor(R.color.purple))

        }


    }

    private fun checkIsDefault(): Boolean {
        val newInputId =
            Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)!!
        // Both parts of this keyboard's class name must appear in the default input method id for it
        // to count as this keyboard.
        return newInputId.contains("ukrainkeyboard") && newInputId.contains("selrirel")
    }

    private fun checkIsEnabled(): Boolean {
        val imeManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The whole enabled list is turned into one string, so the match is on that text as a
        // whole rather than on a single entry's id.
        val inputMethodsList = imeManager.enabledInputMethodList.toString()
        return inputMethodsList.contains("selrirel") && inputMethodsList.contains("ukrainkeyboard")
    }

    /**
     * Both settings change outside this activity, in system settings or the picker dialog, and
     * focus comes back here when those close; losing focus changes neither.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) manageButtonStates()
    }


    /**
     * Back is routed to exitAppFun instead of the default behaviour of finishing this activity.
     */
    override fun onBackPressed() {
        exitAppFun()
    }

}
