/*
 * Decides on each app launch whether to ask the user to rate the app, keeping a launch counter, a
 * first-launch timestamp and an opt-out flag in the private "appRater" preferences. appLaunched
 * updates the counter and shows a dialog once both thresholds are met. The dialog's buttons either
 * reset the counter and date, or open the app's store page and set the opt-out flag.
 */
package com.selrirel.ukrainkeyboard.models;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.selrirel.ukrainkeyboard.R;

public class RateAppUtil {

    private static final String APP_TITLE = "Ukrain Keyboard";// App Name
    private static final int DAYS_UNTIL_PROMPT = 2;
    private static final int LAUNCHES_UNTIL_PROMPT = 2;

    private Context mContext;

    public RateAppUtil(Context context) {
        mContext = context;
    }

    /**
     * Call once per launch. With the constants, the first call stores count 1 and the current
     * time; a call at count 2 made at least 172,800,000 ms (2 days) after that time shows the
     * dialog.
     */
    public void appLaunched() {
        SharedPreferences prefs = mContext.getSharedPreferences("appRater", Context.MODE_PRIVATE);
        // Once the user has chosen Rate, nothing is counted or shown again.
        if (prefs.getBoolean("dontShowAgain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launchCount", 0) + 1;
        editor.putLong("launchCount", launch_count);

        // Get date of first launch
        long date_firstLaunch = prefs.getLong("dateFirstLaunch", 0);
        // Zero means no first launch is recorded yet, including after "Remind me later" resets it.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("dateFirstLaunch", date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(editor);
            }
        }

        // Commits the count and date; the dialog's buttons write later through the same editor.
        editor.apply();
    }

    private void showRateDialog(final SharedPreferences.Editor editor) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(APP_TITLE);
        builder.setMessage("If you enjoy using " + APP_TITLE +
                ", please take a moment to rate it. Thanks for your support!");

        builder.setPositiveButton("Remind me later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Zeroing both values restarts the wait, so the next launch becomes the new first
                // launch.
                editor.putLong("launchCount", 0);
                editor.putLong("dateFirstLaunch", 0);
                editor.apply();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Rate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + mContext.getPackageName())));
                editor.putBoolean("dontShowAgain", true);
                editor.apply();
            }
        });

        builder.show();
    }

}
