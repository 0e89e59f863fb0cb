// Stand-in for the kotlin-android-extensions generated view properties of
// R.layout.activity_article_detail: the served compiler plugin (kotlin-android-extensions 1.9.25)
// refuses to run ("no longer supported"), and older Kotlin can't read android-all 15. Each
// property looks its view up on every read, where the plugin would cache it; only the views that
// ArticleDetailActivity reads through this import are declared.
package kotlinx.android.synthetic.main.activity_article_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.a2l.earticle.R

val Activity.btnHeart: ImageView get() = findViewById(R.id.btnHeart)
val Activity.btnPlay: ImageView get() = findViewById(R.id.btnPlay)
val Activity.btnRate: ImageView get() = findViewById(R.id.btnRate)
val Activity.btnSave: ImageView get() = findViewById(R.id.btnSave)
val Activity.btnShare: ImageView get() = findViewById(R.id.btnShare)
val Activity.ivCross: ImageView get() = findViewById(R.id.ivCross)
val Activity.ivNext: ImageView get() = findViewById(R.id.ivNext)
val Activity.ivPlayPause: ImageView get() = findViewById(R.id.ivPlayPause)
val Activity.ivPrevious: ImageView get() = findViewById(R.id.ivPrevious)
val Activity.ivStop: ImageView get() = findViewById(R.id.ivStop)
val Activity.layoutArticleDetailBottom: ConstraintLayout get() = findViewById(R.id.layoutArticleDetailBottom)
val Activity.layoutMediaPlayer: ConstraintLayout get() = findViewById(R.id.layoutMediaPlayer)
val Activity.loader: ProgressBar get() = findViewById(R.id.loader)
val Activity.playerSeekBar: SeekBar get() = findViewById(R.id.playerSeekBar)
val Activity.tvArticleBody: TextView get() = findViewById(R.id.tvArticleBody)
val Activity.tvArticleTitle: TextView get() = findViewById(R.id.tvArticleTitle)
val Activity.tvDate: TextView get() = findViewById(R.id.tvDate)
val Activity.tvTime: TextView get() = findViewById(R.id.tvTime)
