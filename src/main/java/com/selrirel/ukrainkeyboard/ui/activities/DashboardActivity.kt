/*
 * Builds the dashboard screen of the keyboard app: onCreate inflates the view binding, wires a
 * click handler on each card, then decides whether to show a banner. Several cards hand the start
 * of the next activity to an ad helper as a lambda, and ads are gated on string flags read from
 * remoteAdSettings. Back presses and the toolbar's back icon both end in exitAppFun.
 */
package com.selrirel.ukrainkeyboard.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.selrirel.ukrainkeyboard.ads.RemoteDataConfig.Companion.remoteAdSettings
import com.selrirel.ukrainkeyboard.ads.SmartBannerAd
import com.selrirel.ukrainkeyboard.ads.beGone
import com.selrirel.ukrainkeyboard.ads.exitAppFun
import com.selrirel.ukrainkeyboard.ads.feedbackFun
import com.selrirel.ukrainkeyboard.ads.loadInterSplash
import com.selrirel.ukrainkeyboard.ads.setSafeOnClickListener
import com.selrirel.ukrainkeyboard.ads.shareFun
import com.selrirel.ukrainkeyboard.ads.showInterApp
import com.selrirel.ukrainkeyboard.ads.showSmartBanner
import com.selrirel.ukrainkeyboard.databinding.ActivityHomeBinding

class DashboardActivity : AppCompatActivity() {

    /**
     * Set once in onCreate; any earlier access throws, as lateinit requires assignment before use.
     */
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These run after setContentView because setClicks and loadBannerAd both read binding and
        // its views.
        setClicks()
        loadBannerAd()
    }

    /**
     * The binding's card views are nullable, hence the ?. calls, so a card absent from the
     * inflated layout is simply left unwired.
     */
    private fun setClicks() = with(binding){
        toolbar?.imageView?.setSafeOnClickListener { onBackPressed() }
        cardThemes?.setSafeOnClickListener {
            // Passes theme_inter as the ad flag and app_inter_id as the ad id; when the
            // ThemesActivity start in the callback runs is decided by loadInterSplash.
            loadInterSplash(this@DashboardActivity,
                adValue = remoteAdSettings.theme_inter.value,
                adId = remoteAdSettings.app_inter_id.value) {
                val intent = Intent(this@DashboardActivity, ThemesActivity::class.java)
                startActivity(intent)
            }
        }
        cardDisable?.setSafeOnClickListener {
            // Opens the system picker for the active input method, where the user can switch to or
            // away from this keyboard.
            val imm =getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showInputMethodPicker()
        }
        cardSettings?.setSafeOnClickListener {
            showInterApp(remoteAdSettings.settings_inter.value){
                val intent = Intent(this@DashboardActivity, KeyboardSettingsActivity::class.java)
                startActivity(intent.apply {
                    // Assigning flags replaces any set before, leaving only
                    // FLAG_ACTIVITY_NEW_TASK.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
        }
        cardTestKeyboard?.setSafeOnClickListener {
            showInterApp(remoteAdSettings.test_inter.value) {
                val intent = Intent(this@DashboardActivity, TestActivity::class.java)
                startActivity(intent)
            }
        }
        cardRateUs?.setSafeOnClickListener {
            rateUsFun()
        }
        cardPrivacy?.setSafeOnClickListener {
            val intent = Intent(this@DashboardActivity, PrivacyActivity::class.java)
            startActivity(intent)
        }
        cardShare?.setSafeOnClickListener {
            shareFun()
        }
        cardFeedBack?.setSafeOnClickListener {
            feedbackFun()
        }
        cardExit?.setSafeOnClickListener {
            exitAppFun()

        }
    }

    /**
     * Tries the market: URI first; if no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same listing opens as an https link instead.
     */
    private fun rateUsFun(){
        val uri = Uri.parse("market://details?id=com.ukrain.english.typing.keyboard.emoji.ukrain.language")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page off the back stack once left, while NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ukrain.english.typing.keyboard.emoji.ukrain.language")
                )
            )
        }
    }
    /**
     * A banner loads only when banner_dash_ad equals exactly "on"; any other value hides the
     * container. After loading, success shows the banner through showSmartBanner and failure hides
     * the container as in the off case.
     */
    private fun loadBannerAd() {
        if (remoteAdSettings.banner_dash_ad.value == "on") {
            SmartBannerAd.loadSmartBannerAd(
                activity = this@DashboardActivity,
                adContainer = binding.bannerAdView!!.adViewBanner,
                adId = remoteAdSettings.banner_ad_id.value,
                adValue = remoteAdSettings.banner_dash_ad.value,
                loadListener = {
                    showSmartBanner(binding.bannerAdView!!.adViewBanner, remoteAdSettings.banner_dash_ad.value)
                },
                failListener = {
                    binding.bannerAdView?.adViewBanner?.beGone()
                }
            )
        } else {
            binding.bannerAdView?.adViewBanner?.beGone()
        }
    }

    /**
     * Overrides back navigation, including the toolbar icon wired in setClicks, to call exitAppFun
     * without calling super.
     */
    override fun onBackPressed() {
        exitAppFun()
    }
}
