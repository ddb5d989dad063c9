/*
 * Loads and shows a separate interstitial for the splash screen, with its own companion state kept
 * apart from InterAdApp. loadSplashInter starts a load without a completion callback. adCloseFun
 * shows whatever ad has arrived by the time it is called, and if the load is still pending it
 * releases the caller at once. After a shown ad is dismissed or fails to show, the ad is dropped
 * and no new load is started here.
 */
package com.selrirel.ukrainkeyboard.ads

import android.app.Activity
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterAdsSplash {
    companion object {
        var mInterstitialAd: AdManagerInterstitialAd? = null
        /**
         * True from the request until either load callback returns.
         */
        var mAdIsLoading = false
        var mAdIsLoaded = false


        fun loadSplashInter(context: Activity, adId: String) {
            // An empty id sends no request and leaves all flags as they were.
            if (adId != "") {
                val adRequest = AdManagerAdRequest.Builder().build()
                mAdIsLoading = true
                AdManagerInterstitialAd.load(context, adId, adRequest, object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("InterAd***", adError.message)
                        mInterstitialAd = null
                        mAdIsLoading = false
                        sendEvents("Ukrainian_8_SplashInterFailed", "_SplashInterFailed")
                    }

                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                        Log.d("InterAd***", "Ad was loaded.")
                        mInterstitialAd = interstitialAd
                        mAdIsLoading = false
                        sendEvents("Ukrainian_8_SplashInterLoaded", "_SplashInterLoaded")
                    }
                })
            }
        }

        fun adCloseFun(context: Activity, dismissListener: () -> Unit) {
            if (mInterstitialAd != null) {
                mInterstitialAd?.let {
                    it.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // The listener runs before the state is cleared, so code inside it
                            // still sees the old ad in mInterstitialAd.
                            dismissListener()
                            mInterstitialAd = null
                            mAdIsLoading = false
                            sendEvents("Ukrainian_8_SplashInterDismiss", "_SplashInterDismiss")
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            dismissListener()
                            mInterstitialAd = null
                            mAdIsLoading = false
                            sendEvents("Ukrainian_8_SplashInterFailToShow", "_SplashInterFailToShow")
                        }

                        override fun onAdShowedFullScreenContent() {
                            sendEvents("Ukrainian_8_SplashInterShowed", "_SplashInterShowed")
                        }
                    }
                }
                // The callback above is attached first, so the dismiss and failure events of this
                // show reach it.
                mInterstitialAd?.show(context)
            } else {
                // No ad has arrived yet, so the state is reset and the caller continues without a
                // splash ad.
                mInterstitialAd = null
                mAdIsLoading = false
                mAdIsLoaded = false
                dismissListener()
            }
        }
    }
}
