/*
 * Pairs a LinearLayout with its title, icon flags and margin; only showClearAll can change.
 */
package app.menu

import android.widget.LinearLayout

data class MenuLayout(
    val layout: LinearLayout,
    val layoutTitle: String,
    val showSearchIcon: Boolean,
    val showNotificationIcon: Boolean,
    var showClearAll: Boolean,
    val setMargin: Int
)
