/*
 * Holds the ad settings Gson reads from one remote JSON object, with one RemoteAdDetails for each
 * key named in @SerializedName. Every field defaults to a new RemoteAdDetails, so
 * RemoteAdSettings() is a complete default.
 */
package com.selrirel.ukrainkeyboard.ads

import com.google.gson.annotations.SerializedName

data class RemoteAdSettings(
    @SerializedName("app_inter_id")
    val app_inter_id: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("theme_inter")
    val theme_inter: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("banner_ad_id")
    val banner_ad_id: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("banner_dash_ad")
    val banner_dash_ad: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splash_inter")
    val splash_inter: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splash_inter_id")
    val splash_inter_id: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("all_inter")
    val all_inter: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("settings_inter")
    val settings_inter: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("test_inter")
    val test_inter: RemoteAdDetails = RemoteAdDetails()
) {
    /**
     * Only app_inter_id is printed, so logging this object hides the other eight entries.
     */
    override fun toString(): String {
        return app_inter_id.toString()
    }
}
