/*
 * Loads a full-screen Ad Manager interstitial for a splash screen, shows it as soon as it arrives,
 * and runs the caller's listener once the ad closes, fails to load or show, or does not arrive
 * within the timeout. loadSplashInter starts the request, and on success hands the ad to
 * adCloseFun, which attaches the show callbacks and then displays it. The flags in the companion
 * object are shared by every caller and are reset on each path that ends an ad. An empty ad id
 * skips loading entirely.
 */
package com.selrirel.ukrainkeyboard.extensions

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.selrirel.ukrainkeyboard.ads.afterDelay

/**
 * The class has no instance members, so all state lives in the companion object and is shared
 * process-wide.
 */
class InterAdsClass{

    companion object{
        /**
         * Set only by a successful load; cleared on dismissal, show failure, load failure and
         * timeout.
         */
        var mInterstitialAd: AdManagerInterstitialAd? = null
        var mAdIsLoading: Boolean = false
        var mAdIsLoaded: Boolean = false
        /**
         * True from the moment the ad is shown or records an impression until it is dismissed or
         * fails to show.
         */
        var interstitialAdShowing: Boolean = false
        /**
         * This file only ever clears this flag, never sets it.
         */
        var isAppOpen: Boolean = false

        fun loadSplashInter(
            context: Activity,
            adId: String,
            dismissListener: () -> Unit,
        ) {
            // An empty id means no ad: the listener runs at once and no flags change.
            if(adId != ""){
                val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
                mAdIsLoading = true
                // Set once this request has settled, so the listener runs once: a late callback or
                // the timeout finds it set.
                var settled = false
                AdManagerInterstitialAd.load(context, adId, adRequest, object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        if (settled) return
                        settled = true
                        mInterstitialAd = null
                        mAdIsLoading = false
                        mAdIsLoaded = false
                        interstitialAdShowing = false
                        isAppOpen = false
                        dismissListener()
                    }

                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                        Log.d("InterAd***", "Ad was loaded.")
                        // Past the timeout the caller has moved on: the ad is not shown over it.
                        if (settled) return
                        settled = true
                        mInterstitialAd = interstitialAd
                        mAdIsLoading = false
                        mAdIsLoaded = true
                        // The ad is shown right after loading, and the listener waits until it is
                        // dismissed or fails to show.
                        adCloseFun(context, dismissListener);
                    }

                })

                // Fall back to the listener if no ad has loaded within the timeout
                afterDelay(8000){
                    // Runs 8000 ms after the request and calls the listener only if neither an ad
                    // nor a failure has come by then, so the caller is not held waiting.
                    if (!settled) {
                        settled = true
                        dismissListener()
                        mInterstitialAd = null
                        mAdIsLoading = false
                        mAdIsLoaded = false
                    }
                }
            } else dismissListener()
        }

        fun adCloseFun(context: Activity, dismissListener: () -> Unit){
            // With no ad to show, the flags are reset and the listener runs as if the ad had been
            // dismissed.
            if (mInterstitialAd != null) {
                mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // The listener runs before the state is cleared, so it still sees the old
                        // ad and flags.
                        dismissListener()
                        mInterstitialAd = null
                        mAdIsLoading = false
                        interstitialAdShowing = false
                        isAppOpen = false
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        dismissListener()
                        mInterstitialAd = null
                        mAdIsLoading = false
                        interstitialAdShowing = false
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Both callbacks set the flag, so it turns true whichever one the SDK
                        // reports first.
                        interstitialAdShowing = true
                    }

                    override fun onAdImpression() {
                        interstitialAdShowing = true
                        super.onAdImpression()
                    }
                })
                // The callbacks must be attached before this call, or the dismissal would never
                // reach the listener.
                mInterstitialAd?.show(context)
            }else{
                mInterstitialAd = null
                mAdIsLoading = false
                mAdIsLoaded = false
                interstitialAdShowing = false
                isAppOpen = false
                dismissListener()
            }
        }

    }
}
