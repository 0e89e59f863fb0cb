/*
 * Shows a contact screen whose buttons open the author's social profiles and whose form sends a
 * message. On view creation it reads social links cached in Prefs as a JSON array. If that cache
 * is empty, it asks AuthorViewModel to load the author and observes the result through
 * SocialLinksObserver; otherwise updateSocialLinks copies each link's url into a per-network field
 * that onClick reads. A network button launches a view intent aimed at that network's app and
 * falls back to an untargeted intent or a log line. The send button validates the form and
 * subscribes to a sendMessage request whose consumers report to ContactViewModel, whose resultData
 * is observed by ContactFormObserver.
 */
package app.contact

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.adapter.exception.ExceptionProcessor
import app.author.SocialLink
import app.author.viewmodel.AuthorViewModel
import app.message.MsgRequest
import common.android.util.ext.createProgressDialog
import com.a2l.earticle.MainActivity
import com.a2l.earticle.R
import com.google.gson.Gson
import com.google.gson.JsonArray
import app.prefs.Prefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContactFragment : Fragment(), View.OnClickListener {
    /**
     * Public field so Java callers can read it directly; entries keep their JSON order because
     * updateSocialLinks reads them by index.
     */
    @JvmField
    var socialLinks: MutableList<SocialLink> = arrayListOf()
    private var facebookUrl: String = ""
    private var instagramUrl: String = ""
    private var twitterUrl: String = ""
    private var snapchatUrl: String = ""
    private var whatsappNumber: String = ""
    private var linkedinUrl: String = ""
    /**
     * Built in onViewCreated from the hosting activity, so it is uninitialized before the view
     * exists.
     */
    lateinit var exceptionProcessor: ExceptionProcessor
    /**
     * Read by other classes only through the companion getProgressDialog; accessing it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var socialLinksViewModel: AuthorViewModel
    private lateinit var contactViewModel: ContactViewModel
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are scoped to this fragment and created here so they already exist when
        // onViewCreated observes them.
        socialLinksViewModel = ViewModelProvider(this)[AuthorViewModel::class.java]
        contactViewModel = ViewModelProvider(this)[ContactViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contact, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        val activity = (activity as MainActivity)
        exceptionProcessor = ExceptionProcessor(activity)
        progressDialog = activity.createProgressDialog()

        view.findViewById<ImageView>(R.id.btnFb).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btnTwitter).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btnInsta).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btnSnap).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btnLinked).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.btnWhatsApp).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnSend).setOnClickListener(this)

        // Use the cached social links if present, otherwise load them
        val gson = Gson()
        // The "[]" default makes a missing cache parse to an empty array, so the loop below adds
        // nothing and the load branch is taken.
        val json = Prefs.getString("socialLinks", "[]")
        val links = gson.fromJson(json, JsonArray::class.java)

        for(i in 0 until links.size()) {
            // Each element is serialized back to a string and parsed again as a SocialLink.
            val linkJson = Gson().fromJson(links.get(i).toString(), SocialLink::class.java)
            socialLinks.add(linkJson)
        }

        if(socialLinks.isEmpty()) {
            socialLinksViewModel.loadAuthor()
            socialLinksViewModel
                .authorLiveData
                .observe(viewLifecycleOwner, SocialLinksObserver(this))
        } else updateSocialLinks()

        // Observed with the view lifecycle owner, so updates stop reaching this observer once the
        // view is destroyed.
        contactViewModel.resultData.observe(
            viewLifecycleOwner,
            ContactFormObserver(this)
        )
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btnFb -> {
                val target = this.facebookUrl;
                val segments = target.split(".com");
                var slug = "";
                if(segments.size > 1)
                    slug = segments[1];
                val uri = "fb://page$slug";
                try {
                    val activity: FragmentActivity = requireActivity()
                    // getPackageInfo throws when the Facebook app is not installed; the catch
                    // below then opens facebookUrl with whatever handles the plain link.
                    val applicationInfo = activity.packageManager.getPackageInfo("com.facebook.katana", 0);
                    // Newer Facebook app versions open the page through the facewebmodal scheme
                    if (applicationInfo.versionCode >= 3002850) {
                        startActivity(
                            Intent(Intent.ACTION_VIEW,
                                Uri.parse("fb://facewebmodal/f?href=" + facebookUrl))
                        );
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                    }
                } catch (_: Exception) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
                }
            }
            R.id.btnInsta -> {
                val instagram = Intent(Intent.ACTION_VIEW, Uri.parse(this.instagramUrl));
                // setPackage limits the intent to the Instagram app; if that app is missing,
                // startActivity throws ActivityNotFoundException and the untargeted intent is sent
                // instead.
                instagram.setPackage("com.instagram.android");
                try {
                    startActivity(instagram);
                } catch (ex: ActivityNotFoundException) {
                    startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(this.instagramUrl)
                    ));
                }
            }
            R.id.btnLinked -> {
                val linkedin = Intent(Intent.ACTION_VIEW,
                    Uri.parse(this.linkedinUrl));
                // Same pattern as Instagram: try the LinkedIn app first, and fall back to any
                // handler for the URL.
                linkedin.setPackage("com.linkedin.android");
                try {
                    startActivity(linkedin);
                } catch (ex: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(this.linkedinUrl)
                        )
                    );
                }
            }
            R.id.btnSend -> {
                // Fields are checked in the order email, name, message, and each later check
                // requires valid, so only the first failing field gets an error and focus. For
                // example, with both email and name empty, only the email field is marked.
                var valid = true
                val edEmail = requireView().findViewById<EditText>(R.id.edEmail)
                if(edEmail.text.isEmpty()) {
                    valid = false
                    edEmail.error = getString(R.string.email_required)
                    edEmail.requestFocus()
                } else if(!android.util.Patterns.EMAIL_ADDRESS.matcher(edEmail.text.toString())
                        .matches()) {
                    valid = false
                    edEmail.error = getString(R.string.email_invalid)
                    edEmail.requestFocus()
                }

                val edName = requireView().findViewById<EditText>(R.id.edName)
                if(valid && edName.text.isEmpty()) {
                    valid = false
                    edName.error = getString(R.string.name_required)
                    edName.requestFocus()
                }

                val edMessage = requireView().findViewById<EditText>(R.id.edMessage)
                if(valid && edMessage.text.isEmpty()) {
                    valid = false
                    edMessage.error = getString(R.string.msg_required)
                    edMessage.requestFocus()
                }

                if(!valid) return

                val name = requireView().findViewById<EditText>(R.id.edName).text.toString()
                val email = requireView().findViewById<EditText>(R.id.edEmail).text.toString()
                val msg = requireView().findViewById<EditText>(R.id.edMessage).text.toString()
                // If apiClient is null, request is null, every chained call is skipped, and
                // nothing is sent or shown.
                val request = contactViewModel.apiHolder.api.apiClient?.sendMessage(
                    MsgRequest(name, email, msg)
                )?.map(ContactResponseMapper())
                // The request runs on the IO scheduler and its results are delivered on the main
                // thread. doOnSubscribe fires the loading consumer before the call starts, and the
                // success and error consumers then report the outcome to the view model.
                request?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnSubscribe(ContactLoadingConsumer(contactViewModel))
                    ?.subscribe(
                        ContactSuccessConsumer(
                            contactViewModel
                        ),
                        ContactErrorConsumer(
                            contactViewModel
                        )
                    )?.also {
                        // The Disposable is stored in the view model's disposables and not in the
                        // fragment, so its lifetime follows the view model.
                        contactViewModel.disposables.add(it)
                    }
            }
            R.id.btnSnap -> {
                // snapchatUrl is treated as a username and appended to the add URL. There is no
                // browser fallback; a missing app only produces a log line.
                val snapChat = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://snapchat.com/add/" + this.snapchatUrl));
                snapChat.setPackage("com.snapchat.android");
                try {
                    startActivity(snapChat);
                } catch (ex: ActivityNotFoundException) {
                    Log.e("snapchat", "snapchat is not installed in this device");
                }
            }
            R.id.btnTwitter -> {
                val twitter = Intent(Intent.ACTION_VIEW, Uri.parse(this.twitterUrl));
                twitter.setPackage("com.twitter.android");
                try {
                    startActivity(twitter);
                } catch (ex: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(this.twitterUrl)
                        ));
                }
            }
            R.id.btnWhatsApp -> {
                try {
                    val whatsApp = Intent(Intent.ACTION_MAIN);
                    whatsApp.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation");
                    whatsApp.putExtra(
                        "jid",
                        PhoneNumberUtils.stripSeparators(this.whatsappNumber) + "@s.whatsapp.net",
                    );
                    startActivity(whatsApp);
                } catch (ex: ActivityNotFoundException) {
                    Log.e("WhatsApp", "WhatsApp is not installed in this device");
                }
            }
            else -> {

            }
        }
    }

    // Each link is expected at a fixed position in the list
    fun updateSocialLinks() {
        // Each field is set only when the entry at its expected index has the matching type. For a
        // list [facebook, instagram], index 1 is not "twitter", so twitterUrl keeps its previous
        // value, and the instagram entry is never read because instagram is only checked at index
        // 2.
        if(socialLinks.size > 0 && socialLinks[0].type.equals("facebook"))
            facebookUrl = socialLinks[0].url

        if(socialLinks.size > 1 && socialLinks[1].type.equals("twitter"))
            twitterUrl = socialLinks[1].url

        if(socialLinks.size > 2 && socialLinks[2].type.equals("instagram"))
            instagramUrl = socialLinks[2].url

        if(socialLinks.size > 3 && socialLinks[3].type.equals("snapchat"))
            snapchatUrl = socialLinks[3].url

        if(socialLinks.size > 4 && socialLinks[4].type.equals("whatsapp"))
            whatsappNumber = socialLinks[4].url

        if(socialLinks.size > 5 && socialLinks[5].type.equals("linkedin"))
            linkedinUrl = socialLinks[5].url
    }

    /**
     * Returns null before the view is created or after it is destroyed, because the fragment's
     * view is null then.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        @JvmStatic
        fun getProgressDialog(contactFragment: ContactFragment): ProgressDialog {
            return contactFragment.progressDialog
        }
    }
}
