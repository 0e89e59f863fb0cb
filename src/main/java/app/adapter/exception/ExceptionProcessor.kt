package app.adapter.exception

import android.app.Activity
import android.content.Context
import app.resource.model.ErrorResponse
import com.a2l.earticle.R
import com.google.gson.Gson
import common.android.util.ext.createAlertDialog
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

/**
 * Shows a failed request to the user in an alert on the given screen: the server's own message
 * for an HTTP error, a network message when the server could not be reached, otherwise the
 * throwable's message or the generic error text.
 */
class ExceptionProcessor(private val context: Context) {

    fun process(th: Throwable) {
        Timber.d(th, "Error")
        // A finishing activity has no window left to show a dialog in.
        if (context is Activity && context.isFinishing) return
        context.createAlertDialog("", messageFor(th)).show()
    }

    private fun messageFor(th: Throwable): String {
        return when (th) {
            is HttpException -> errorBodyMessage(th) ?: context.getString(R.string.msg_something_went_wrong)
            is IOException -> context.getString(R.string.msg_no_internet)
            else -> th.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.msg_something_went_wrong)
        }
    }

    /**
     * The "message" of the error body, or null when the body is missing, can't be read or is not
     * JSON of that shape.
     */
    private fun errorBodyMessage(th: HttpException): String? {
        return try {
            val body = th.response()?.errorBody()?.string() ?: return null
            Gson().fromJson(body, ErrorResponse::class.java)?.message?.takeIf { it.isNotBlank() }
        } catch (e: Exception) {
            null
        }
    }
}
