package app.author

import com.google.gson.annotations.SerializedName

/**
 * Author reply; Gson fills these by the SerializedName keys.
 */
data class AuthorResult(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: AuthorDetails,
    @SerializedName("message")
    val message: String
)
