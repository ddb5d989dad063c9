/*
 * Keeps one adaptive banner AdView in a process-wide object and shows it in whichever container
 * asks for it. loadSmartBannerAd creates and loads a view only when none is held and reuses it
 * otherwise, then moves it into the caller's container. A failed load or a click clears the view,
 * so the next call builds a new one.
 */
package com.selrirel.ukrainkeyboard.ads

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object SmartBannerAd {
    var bannerAdView: AdView? = null

    /**
     * Set true by onAdLoaded and read only when a view is already held, where it decides between
     * loadListener and failListener.
     */
    var adLoaded : Boolean? = false
    fun loadSmartBannerAd(
        activity: Activity,
        adContainer: FrameLayout,
        adId: String,
        adValue: String,
        loadListener: () -> Unit,
        failListener: () -> Unit
    ) {
        // Loading goes ahead only with a non-empty unit id and a switch value of exactly "on". Any
        // other value, such as "off", calls failListener and drops the held view.
        if (adId.isNotEmpty() && adValue == "on") {
            if (bannerAdView == null) {
                bannerAdView = AdView(activity)
                // Adaptive banner size
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bannerAdView!!.setAdSize(getAdSize(activity, adContainer))
                } else {
                    bannerAdView!!.setAdSize(getAdSize(activity, adContainer))
                }
                // Set ad id and load the ad
                bannerAdView?.adUnitId = adId
                val adRequest = AdRequest.Builder().build()
                bannerAdView?.loadAd(adRequest)
                bannerAdView?.adListener = object : AdListener() {
                    override fun onAdClosed() {
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        failListener()
                        Log.e("error***", adError.toString())
                        // Clearing the view lets the next call retry with a new AdView, and beGone
                        // is then applied to the container.
                        bannerAdView = null
                        adContainer.beGone()
                    }

                    override fun onAdImpression() {

                    }

                    override fun onAdLoaded() {
                        adLoaded = true
                        loadListener()
                    }

                    override fun onAdOpened() {
                    }

                    // A click takes this view out of its container and requests a replacement
                    // into the same container, with no-op callbacks.
                    override fun onAdClicked() {
                        adContainer.removeView(bannerAdView)
                        bannerAdView = null
                        loadSmartBannerAd(activity, adContainer, adId, adValue, {  }, {  })
                    }
                }
            } else {
                // A held view means a load was already requested. If one has finished, the caller
                // gets success; otherwise it gets failure and the view is dropped, so the next
                // call requests again.
                if (adLoaded == true) {
                    loadListener()
                } else {
                    failListener()
                    bannerAdView = null
                }
            }
        } else {
            failListener()
            bannerAdView = null
        }
        // A view still held by another screen's container moves to this one; adding it twice would
        // throw.
        if (bannerAdView != null && bannerAdView?.parent != adContainer) {
            (bannerAdView?.parent as? ViewGroup)?.removeView(bannerAdView)
            adContainer.addView(bannerAdView)
        }
    }

    // Adaptive banner size from the container width, or the screen width if not yet laid out
    private fun getAdSize(mActivity: Activity, adContainer: FrameLayout): AdSize {
        val display = mActivity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainer.width.toFloat()
        // Example: a container not yet laid out reports width 0, so on a 1080-pixel-wide screen
        // with density 2.75 the width becomes 1080 / 2.75 = 392 dp after truncation.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth)
    }
}
