/*
 * Keeps one app-wide interstitial ad and its status flags in companion state, loading it with the
 * Ad Manager SDK and showing it over an Activity. loadInterstitialAd fills mInterstitialAd.
 * showInterExt shows that ad and, once it is dismissed or fails to show, clears it and loads the
 * next one from RemoteDataConfig's ad unit id, so loads and shows alternate. Every path calls the
 * caller's dismissListener, so the caller's flow goes on whether or not an ad appears. A failed
 * load schedules a delayed retry only while retryAttemptCount is below one.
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

class InterAdApp {
    companion object {
        /**
         * Non-null from a successful load until a show attempt ends; both show callbacks clear it
         * before reloading.
         */
        var mInterstitialAd: AdManagerInterstitialAd? = null
        var mAdIsLoading = false
        var mAdIsLoaded = false
        /**
         * True from the start of a show until dismissal, a failed show, or a call with no ad to
         * show.
         */
        var interstitialAdShowing = false
        var isAppOpen = false

        /**
         * Sends no request while an ad is already held, so a loaded ad is never replaced. An empty
         * adId resets the load flags instead of sending a request. dismissListener runs once the
         * load is settled (loaded, failed, skipped or already held), so the caller always goes on.
         */
        fun loadInterstitialAd(context: Activity, adId: String, dismissListener: () -> Unit) {
            if (mInterstitialAd == null) {
                if (adId != "") {
                    val adRequest = AdManagerAdRequest.Builder().build()
                    // The load is asynchronous, so dismissListener runs from a callback below, not
                    // before this call returns.
                    AdManagerInterstitialAd.load(context, adId, adRequest, object :
                        AdManagerInterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            mInterstitialAd = null
                            mAdIsLoading = false
                            mAdIsLoaded = false
                            interstitialAdShowing = false
                            isAppOpen = false
                            // retry the load once after a short delay
                            if (retryAttemptCount < 1) {
                                retryAttemptCount++
                                afterDelay(5000L) {
                                    // The retry passes an empty listener because the original
                                    // caller's dismissListener is already called below and must
                                    // not run twice.
                                    loadInterstitialAd(context, adId, {})
                                }
                            }
                            sendEvents("Ukrainian_8_AppInterFailed", "_AppInterFailed")
                            // Runs right away, about 5000 ms before any scheduled retry fires, so
                            // the caller never waits on the retry.
                            dismissListener()
                        }

                        override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                            Log.d("AdStatus***", "Ad was loaded.")
                            mInterstitialAd = interstitialAd
                            mAdIsLoading = false
                            mAdIsLoaded = true
                            sendEvents("Ukrainian_8_AppInterLoaded", "_AppInterLoaded")
                            dismissListener()
                        }
                    })
                } else {
                    mInterstitialAd = null
                    mAdIsLoading = false
                    mAdIsLoaded = false
                    dismissListener()
                }
            } else dismissListener()
        }

        fun showInterExt(context: Activity, dismissListener: () -> Unit) {
            if (mInterstitialAd != null) {
                interstitialAdShowing = true
                // Attached before show() further down, so dismissal and show failures from that
                // show reach these handlers.
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Must be cleared before the reload below, since loadInterstitialAd sends
                        // no request while an ad is held and the used ad would otherwise stay in
                        // place.
                        mInterstitialAd = null
                        interstitialAdShowing = false
                        isAppOpen = false
                        // Called before the reload is started, so the caller resumes without
                        // waiting for the next ad.
                        dismissListener()
                        loadInterstitialAd(
                            context, RemoteDataConfig.remoteAdSettings.app_inter_id.value,
                            {})
                        sendEvents("Ukrainian_8_AppInterDismissed", "_AppInterDismissed")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        mInterstitialAd = null
                        if (retryAttemptFailedShow < 1) {
                            retryAttemptFailedShow++
                        }
                        interstitialAdShowing = false
                        dismissListener()
                        loadInterstitialAd(context, RemoteDataConfig.remoteAdSettings.app_inter_id.value,
                            {})
                        sendEvents("Ukrainian_8_AppInterFailedShow", "_AppInterFailedShow")
                    }

                    override fun onAdShowedFullScreenContent() {
                        interstitialAdShowing = true
                        sendEvents("Ukrainian_8_AppInterShowed", "_AppInterShowed")
                    }

                    override fun onAdImpression() {
                        interstitialAdShowing = true
                        super.onAdImpression()
                    }
                }
                mInterstitialAd?.show(context)
            } else {
                // With nothing loaded, the flags are reset and the caller is released at once,
                // with no SDK call.
                interstitialAdShowing = false
                isAppOpen = false
                dismissListener()
            }
        }

        /**
         * Shared by all loads and not reset in this class, so only the first failed load schedules
         * a retry and later failures schedule none.
         */
        private var retryAttemptCount = 0
        private var retryAttemptFailedShow = 0
    }
}
