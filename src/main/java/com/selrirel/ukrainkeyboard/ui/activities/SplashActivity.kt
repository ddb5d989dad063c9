/*
 * Shows a splash screen with a seven-second progress bar while remote ad settings are fetched,
 * then reveals a start button. The button appears when the timer finishes or when the second
 * callback given to getSplashRemoteConfig runs, whichever comes first. Tapping start shows a
 * splash interstitial first if the remote setting is "on". It then opens the dashboard if this
 * keyboard is the default input method, or the enable screen otherwise. The timer is created in
 * onResume and cancelled in onPause.
 */
package com.selrirel.ukrainkeyboard.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrirel.ukrainkeyboard.R
import com.selrirel.ukrainkeyboard.ads.InterAdsSplash
import com.selrirel.ukrainkeyboard.ads.RemoteDataConfig
import com.selrirel.ukrainkeyboard.ads.beInVisible
import com.selrirel.ukrainkeyboard.ads.beVisible
import com.selrirel.ukrainkeyboard.ads.setSafeOnClickListener
import com.selrirel.ukrainkeyboard.databinding.ActivitySplashBinding

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var remoteConfig: RemoteDataConfig? = null
    private var countDownTimer: CountDownTimer? = null
    companion object {
        /**
         * Companion field, so other classes can reach it as SplashActivity.firebaseAnalytics; it
         * stays null until this activity's onCreate runs initFun.
         */
        var firebaseAnalytics: FirebaseAnalytics? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFun()
        setClicks()
        setupRemoteFun()
    }

    private fun initFun() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun setClicks() {
        binding.btnSplashStart.setSafeOnClickListener {
            // Only the exact string "on" triggers the ad; any other value, including a different
            // case, goes straight to navigation.
            if (RemoteDataConfig.remoteAdSettings.splash_inter.value == "on" ) {
                // Navigation is passed as a callback, so it runs only when adCloseFun invokes it.
                InterAdsSplash.adCloseFun(this) { startActivityFun() }
            } else {
                startActivityFun()
            }
        }
    }

    private fun startActivityFun() {
        if (checkIsDefault()) {
            startActivity(Intent(this@SplashActivity, DashboardActivity::class.java))
        } else {
            startActivity(Intent(this@SplashActivity, EnableActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    private fun setupRemoteFun() {
        remoteConfig = RemoteDataConfig()
        // The first lambda loads the interstitial using the id from remoteAdSettings; the second
        // reveals the start button, possibly before the timer ends.
        remoteConfig?.getSplashRemoteConfig(
            { InterAdsSplash.loadSplashInter(this, RemoteDataConfig.remoteAdSettings.splash_inter_id.value) },
            { finishProgressFun() }
        )
    }

    private fun checkIsDefault(): Boolean {
        val defaultInputMethod = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )!!
        // The default input method id must contain both parts of this keyboard's class name.
        // Otherwise the user is sent to EnableActivity.
        return defaultInputMethod.contains("ukrainkeyboard") && defaultInputMethod.contains("selrirel")
    }

    /**
     * Holds the remaining time reported by the latest tick.
     */
    private var millisUntilFinished: Long = 0
    override fun onResume() {
        super.onResume()
        // A new timer is built on every resume, so the progress restarts from zero after each
        // pause.
        startTimer()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops both the ticks and onFinish while the screen is not visible.
        countDownTimer?.cancel()
    }

    private fun startTimer() {
        binding.progressBar.setProgressColor(ContextCompat.getColor(this, R.color.purple))
        val totalTimeInMillis: Long = 7000 // 7 seconds
        // The timer ticks every 100 ms across the 7000 ms total.
        countDownTimer = object : CountDownTimer(totalTimeInMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Update the progress bar with the elapsed share of the total time
                this@SplashActivity.millisUntilFinished = millisUntilFinished
                val remainingSeconds = millisUntilFinished / 1000
                Log.d("RemainingSeconds", remainingSeconds.toString())

                // Elapsed share as a percentage; for example, with 3500 ms left, (7000 - 3500) *
                // 100 / 7000 = 50. Multiplying before dividing keeps the integer result from
                // truncating to 0.
                val progress = (((totalTimeInMillis - millisUntilFinished) * 100 / totalTimeInMillis).toInt())
                binding.progressBar.setProgress(progress)
            }

            override fun onFinish() {
                // Timer finished
                finishProgressFun()
            }
        }

        countDownTimer?.start()
    }

    /**
     * May run twice, from the remote callback and from the timer; the second call repeats the same
     * visibility and progress settings.
     */
    private fun finishProgressFun() {
        binding.progressBar.beInVisible()
        binding.btnSplashStart.beVisible()
        binding.txtActionStart.beVisible()
        // Forces a full bar even when this runs before the timer has reached the end.
        binding.progressBar.setProgress(100)
    }
}
