/*
 * Handles the OK button of the remove-favourite dialog: it drops the id and its articles from the
 * fragment's lists, then stores or clears what is left and refreshes the list.
 */
package app.article.list

import android.content.DialogInterface
import com.a2l.earticle.MainActivity
import com.google.gson.Gson
import app.prefs.Prefs

class FavouriteRemoveListener(private val fragment: FavouritesFragment, private val favouriteUuid: String) : DialogInterface.OnClickListener {
    override fun onClick(view: DialogInterface?, which: Int) {
        try {
            if (fragment.favouriteIds.contains(favouriteUuid)) {
                fragment.favouriteIds.remove(favouriteUuid)
                fragment.articles.removeAll { it.uuid == favouriteUuid }
            }
            if (fragment.favouriteIds.isEmpty()) {
                (fragment.activity as MainActivity).clearFavourites()
            } else {
                // Saved under the key FavouritesFragment reads its ids from when its view is
                // created.
                Prefs.putString("favouriteArticles", Gson().toJson(fragment.favouriteIds))
            }
            fragment.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
