/*
 * Click handler for the home screen's two view-all labels: each click starts the article list
 * screen through the given fragment, and the by-views type also adds an Int sortByView extra of 1
 * to the intent.
 */
package app.article.home

import android.content.Intent
import android.view.View

import com.a2l.earticle.MainActivity
import com.a2l.earticle.ui.article.ArticlesActivity

// type 0 opens the article list, type 1 opens it sorted by views
class ArticlesNavigationListener(private val type: Int, private val fragment: HomeFragment, private val activity: MainActivity): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.startActivity(Intent(activity, ArticlesActivity::class.java))
            }

            1 -> {
                val intent = Intent(activity, ArticlesActivity::class.java)
                intent.putExtra("sortByView", 1)
                fragment.startActivity(intent)
            }

            else -> throw NullPointerException()
        }
    }
}
