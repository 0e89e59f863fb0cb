/*
 * Shows the favourite articles in a paged list. When the view is created, the ids stored as a JSON
 * array in Prefs fill favouriteIds, and the same JSON goes to the view model for page 1; the
 * scroll listener asks for later pages. The list fields are public so ArticlesStateObserver and
 * FavouriteRemoveListener, which both receive this fragment, can change them, and
 * adapter.notifyDataSetChanged makes the edits show. A row tap opens the detail screen, and the
 * second row callback asks whether to remove that favourite.
 */
package app.article.list

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewIds
import app.ui.adapter.ArticleAdapter
import app.adapter.exception.ExceptionProcessor
import app.article3.ArticleData
import com.a2l.earticle.MainActivity
import com.a2l.earticle.R
import com.a2l.earticle.ui.article.ArticleDetailActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import app.prefs.Prefs
import common.android.util.ext.createProgressDialog
import common.android.util.ext.showAlertDialog
import app.article.list.ArticlesViewModel as FavouriteViewModel

class FavouritesFragment : Fragment() {

    private lateinit var viewModel: FavouriteViewModel
    @JvmField
    var articles = mutableListOf<ArticleData>()
    /**
     * Kept in the order stored in Prefs, and also passed to the detail screen as its article list.
     */
    val favouriteIds = mutableListOf<String>()
    @JvmField
    var adapter: ArticleAdapter? = null

    lateinit var helper: ExceptionProcessor
    lateinit var progressDialog: ProgressDialog

    /**
     * The last page fetched; the scroll listener asks only for page + 1, and only while page is
     * below pageCount.
     */
    @JvmField
    var page = 1
    @JvmField
    var pageCount = 0
    /**
     * The whole id array as JSON, sent unchanged with every page request.
     */
    private var articleListJson = ""

    /**
     * Set before each request so that repeated scroll events can't start a second one.
     */
    @JvmField
    var loading = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(FavouriteViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_favourites, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as MainActivity
        helper = ExceptionProcessor(activity)
        progressDialog = activity.createProgressDialog()

        // A missing key yields "[]", so favouriteIds ends up empty.
        val array = Gson().fromJson(Prefs.getString("favouriteArticles", "[]"), JsonArray::class.java)
        // A recreated view starts again from the stored ids and page 1.
        favouriteIds.clear()
        page = 1
        for (i in 0 until array.size()) {
            val uauthor = array.get(i).asString
            favouriteIds.add(uauthor)
        }
        articleListJson = array.toString()
        viewModel.fetchArticles(articleListJson, page)
        // Tied to the view lifecycle, so observing stops when the view is destroyed.
        viewModel.articles.observe(viewLifecycleOwner, ArticlesStateObserver(this))
        loading = true

        requireView().findViewById<RecyclerView>(ViewIds.rvFavouriteArticles).run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = ArticleAdapter(articles,
                { article -> openArticle(article) },
                { article -> confirmClearFavourite(article.uuid) }
            ).also { this@FavouritesFragment.adapter = it }
        }
        // Requests the next page once the list is scrolled near its end
        requireView().findViewById<RecyclerView>(ViewIds.rvFavouriteArticles).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (recyclerView.layoutManager as LinearLayoutManager).run {
                    // For example, itemCount 20 with last visible position 18 gives 20 <= 20, so
                    // page + 1 is fetched; with position 17 it gives 20 <= 19 and nothing happens.
                    if (loading == false && page < pageCount && itemCount <= findLastVisibleItemPosition() + 2) {
                        loading = true
                        // page moves on when the page arrives, so a failed one is asked for again.
                        viewModel.fetchArticles(articleListJson, page + 1)
                    }
                }
            }
        })
    }

    private fun openArticle(article: ArticleData) {
        startActivity(Intent(activity, ArticleDetailActivity::class.java).apply{
            putExtra("articleUuid", article.uuid)
            // mutableListOf builds an ArrayList on the JVM, which is why this cast succeeds.
            putStringArrayListExtra("articleList", favouriteIds as ArrayList<String>)
        })
    }

    private fun confirmClearFavourite(favouriteUuid: String) {
        // The favourite is removed only when the OK button's FavouriteRemoveListener runs.
        requireActivity().showAlertDialog(getString(R.string.lbl_alert), getString(R.string.msg_clear_fav),
                R.string.lbl_ok, FavouriteRemoveListener(this, favouriteUuid),
                R.string.lbl_cancel, DismissDialogListener.INSTANCE).show()
    }

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmStatic
        fun getProgressDialog(fragment: FavouritesFragment): ProgressDialog = fragment.progressDialog
    }
}
