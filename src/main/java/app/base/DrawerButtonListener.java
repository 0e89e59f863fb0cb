package app.base;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.a2l.earticle.MainActivity;

public final class DrawerButtonListener implements android.view.View.OnClickListener {

  public final MainActivity activity;

  public DrawerButtonListener(MainActivity activity) {
    super();
    this.activity = activity;
  }

  // Toggles the start drawer (gravity START)
  @Override
  public final void onClick(View it) {
    // 8388611 is Gravity.START; the check and both branches must use the same value so they
    // address the same drawer.
    if (((DrawerLayout)activity.getCachedView(ViewIds.drawer_layout)).isDrawerOpen(8388611)) {
      ((DrawerLayout)activity.getCachedView(ViewIds.drawer_layout)).closeDrawer(8388611);
    } else {
      ((DrawerLayout)activity.getCachedView(ViewIds.drawer_layout)).openDrawer(8388611);
    }
  }
}
