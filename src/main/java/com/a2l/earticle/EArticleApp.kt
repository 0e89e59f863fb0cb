/*
 * Sets up app-wide state when the process starts: it points Prefs at a private shared-preferences
 * file named after the package, then, on Android 8.0 and later, registers the "EArticle_1"
 * notification channel with a name and description from string resources.
 */
package com.a2l.earticle

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.prefs.Prefs

class EArticleApp : Application() {
    override fun onCreate() {
        super.onCreate()
        var packageName = packageName
        if (TextUtils.isEmpty(packageName)) packageName = this.packageName

        // Application.onCreate runs before any activity is created, so the Prefs calls in
        // ArticleDetailActivity come after this assignment.
        Prefs.sharedPreferences = getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val channel = NotificationChannel("EArticle_1", name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
