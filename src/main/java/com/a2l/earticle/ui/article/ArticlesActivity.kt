/*
 * Shows a paged, searchable and filterable article list and lets the user mark favourites.
 * onCreate restores favourite uuids from Prefs, takes an optional category and sort position from
 * the launching intent, starts a category fetch through RxJava and asks ArticleViewModel for page
 * 1. Results arrive through ArticleListObserver and CategoriesObserver, which are handed this
 * activity. The public fields hold the shared filter and paging state that loadArticles, the
 * scroll listener and the bottom-sheet filter dialog all read. isLoading guards against requesting
 * overlapping pages.
 */
package com.a2l.earticle.ui.article

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.a2l.earticle.R
import com.google.gson.Gson
import com.google.gson.JsonArray

import app.base.ViewIds
import app.article.detail.ArticleViewModel
import app.article.detail.ArticleListObserver
import app.article.detail.CategoriesObserver
import app.article.detail.DismissClickListener
import app.article.detail.FilterApplyClickListener
import app.article.detail.SortOrderChangeListener
import app.category.CategoriesViewModel as CategoryViewModel
import app.category.CategoryResponseMapper
import app.category.ErrorConsumer
import app.category.LoadingConsumer
import app.category.SuccessConsumer
import app.ui.adapter.ArticleListAdapter
import app.adapter.CustomArrayAdapter
import app.adapter.exception.ExceptionProcessor
import app.article.Category
import app.article3.ArticleData

import app.prefs.Prefs

import common.android.util.ext.createProgressDialog

import java.util.Calendar

class ArticlesActivity : AppCompatActivity() {
    lateinit var articleViewModel: ArticleViewModel
    lateinit var exceptionProcessor: ExceptionProcessor
    lateinit var progressDialog: ProgressDialog
    /**
     * The same list instance is handed to ArticleListAdapter, so changes to it show in the adapter
     * after a notify call.
     */
    @JvmField
    var articles = mutableListOf<ArticleData>()
    /**
     * Rebuilt from articles on every item click and sent to the detail screen as the ordered list
     * of uuids.
     */
    var articleUuids = mutableListOf<String>()
    /**
     * Shared with the adapter, which reads it to mark favourites; the toggle callback changes it
     * and writes it back to Prefs.
     */
    var favouriteUuids = mutableListOf<String>()
    /**
     * Page counter starting at 1; the scroll listener asks for currentPage + 1 and never advances
     * this field itself.
     */
    @JvmField
    var currentPage = 1
    /**
     * While this stays 0, currentPage < totalPage is false, so scrolling requests no further
     * pages.
     */
    @JvmField
    var totalPage = 0
    @JvmField
    var isLoading = false
    var searchTitle = ""
    @JvmField
    var categoryUuid = ""
    @JvmField
    var mediaFile = "2"
    @JvmField
    var publishYear = ""
    /**
     * Always one of sortByOptions; sortByPosition is its index in that list and its spinner
     * position in the dialog.
     */
    @JvmField
    var sortBy = "publish_date"
    @JvmField
    var orderBy = "desc"
    @JvmField
    var publishYearPosition = 0
    @JvmField
    var categoryPosition = 0
    @JvmField
    var mediaFilePosition = 0
    @JvmField
    var sortByPosition = 0
    @JvmField
    var isRefreshing = false
    @JvmField
    var articleAdapter: ArticleListAdapter? = null


    @JvmField
    var publishYears = mutableListOf<String>()
    @JvmField
    var categories = mutableListOf<Category>()
    @JvmField
    var categoryNames = mutableListOf<String>()
    @JvmField
    var audioFileOptions = mutableListOf<String>()
    @JvmField
    var sortByOptions = mutableListOf<String>()

    lateinit var categoryViewModel: CategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_articles)

        sortByOptions.add("publish_date")
        sortByOptions.add("view_counts")
        sortByOptions.add("avg_rating")

        // Position 0 is the "all" entry, so mediaFilePosition 0 selects it in the dialog's audio
        // spinner.
        audioFileOptions.add(getString(R.string.lbl_all))
        audioFileOptions.add(getString(R.string.lbl_yes))
        audioFileOptions.add(getString(R.string.lbl_no))

        // Favourite article uuids are stored as a JSON array
        val gson = Gson()
        // The default "[]" parses to an empty array when nothing has been stored yet; each element
        // must be a JSON string for asString.
        val json = Prefs.getString("favouriteArticles", "[]")
        val jsonArray: JsonArray = gson.fromJson(json, JsonArray::class.java)
        for (i in 0 until jsonArray.size()) {
            val uuid = jsonArray.get(i).asString
            favouriteUuids.add(uuid)
        }

        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("categoryUuid")) {
                // The category from the intent replaces the empty default before the first
                // loadArticles call, so page 1 is already filtered.
                categoryUuid = bundle.getString("categoryUuid")!!
            }

            if (bundle.containsKey("sortByView")) {
                sortByPosition = bundle.getInt("sortByView")
                sortBy = sortByOptions[sortByPosition]
            }
        }



        exceptionProcessor = ExceptionProcessor(this)
        progressDialog = this.createProgressDialog()


        categoryViewModel =
            ViewModelProvider(this).get(CategoryViewModel::class.java)
        // Fetches and maps categories on the io scheduler and delivers results on the main thread
        // to the consumers, which update categoryViewModel. The subscription is kept in its
        // disposables. If apiClient is null, the safe calls skip the whole chain and no fetch is
        // made.
        categoryViewModel.apiHolder.api.apiClient?.fetchCategories()?.map(CategoryResponseMapper.INSTANCE)
            ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            ?.doOnSubscribe(LoadingConsumer(categoryViewModel))
            ?.subscribe(SuccessConsumer(categoryViewModel), ErrorConsumer(categoryViewModel))
            ?.let(categoryViewModel.disposables::add)

        // The dialog's category spinner reads categoryNames, which this activity never fills
        // itself.
        categoryViewModel.categoriesData.observe(this, CategoriesObserver(this))



        articleViewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)
        // Starts the page-1 request before the observer is attached; LiveData still delivers its
        // latest value to an observer that attaches later.
        loadArticles(currentPage)
        articleViewModel.listLiveData.observe(this, ArticleListObserver(this))
        isLoading = true

        findViewById<ImageButton>(ViewIds.ibBack)
            .setOnClickListener {
                onBackPressed()
            }

        findViewById<Button>(ViewIds.btnFilter)
            .setOnClickListener {
                showFilterDialog(this)
            }


        val rvArticles: RecyclerView = findViewById<RecyclerView>(ViewIds.rvArticles)
        val layoutManager = LinearLayoutManager(this)
        rvArticles.layoutManager = layoutManager
        articleAdapter = ArticleListAdapter(
            articles,
            favouriteUuids,
            {
                // Clearing first keeps articleUuids equal to articles, in the same order, each
                // time an item is opened.
                if (articleUuids.isNotEmpty()) {
                    articleUuids.clear()
                }

                for (article in articles) {
                    articleUuids.add(article.uuid)
                }

                // Passes the full filter and paging state so the detail screen can run the same
                // query.
                val intent = Intent(this, ArticleDetailActivity::class.java)
                intent.putExtra("articleUuid", it.uuid)
                intent.putExtra("currentPage", currentPage)
                intent.putExtra("totalPage", totalPage)
                intent.putExtra("searchTitle", searchTitle)
                intent.putExtra("categoryUuid", categoryUuid)
                intent.putExtra("publishYear", publishYear)
                intent.putExtra("sortBy", sortBy)
                intent.putExtra("orderBy", orderBy)
                intent.putExtra("mediaFile", mediaFile)
                // The cast holds because Kotlin's mutableListOf creates a java.util.ArrayList.
                intent.putStringArrayListExtra("articleList", articleUuids as ArrayList<String>)
                startActivity(intent)
            },
            {
                // Toggles membership, then stores the whole list as a JSON array, the same format
                // onCreate parses.
                val id = it.uuid
                if (favouriteUuids.contains(id)) {
                    favouriteUuids.remove(id)
                } else {
                    favouriteUuids.add(id)
                }
                Prefs.putString(
                    "favouriteArticles",
                    Gson().toJson(favouriteUuids)
                )
                articleAdapter?.notifyDataSetChanged()
            }
        )
        rvArticles.adapter = articleAdapter

        findViewById<RecyclerView>(ViewIds.rvArticles)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    // With 20 items and position 18 last visible, 20 <= 18 + 2 holds and the next page is
                    // requested.
                    val totalItemCount = manager.itemCount
                    // Load the next page when the list is scrolled near its end
                    if (!isLoading && currentPage < totalPage
                        && totalItemCount <= (manager.findLastVisibleItemPosition() + 2)
                    ) {
                        // Set before the request so further scroll events that arrive before the
                        // page does cannot ask for it again.
                        isLoading = true
                        // currentPage moves on when the page arrives, so a failed one is asked for
                        // again.
                        loadArticles(currentPage + 1)
                    }
                }
            })



        findViewById<ImageView>(ViewIds.ibSearch)
            .setOnClickListener {
                isLoading = true
                // A new search always asks for page 1 with the current filters plus the typed
                // title.
                searchTitle = findViewById<EditText>(ViewIds.edSearch).text.toString()
                loadArticles(1)
            }
    }

    /**
     * Sends every current filter field with the page number; the result comes back through
     * listLiveData to ArticleListObserver.
     */
    fun loadArticles(page: Int) {
        articleViewModel.fetchList(
            page,
            searchTitle,
            categoryUuid,
            publishYear,
            sortBy,
            orderBy,
            mediaFile
        )
    }

    /**
     * Keyed by view id; null entries count as misses and are looked up again.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * A hit returns the stored view; a miss calls findViewById and stores its result.
     */
    fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }

    companion object {
        @JvmStatic
        fun getProgressDialog(activity: ArticlesActivity): ProgressDialog {
            return activity.progressDialog
        }

        @JvmStatic
        fun showFilterDialog(context: ArticlesActivity) {
            val dialogView =
                context.layoutInflater.inflate(R.layout.layout_bottom_sheet, null)
            val bottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(context, R.style.SheetDialog)
            bottomSheetDialog.setContentView(dialogView)

            // After the "all" label come the years from the current year down to 1950, so position
            // 1 is always the current year.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)

            // Rebuild the year list so reopening the dialog does not duplicate entries
            context.publishYears.clear()
            context.publishYears.add(context.getString(R.string.lbl_all))
            for (i in currentYear downTo 1950) {
                context.publishYears.add(i.toString())
            }

            dialogView.findViewById<Spinner>(ViewIds.spinnerPublishYear).adapter =
                CustomArrayAdapter(context, context.publishYears)
            dialogView.findViewById<Spinner>(ViewIds.spinnerCategory).adapter =
                CustomArrayAdapter(context, context.categoryNames)
            dialogView.findViewById<Spinner>(ViewIds.spinnerAudioFile).adapter =
                CustomArrayAdapter(context, context.audioFileOptions)

            // Restores earlier choices by position. Each position must fit its list; the category
            // list may still be empty if categories have not arrived.
            dialogView.findViewById<Spinner>(ViewIds.spinnerPublishYear)
                .setSelection(context.publishYearPosition)
            dialogView.findViewById<Spinner>(ViewIds.spinnerCategory)
                .setSelection(context.categoryPosition)
            dialogView.findViewById<Spinner>(ViewIds.spinnerAudioFile)
                .setSelection(context.mediaFilePosition)
            dialogView.findViewById<Spinner>(ViewIds.spinnerSortBy)
                .setSelection(context.sortByPosition)

            dialogView.findViewById<TextView>(ViewIds.tvCancel).setOnClickListener(
                DismissClickListener(
                    bottomSheetDialog
                )
            )

            // The checked button is set before the listener is attached, so restoring the saved
            // order does not trigger SortOrderChangeListener.
            val radioGroup = dialogView.findViewById<RadioGroup>(ViewIds.radioGroup)
            if (context.orderBy == "asc") {
                dialogView.findViewById<RadioButton>(ViewIds.btnAsc).isChecked = true
            } else {
                dialogView.findViewById<RadioButton>(ViewIds.btnDesc).isChecked = true
            }
            val onCheckedChangeListener = SortOrderChangeListener(context, dialogView)
            radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)

            // The apply listener receives the activity, the dialog view and the dialog, so it can
            // read the choices and close the sheet.
            dialogView.findViewById<Button>(ViewIds.btnApplyFilter).setOnClickListener(
                FilterApplyClickListener(
                    context,
                    dialogView, bottomSheetDialog
                )
            )
            bottomSheetDialog.show()
        }
    }
}
