/*
 * One remote ad setting, read by Gson from the key value, default off.
 */
package com.selrirel.ukrainkeyboard.ads

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value")
    var value: String = "off"
)
