/*
 * Shows the author profile and a button that leads to the contact screen. The view model is
 * obtained in onAttach, so it already exists when onViewCreated starts the author load and
 * attaches AuthorObserver with this fragment. exceptionProcessor and progressDialog are both set
 * before that observer is attached. The contact button swaps in ContactFragment through
 * MainActivity and then marks the contact drawer entry as selected.
 */
package app.author.viewmodel

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ViewIds
import app.adapter.exception.ExceptionProcessor
import app.contact.ContactFragment
import com.a2l.earticle.MainActivity
import com.a2l.earticle.R
import common.android.util.ext.createProgressDialog
import app.author.viewmodel.AuthorViewModel as ProfileViewModel

class ProfileFragment : Fragment() {
    lateinit var viewModel: ProfileViewModel
    lateinit var exceptionProcessor: ExceptionProcessor
    lateinit var progressDialog: ProgressDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to this fragment, so it and its data outlive a recreated view while the fragment
        // stays.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as MainActivity
        exceptionProcessor = ExceptionProcessor(activity)
        progressDialog = activity.createProgressDialog()

        // The load starts before observing; if a value is already set, LiveData delivers it once
        // the observer attaches.
        viewModel.loadAuthor()
        viewModel.authorLiveData.observe(viewLifecycleOwner, AuthorObserver(this))
        requireView().findViewById<Button>(ViewIds.btnContact).setOnClickListener(ContactClickListener(activity))
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the fragment and uses only the
     * activity passed in.
     */
    class ContactClickListener(private val activity: MainActivity) : View.OnClickListener {
        override fun onClick(view: View?) {
            MainActivity.replaceFragment(activity, ContactFragment(), null, null, null, null, 30)
            // Highlights the contact entry after ContactFragment has been loaded, leaving the drawer as it is.
            activity.selectNavItem(activity.findViewById<LinearLayout>(ViewIds.layoutContact), false)
        }
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmStatic
        fun getProgressDialog(fragment: ProfileFragment): ProgressDialog = fragment.progressDialog
    }
}
