/*
 * Top-level helpers shared by the app's activities: visibility shortcuts, a main-thread delay,
 * click debouncing, a single reusable toast, a blocking loading dialog shown around the splash
 * interstitial, banner attachment, analytics events and exit, feedback and share actions. Three
 * globals hold shared state: the loading dialog, the last accepted click time and the current
 * toast. Every ad helper runs only when its adValue is exactly "on"; otherwise it skips the ad and
 * calls the listener at once. The loading dialog is created by dialogInitFunAd and later closed by
 * dismissAdDialogAd, and loadInterSplash calls them in that order.
 */
package com.selrirel.ukrainkeyboard.ads

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast

import com.selrirel.ukrainkeyboard.R
import com.selrirel.ukrainkeyboard.databinding.LayoutLoadingAdBinding
import com.selrirel.ukrainkeyboard.extensions.InterAdsClass
import com.selrirel.ukrainkeyboard.ui.activities.SplashActivity

/**
 * Only one loading dialog is tracked; each dialogInitFunAd call overwrites this reference.
 */
var adDialog: Dialog? = null
/**
 * One timestamp serves every debounced click, so an accepted click on any view blocks clicks on
 * all views for the delay window.
 */
var mLastClickTime: Long = 0L
var mToast: Toast? = null

fun View.beVisible() {
    visibility = View.VISIBLE
}
fun View.beInVisible() {
    visibility = View.INVISIBLE
}
fun View.beGone() {
    visibility = View.GONE
}
fun afterDelay(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
}
fun View.setSafeOnClickListener(delay: Long = 1000L, func: (View) -> Unit) {
    this.setOnClickListener {
        if (!shouldAllowClick(delay)) return@setOnClickListener
        func(this)
    }
}
/**
 * Example with delay 600 and last accepted click at 10000: a click at 10400 gives 400 < 600 and
 * returns false without moving the timestamp, while a click at 10700 passes and stores 10700.
 */
fun shouldAllowClick(delay: Long = 600L): Boolean {
    if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return false
    mLastClickTime = SystemClock.elapsedRealtime()
    return true
}
/**
 * The loading dialog goes up before loading starts; in the callback the listener runs first and
 * the dialog is dismissed afterwards.
 */
fun Activity.loadInterSplash(context: Context, adValue: String, adId: String, showListener: () -> Unit) {
    if (adValue == "on") {
        dialogInitFunAd(this)
        InterAdsClass.loadSplashInter(this, adId) {
            showListener()
            dismissAdDialogAd(context)
        }
    } else {
        showListener()
    }
}
fun showSmartBanner(bannerAdView: FrameLayout, adValue: String) {
    if (adValue == "on") {
        // The banner view is held in one shared field so the same ad can move between screens;
        // with no ad loaded the container is hidden.
        if (SmartBannerAd.bannerAdView != null) {
            SmartBannerAd.bannerAdView!!.layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.BOTTOM
                )
            bannerAdView.setBackgroundColor(Color.WHITE)
            // A view may have only one parent, so it must be detached from its previous container
            // before addView.
            if (SmartBannerAd.bannerAdView!!.parent != null) {
                (SmartBannerAd.bannerAdView!!.parent as ViewGroup).removeView(SmartBannerAd.bannerAdView!!)
            }
            bannerAdView.addView(SmartBannerAd.bannerAdView!!)
        }else
        {
            bannerAdView.beGone()
        }
    } else {
        bannerAdView.beGone()
    }
}
fun Context.showToast(toastString: String) {
    // Cancelling the previous toast makes rapid calls replace the message instead of queuing it.
    mToast?.cancel()
    mToast = Toast.makeText(this, toastString, Toast.LENGTH_SHORT)
    mToast!!.setGravity(Gravity.CENTER, 0, 0)
    mToast!!.show()
}
fun dialogInitFunAd(context: Context) {
    adDialog = Dialog(context)
    adDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // The dialog cannot be dismissed by back or outside touch, so it stays up until
    // dismissAdDialogAd closes it.
    adDialog?.setCancelable(false)
    adDialog?.setCanceledOnTouchOutside(false)

    val binding: LayoutLoadingAdBinding =
        LayoutLoadingAdBinding.inflate(LayoutInflater.from(context))
    adDialog?.setContentView(binding.root)
    // The transparent window and wrap-content size leave only the inflated layout visible.
    adDialog?.window?.setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT)
    )
    adDialog?.window?.setLayout(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )


    adDialog?.show()
}
// Only dismisses when the context is an Activity that is not finishing
fun dismissAdDialogAd(context: Context) {
    if (adDialog != null) {
        // Skipping dismissal for a finishing activity, or for a non-Activity context, leaves the
        // dialog open.
        if (context is Activity && !context.isFinishing) {
            adDialog?.dismiss()
        }
    }
}
/**
 * The event is logged under key with one "value" parameter, and nothing is logged while the
 * analytics instance is null.
 */
fun sendEvents(key:String,value:String){
    val bundle = Bundle()
    bundle.putString("value",value)
    SplashActivity.firebaseAnalytics?.logEvent(key,bundle)
}
fun Activity.loadInterApp(adValue: String, adId: String, showListener: () -> Unit){
    if(adValue=="on"){
        InterAdApp.loadInterstitialAd(this,adId){
            showListener()
        }
    }else{
        showListener()
    }
}
fun Activity.showInterApp(adValue: String, showListener: () -> Unit){
    if(adValue=="on"){
        InterAdApp.showInterExt(this){
            showListener()
        }
    }else{
        showListener()
    }
}
fun Activity.exitAppFun(){
    AlertDialog.Builder(this)
        .setTitle(R.string.ime_name)
        .setMessage(R.string.quit)
        .setPositiveButton(R.string.yes) { dialog, which -> finishAffinity()}
        .setNegativeButton(R.string.no, null)
        .show()
}
 fun Activity.feedbackFun(){
    try {
        val intent = Intent(Intent.ACTION_SENDTO)
        // The mailto scheme limits handlers to email apps; when none is installed, startActivity
        // throws and a toast is shown instead.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_link)))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ime_name))
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_mailing))
    }
}
fun Activity.shareFun(){
    val sendIntent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    val linkValue = "Let me Suggest you this Keyboard App\n \n" +
            "https://play.google.com/store/apps/details?id=com.ukrain.english.typing.keyboard.emoji.ukrain.language"
    sendIntent.putExtra(
        Intent.EXTRA_TEXT,
        linkValue
    )
    sendIntent.type = "text/plain"
    startActivity(Intent.createChooser(sendIntent, null))
}
