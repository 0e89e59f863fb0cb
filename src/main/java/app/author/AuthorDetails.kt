package app.author

import com.google.gson.annotations.SerializedName

/**
 * about is HTML and avatar a full image URL. socialLinks come in the order facebook, twitter,
 * instagram, snapchat, whatsapp, linkedin.
 */
data class AuthorDetails(
    @SerializedName("name")
    val name: String,
    @SerializedName("about")
    val about: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("social_links")
    val socialLinks: List<SocialLink>
)
