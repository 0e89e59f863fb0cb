package app.author

import com.google.gson.annotations.SerializedName

/**
 * type names the network; url is a page URL, a snapchat user name or a whatsapp number. The same
 * keys are used when the list is kept in prefs.
 */
data class SocialLink(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
)
