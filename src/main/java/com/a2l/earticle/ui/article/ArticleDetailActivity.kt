/*
 * Shows one article from a list handed in by the launching intent, and lets the reader step
 * through that list, play the article's audio, mark it as a favourite, rate it, download its file
 * and share its text. onCreate reads the list position and search filters from the intent, asks
 * ArticleViewModel for the detail, and observes three LiveData streams through observer classes
 * that are given this activity. @JvmField and @JvmStatic expose state such as currentIndex,
 * articleList, mediaUrl and fileUrl, and the companion helpers, as plain fields and static methods
 * to those observer, listener and task classes. One MediaPlayer plays audio, and its progress is
 * pushed to the seek bar by tasks posted on the activity's handler.
 */
package com.a2l.earticle.ui.article

import android.Manifest
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.adapter.exception.ExceptionProcessor
import app.article.detail.ArticleDetailObserver
import app.article.detail.ArticlePageObserver
import app.article.detail.ArticlePermissionListener
import app.article.detail.ArticleTaskRunnable
import app.article.detail.ArticleViewModel
import app.article.detail.DialogDismissTask
import app.article.detail.RateStatusObserver
import app.article.detail.RatingSubmitListener
import app.prefs.Prefs
import common.android.util.ext.createProgressDialog
import common.android.util.ext.showToast
import com.a2l.earticle.R
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.karumi.dexter.Dexter
import kotlinx.android.synthetic.main.activity_article_detail.*
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Timer

class ArticleDetailActivity : AppCompatActivity(), View.OnClickListener, View.OnTouchListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {

    private lateinit var exceptionProcessor: ExceptionProcessor
    private lateinit var progressDialog: ProgressDialog
    lateinit var viewModel: ArticleViewModel

    /**
     * Position of articleUuid within articleList; Previous and Next move it and fetch the matching
     * detail.
     */
    @JvmField
    var currentIndex: Int = 0
    var mediaDuration: Int = 0
    /**
     * When true, btnRate shows the already-rated toast instead of the rating dialog.
     */
    @JvmField
    var rated: Boolean = false
    @JvmField
    var ratingValue: Double = 0.0

    /**
     * currentPage and totalPage track which page of search results articleList came from; Next
     * asks for page currentPage + 1 once the last article is reached and pages remain.
     */
    @JvmField
    var currentPage: Int = 0
    @JvmField
    var totalPage: Int = 0
    @JvmField
    var articleUuid: String = ""

    /**
     * Search filters from the intent, passed unchanged to fetchList when Next loads another page.
     */
    var searchTitle: String = ""
    var categoryUuid: String = ""
    var publishYear: String = ""
    var sortBy: String = ""
    var orderBy: String = ""
    var mediaFile: String = ""

    @JvmField
    var articleList: MutableList<String> = mutableListOf()

    /**
     * fileUrl and mediaUrl hold the current article's download and audio locations; an empty
     * string means none, which btnSave and btnPlay answer with a toast.
     */
    @JvmField
    var fileUrl: String = ""
    @JvmField
    var mediaUrl: String = ""
    @JvmField
    var fileName: String = ""

    /**
     * One player serves every article; ivStop's reset returns it to the idle state so btnPlay can
     * set a new data source, and onDestroy releases it.
     */
    @JvmField
    var mediaPlayer = MediaPlayer()
    /**
     * Bound to the main thread's looper at construction; updateProgress posts its tasks here and
     * onDestroy removes them.
     */
    var handler = Handler()
    /**
     * Total length text such as "2:00", computed once when playback is prepared so each progress
     * tick only formats the current position.
     */
    var durationText: String = ""

    /**
     * Uuids of favourite articles, loaded from and saved to Prefs under "favouriteArticles" as a
     * JSON array.
     */
    var favouriteArticles = mutableListOf<String>()

    /**
     * Formats numbers to at most two decimals, rounding half up: 3.456 gives "3.46" and 4.0 gives
     * "4".
     */
    @JvmField
    val decimalFormat = DecimalFormat("#.##").also { it.roundingMode = RoundingMode.HALF_UP }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_detail)
        exceptionProcessor = ExceptionProcessor(this)
        progressDialog = createProgressDialog()
        viewModel = ViewModelProvider(this).get(ArticleViewModel::class.java)

        if (articleList.isNotEmpty()) articleList.clear()
        val gson = Gson()
        // The "[]" default makes a first run parse to an empty array, so the loop adds nothing.
        val json = Prefs.getString("favouriteArticles", "[]")
        val jsonArray = gson.fromJson(json, JsonArray::class.java)
        for (i in 0 until jsonArray.size()) {
            favouriteArticles.add(jsonArray[i].asString)
        }

        // The activity must be started with extras, since the !! throws otherwise; each key is
        // optional and an absent key keeps the field's default. Wrapping getString in a template
        // turns a stored null into the text "null".
        intent.extras!!.let { bundle ->
            if (bundle.containsKey("articleUuid")) articleUuid = "${bundle.getString("articleUuid")}"
            if (bundle.containsKey("articleList")) articleList = Prefs.toStringList(bundle.getStringArrayList("articleList")!!)
            if (bundle.containsKey("currentPage")) currentPage = bundle.getInt("currentPage")
            if (bundle.containsKey("totalPage")) totalPage = bundle.getInt("totalPage")
            if (bundle.containsKey("searchTitle")) searchTitle = "${bundle.getString("searchTitle")}"
            if (bundle.containsKey("categoryUuid")) categoryUuid = "${bundle.getString("categoryUuid")}"
            if (bundle.containsKey("publishYear")) publishYear = "${bundle.getString("publishYear")}"
            if (bundle.containsKey("sortBy")) sortBy = "${bundle.getString("sortBy")}"
            if (bundle.containsKey("orderBy")) orderBy = "${bundle.getString("orderBy")}"
            if (bundle.containsKey("mediaFile")) mediaFile = "${bundle.getString("mediaFile")}"
        }

        // If articleUuid is not in the list, currentIndex stays 0, so Previous does nothing and
        // Next moves from the list's first article.
        for ((index, article) in articleList.withIndex()) {
            if (article == articleUuid) {
                currentIndex = index
                break
            }
        }

        val firebaseDeviceToken = Prefs.getString("firebaseDeviceToken", "")
        // The Firebase device token from Prefs, or an empty string when none is stored, goes with
        // the request alongside the platform name.
        viewModel.fetchDetail(articleUuid, "android", firebaseDeviceToken)
        // Observers are attached after the first fetch starts; LiveData still hands its latest
        // value to an observer once it becomes active.
        viewModel.detailLiveData.observe(this, ArticleDetailObserver(this))
        viewModel.listLiveData.observe(this, ArticlePageObserver(this))
        viewModel.updateLiveData.observe(this, RateStatusObserver(this))
        // Sets the heart from the stored favourites before the detail arrives.
        updateHeartIcon(articleUuid)

        // A 0 to 99 range matches the percentage updateProgress computes and onTouch converts back
        // to milliseconds.
        playerSeekBar.max = 99
        playerSeekBar.setOnTouchListener(this)
        mediaPlayer.setOnBufferingUpdateListener(this)
        mediaPlayer.setOnCompletionListener(this)

        ivCross.setOnClickListener(this)
        ivPrevious.setOnClickListener(this)
        ivNext.setOnClickListener(this)
        btnHeart.setOnClickListener(this)
        btnRate.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        btnPlay.setOnClickListener(this)
        ivPlayPause.setOnClickListener(this)
        ivStop.setOnClickListener(this)
        btnShare.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Progress updates stop and the player's resources go with the screen, however it is left.
        handler.removeCallbacksAndMessages(null)
        mediaPlayer.release()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivPrevious -> {
                // At index 0 nothing happens. Otherwise disabling the button and clearing both
                // URLs means another tap cannot start a second fetch here, and Play or Save cannot
                // use the previous article's links until new values are set.
                if (currentIndex > 0) {
                    ivPrevious.isEnabled = false
                    mediaUrl = ""
                    fileUrl = ""
                    currentIndex--
                    articleUuid = articleList[currentIndex]
                    val firebaseDeviceToken = Prefs.getString("firebaseDeviceToken", "")
                    viewModel.fetchDetail(articleUuid, "android", firebaseDeviceToken)
                }
                Log.d("Current", "$currentIndex")
                Log.d("Size", "${articleList.size}")
            }
            R.id.ivNext -> {
                // Inside the list, Next moves one article ahead like Previous. On the last article
                // with pages left it loads the next result page instead, leaving currentIndex
                // unchanged; the page result arrives through listLiveData to ArticlePageObserver.
                // With 5 articles, index 4 and currentPage 1 of totalPage 3, a tap asks for page
                // 2.
                if (currentIndex < articleList.size - 1) {
                    ivNext.isEnabled = false
                    mediaUrl = ""
                    fileUrl = ""
                    currentIndex++
                    articleUuid = articleList[currentIndex]
                    val firebaseDeviceToken = Prefs.getString("firebaseDeviceToken", "")
                    viewModel.fetchDetail(articleUuid, "android", firebaseDeviceToken)
                } else if (currentIndex == articleList.size - 1 && currentPage < totalPage) {
                    ivNext.isEnabled = false
                    mediaUrl = ""
                    fileUrl = ""
                    currentPage++
                    viewModel.fetchList(currentPage, searchTitle, categoryUuid, publishYear, sortBy, orderBy, mediaFile)
                }
                Log.d("Current", "$currentIndex")
                Log.d("Size", "${articleList.size}")
            }
            R.id.btnPlay -> {
                // setDataSource is valid only in the idle state, so a second Play without ivStop's
                // reset throws IllegalStateException into the catch, which hides the loader and
                // hands the error to exceptionProcessor.
                if (mediaUrl != "") {
                    loader.visibility = View.VISIBLE
                    try {
                        mediaPlayer.setDataSource(mediaUrl)
                        mediaPlayer.prepareAsync()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loader.visibility = View.GONE
                        exceptionProcessor.process(e)
                    }
                    // Once prepared, the article's bottom bar gives way to the player controls,
                    // the duration is recorded, playback starts and progress updates begin.
                    mediaPlayer.setOnPreparedListener {
                        layoutArticleDetailBottom.visibility = View.GONE
                        loader.visibility = View.GONE
                        layoutMediaPlayer.visibility = View.VISIBLE
                        ivPlayPause.setImageResource(R.drawable.ic_pause)
                        mediaDuration = mediaPlayer.duration
                        durationText = formatTime(mediaDuration)
                        mediaPlayer.start()
                        updateProgress(this)
                    }
                } else showToast(getString(R.string.msg_no_audio))
            }
            R.id.ivCross -> {
                // Leaves the screen, then stops any playback still running; onDestroy later
                // releases the player.
                onBackPressed()
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
            }
            R.id.btnHeart -> {
                // Each tap toggles membership and the icon, then the whole list is written back to
                // Prefs as JSON under the key and format onCreate reads.
                if (favouriteArticles.contains(articleUuid)) {
                    favouriteArticles.remove(articleUuid)
                    btnHeart.setImageResource(R.drawable.ic_heart_empty)
                } else {
                    favouriteArticles.add(articleUuid)
                    btnHeart.setImageResource(R.drawable.ic_heart_filled)
                }
                Prefs.putString("favouriteArticles", Gson().toJson(favouriteArticles))
            }
            R.id.btnRate -> {
                // The dialog's submit button gets a RatingSubmitListener holding the activity, the
                // inflated layout and the dialog; the transparent window background lets the
                // custom layout's own shape show.
                if (!rated) {
                    val ratingViewLayout = LayoutInflater.from(this).inflate(R.layout.custom_dialog_rating, null)
                    val builder = AlertDialog.Builder(this@ArticleDetailActivity).setView(ratingViewLayout)
                    val ratingDialog = builder.create()
                    ratingDialog.show()

                    val btnSubmitRating = ratingViewLayout.findViewById<ImageView>(R.id.btnSubmitRating)
                    btnSubmitRating.setOnClickListener(RatingSubmitListener(this, ratingViewLayout, ratingDialog))

                    val window = ratingDialog.window
                    if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent)
                } else showToast(getString(R.string.msg_already_rated))
            }
            R.id.btnSave -> {
                // Three outcomes: with read permission granted and a file URL, download now; with
                // no URL, a toast; otherwise Dexter asks for read and write storage permission and
                // ArticlePermissionListener handles the answer.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && fileUrl != "") {
                    downloadFile()
                } else if (fileUrl == "") showToast(getString(R.string.msg_no_file))
                else {
                    Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(ArticlePermissionListener(this))
                        .onSameThread()
                        .check()
                }
            }
            R.id.ivPlayPause -> {
                // Resuming calls updateProgress again because it posts a new task only while the
                // player is playing.
                if (mediaPlayer.isPlaying) {
                    mediaPlayer.pause()
                    ivPlayPause.setImageResource(R.drawable.ic_play)
                } else {
                    mediaPlayer.start()
                    updateProgress(this)
                    ivPlayPause.setImageResource(R.drawable.ic_pause)
                }
            }
            R.id.ivStop -> {
                layoutArticleDetailBottom.visibility = View.VISIBLE
                layoutMediaPlayer.visibility = View.GONE
                // reset clears the data source and returns the player to idle, so Play can start
                // again.
                mediaPlayer.reset()
            }
            R.id.btnShare -> {
                // The shared text is assembled from what the screen currently shows: title, body,
                // author name, date label and the download prompt, followed by two fixed links.
                val title = tvArticleTitle.text.toString()
                val body = tvArticleBody.text.toString()
                val author = getString(R.string.author_name)
                val date = getString(R.string.lbl_date) + tvDate.text.toString()
                val download = getString(R.string.download_article)
                val content = "$title\n\n$body\n$author\n\n$date\n\n$download\n\nhttps://ios-app.example/earticle\n\nhttps://android-app.example/earticle"
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, content)
                    type = "text/plain"
                }
                // A null title gives the system chooser its default heading.
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
        }
    }

    /**
     * Turns milliseconds into minutes:seconds, padding seconds to two digits: 65,000 ms is 65 s,
     * so 1 minute and "5", padded to "1:05". seconds % 60 has at most two digits, so the substring
     * keeps it whole. Minutes are not capped, so 3,600,000 ms gives "60:00".
     */
    fun formatTime(milliseconds: Int): String {
        val seconds = milliseconds / 1000
        val minutes = seconds / 60
        var remainingSeconds = "${seconds % 60}"

        remainingSeconds =
            if (remainingSeconds.length >= 2)
                remainingSeconds.substring(0, 2)
            else "0$remainingSeconds"

        return "$minutes:$remainingSeconds"
    }

    fun updateHeartIcon(articleUuid: String) {
        if (favouriteArticles.contains(articleUuid))
            btnHeart.setImageResource(R.drawable.ic_heart_filled)
        else btnHeart.setImageResource(R.drawable.ic_heart_empty)
    }

    fun downloadFile() {
        // The request goes to the system DownloadManager over Wi-Fi or mobile data, shows a
        // notification that stays after completion and saves into the public Downloads folder. The
        // saved name is the current time in milliseconds, while fileName only titles the
        // notification.
        val request = DownloadManager.Request(Uri.parse(fileUrl))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(fileName)
        request.setDescription("Your file is downloading...")
        showToast(getString(R.string.downloading_started))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, System.currentTimeMillis().toString())

        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    /**
     * findViewCached stores each lookup by id; a null result is stored too, but since ?: treats
     * null as a miss, that id is looked up again on every call.
     */
    private val viewCache = HashMap<Int, View?>()

    fun findViewCached(id: Int): View? = viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }

    companion object {
        @JvmStatic
        fun updateProgress(activity: ArticleDetailActivity) {
            // Position as a percentage of mediaDuration: at 30,000 ms of 120,000 ms the bar shows
            // 25. An ArticleTaskRunnable is posted one second later only while playing, and the
            // label shows the position beside durationText, such as "0:30 / 2:00".
            val progress = (((activity.mediaPlayer.currentPosition.toFloat() / activity.mediaDuration) * 100).toInt())
            activity.findViewById<SeekBar>(R.id.playerSeekBar).progress = progress
            if (activity.mediaPlayer.isPlaying) {
                val runnable = ArticleTaskRunnable(activity)
                activity.handler.postDelayed(runnable, 1000)
            }
            activity.tvTime.text = "${activity.formatTime(activity.mediaPlayer.currentPosition)} / ${activity.durationText}"
        }

        @JvmStatic

        fun showThankYouDialog(activity: ArticleDetailActivity) {
            // Shows a thank-you dialog with a transparent window and hands it to a
            // DialogDismissTask that the Timer runs 2000 ms later on the Timer's own background
            // thread.
            val thankYouViewLayout = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_thankyou, null)
            val builder = AlertDialog.Builder(activity).setView(thankYouViewLayout)
            val thankYouDialog = builder.create()
            thankYouDialog.show()

            val handler = Timer()
            handler.schedule(DialogDismissTask(thankYouDialog), 2000)

            val window = thankYouDialog.window
            if (window != null) window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        /**
         * Static accessors for the private exceptionProcessor and progressDialog, for code that
         * holds this activity.
         */
        @JvmStatic
        fun getExceptionProcessor(activity: ArticleDetailActivity): ExceptionProcessor = activity.exceptionProcessor
        @JvmStatic
        fun getProgressDialog(activity: ArticleDetailActivity): ProgressDialog = activity.progressDialog
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
        // percent is how much of the stream has buffered, 0 to 100, shown as the bar's secondary
        // progress.
        playerSeekBar.secondaryProgress = percent
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // Playback ended, so the icon offers play again; isPlaying is now false, so updateProgress
        // posts no further task.
        ivPlayPause.setImageResource(R.drawable.ic_play)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Seeking happens only while playing. Progress is mapped back to milliseconds: with
        // 120,000 ms and progress 50, (120000 / 100) * 50 seeks to 60,000 ms, and integer division
        // drops up to 99 ms per step. Returning false lets the SeekBar handle the touch itself.
        if (v != null && v.id == R.id.playerSeekBar && mediaPlayer.isPlaying) {
            val sb: SeekBar = v as SeekBar
            val playPosition: Int = (mediaDuration / 100) * sb.progress
            mediaPlayer.seekTo(playPosition)
        }
        return false
    }
}
