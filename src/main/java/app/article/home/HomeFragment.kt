/*
 * Home screen fragment that shows two article rows and a banner, and lets the user mark articles
 * as favourites. onAttach gets the view model, onViewCreated builds both adapters over this
 * fragment's own lists, and onResume starts the home data request, so viewModel must be set before
 * onResume runs. The request's Rx observers report to the view model, while HomeDataObserver
 * receives its resultLiveData. Favourites are one list of uuids shared by both adapters and kept
 * in Prefs as a JSON array, so a toggle in either row redraws both and survives restarts.
 */
package app.article.home

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.RecentArticleAdapter
import app.ui.adapter.TopViewsAdapter
import app.home.model.RecentArticle
import app.home.model.TopViewsArticle
import app.adapter.exception.ExceptionProcessor

import com.a2l.earticle.MainActivity
import com.a2l.earticle.R
import com.a2l.earticle.ui.article.ArticleDetailActivity
import com.google.gson.Gson
import com.google.gson.JsonArray
import common.android.util.ext.createProgressDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeFragment : Fragment() {

    private lateinit var viewModel: HomeViewModel
    lateinit var exceptionProcessor: ExceptionProcessor
    private lateinit var progressDialog: ProgressDialog

    /**
     * Kept so toggleFavourite can redraw both rows; they stay null until onViewCreated sets them.
     */
    @JvmField
    var recentAdapter: RecentArticleAdapter? = null
    @JvmField
    var topAdapter: TopViewsAdapter? = null

    /**
     * Both adapters hold these exact list objects, so changes must be made in place: assigning a
     * new list here leaves the adapter drawing the old one.
     */
    @JvmField
    var recentArticlesList: MutableList<RecentArticle> = mutableListOf()
    @JvmField
    var topViewsArticlesList: MutableList<TopViewsArticle> = mutableListOf()
    /**
     * The whole id list goes to the detail screen with the chosen uuid; the casts in the open
     * methods need these to stay the ArrayList that mutableListOf creates.
     */
    @JvmField
    var recentArticleIds: MutableList<String> = mutableListOf()
    @JvmField
    var topArticleIds: MutableList<String> = mutableListOf()
    private var favouriteArticles: MutableList<String> = mutableListOf()
    /**
     * While this is empty, a banner click does nothing.
     */
    @JvmField
    var bannerUrl: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so its disposables and live data outlast a destroyed and
        // rebuilt view.
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // If apiClient is null the whole chain is null and no request is made; otherwise the call
        // and the mapping run on the io pool, both result callbacks run on the main thread, and
        // LoadingObserver runs when the subscription starts.
        val disposable = viewModel.stateHolder.store.apiClient?.homeData()
            ?.map(ResponseMapper.instance)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe(LoadingObserver(viewModel))
            ?.subscribe(SuccessObserver(viewModel), ErrorObserver(viewModel))
        // Every resume starts a new request and stores it in the view model's collection; nothing
        // here disposes it.
        if (disposable != null) {
            viewModel.disposables.add(disposable)
        }

        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        // The view's one observer stays across resumes, so each result is handled once.
        if (!viewModel.resultLiveData.hasObservers()) {
            viewModel.resultLiveData.observe(viewLifecycleOwner, HomeDataObserver(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as MainActivity
        exceptionProcessor = ExceptionProcessor(activity)
        progressDialog = activity.createProgressDialog()

        // With nothing saved, the "[]" default parses to an empty array; asString needs each
        // element to be a JSON string, which is what toggleFavourite writes.
        val favouriteArticlesString = app.prefs.Prefs.getString("favouriteArticles", "[]")
        val jsonArray = Gson().fromJson(favouriteArticlesString, JsonArray::class.java)
        for (item in jsonArray) {
            favouriteArticles.add(item.asString)
        }

        requireView().findViewById<RecyclerView>(app.base.ViewIds.rvRecentArticles).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = RecentArticleAdapter(
                recentArticlesList,
                favouriteArticles,
                { article -> openRecentArticle(article) },
                { article -> toggleFavourite(article.uuid) }
            )
            recentAdapter = adapter as RecentArticleAdapter
        }

        requireView().findViewById<RecyclerView>(app.base.ViewIds.rvMostWatchArticles).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = TopViewsAdapter(
                topViewsArticlesList,
                favouriteArticles,
                { article -> openTopArticle(article) },
                { article -> toggleFavourite(article.uuid) }
            )
            topAdapter = adapter as TopViewsAdapter

        }

        requireView().findViewById<TextView>(app.base.ViewIds.tvViewAll)
            .setOnClickListener(ArticlesNavigationListener(0, this, activity))
        requireView().findViewById<TextView>(app.base.ViewIds.tvViewAllMostWatch)
            .setOnClickListener(ArticlesNavigationListener(1, this, activity))
        requireView().findViewById<ImageView>(app.base.ViewIds.ivBanner).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (bannerUrl != "") {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(bannerUrl)
                    startActivity(i)
                }
            }
        })
    }

    private fun toggleFavourite(uuid: String) {
        // Example: with favourites [a, b], toggling a leaves [b] and saves ["b"]; toggling c then
        // gives [b, c].
        if (favouriteArticles.contains(uuid)) {
            favouriteArticles.remove(uuid)
        } else {
            favouriteArticles.add(uuid)
        }
        // The whole list is rewritten under the key onViewCreated reads, and then both rows
        // redraw, since either of them may show the same uuid.
        app.prefs.Prefs.putString("favouriteArticles", Gson().toJson(favouriteArticles))
        topAdapter?.notifyDataSetChanged()
        recentAdapter?.notifyDataSetChanged()
    }

    private fun openTopArticle(article: TopViewsArticle) {
        val intent = Intent(requireActivity(), ArticleDetailActivity::class.java)
        intent.putExtra("articleUuid", article.uuid)
        intent.putStringArrayListExtra("articleList", topArticleIds as ArrayList<String>)
        startActivity(intent)
    }

    private fun openRecentArticle(article: RecentArticle) {
        val intent = Intent(requireActivity(), ArticleDetailActivity::class.java)
        intent.putExtra("articleUuid", article.uuid)
        intent.putStringArrayListExtra("articleList", recentArticleIds as ArrayList<String>)
        startActivity(intent)
    }

    /**
     * Returns null before the view exists and after it is destroyed.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        // Exposes the private dialog; calling this before onViewCreated throws, because the
        // lateinit field is still unset.
        @JvmStatic
        fun getProgressDialog(fragment: HomeFragment): ProgressDialog = fragment.progressDialog
    }
}
