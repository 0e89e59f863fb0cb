/*
 * Shows categories in a two-column grid, loads them page by page, and opens the article list for a
 * tapped category. onViewCreated asks the view model for the first page and hands results to
 * CategoriesObserver, then a scroll listener asks for the next page once the list nears its end.
 * currentPage, totalPages and isLoading are the paging state that the listener reads, and
 * isLoading stops a second request while one is pending.
 */
package app.category

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.exception.ExceptionProcessor
import app.article.Category
import app.ui.adapter.CategoryAdapter

import com.a2l.earticle.MainActivity
import com.a2l.earticle.R
import com.a2l.earticle.ui.article.ArticlesActivity
import common.android.util.ext.createProgressDialog

class CategoriesFragment : Fragment() {

    @JvmField
    var adapter: CategoryAdapter? = null

    private var viewModel: CategoriesViewModel? = null
    @JvmField
    var exceptionProcessor: ExceptionProcessor? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Because totalPages starts at 0, no extra page is asked for until it is raised above
     * currentPage.
     */
    @JvmField
    var currentPage = 1
    @JvmField
    var totalPages = 0

    @JvmField
    var isLoading: Boolean = false

    /**
     * The adapter keeps this same list, so new pages must be added to it in place.
     */
    @JvmField
    var categories: MutableList<Category> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel = ViewModelProvider(this).get(CategoriesViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as MainActivity
        exceptionProcessor = ExceptionProcessor(activity)
        progressDialog = activity.createProgressDialog()

        // Loading before observing still works, because a LiveData observer receives the latest
        // value once its owner is active.
        viewModel!!.loadCategories(currentPage)
        viewModel!!.categoriesData.observe(viewLifecycleOwner, CategoriesObserver(this))
        isLoading = true

        requireView().findViewById<RecyclerView>(app.base.ViewIds.rvCategories).apply {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = CategoryAdapter(categories) { category -> openCategory(category) }
            // The qualified receiver sets the fragment's field, not the RecyclerView's own adapter
            // property.
            this@CategoriesFragment.adapter = this.adapter as CategoryAdapter
        }

        requireView().findViewById<RecyclerView>(app.base.ViewIds.rvCategories).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as GridLayoutManager

                // Load the next page once the last visible item is near the end of the list
                if (!isLoading) {
                    if (currentPage < totalPages) {
                        val itemCount = lm.itemCount
                        val lastPosition = lm.findLastVisibleItemPosition()
                        // Example: with 20 items, a last visible position of 18 gives 20 <= 20 and
                        // loads the next page; at 17 it gives 20 <= 19 and waits.
                        if (itemCount <= lastPosition + 2) {
                            isLoading = true
                            // currentPage moves on when the page arrives, so a failed one is asked
                            // for again.
                            viewModel!!.loadCategories(currentPage + 1)
                        }
                    }
                }
            }
        })
    }

    private fun openCategory(category: Category) {
        val intent = Intent(requireActivity(), ArticlesActivity::class.java)
        intent.putExtra("categoryUuid", category.uuid)
        startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun getProgressDialog(fragment: CategoriesFragment): ProgressDialog = fragment.progressDialog!!
    }
}
