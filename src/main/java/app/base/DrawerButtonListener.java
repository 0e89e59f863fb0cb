package app.base;

import android.view.Gravity;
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
    // The check and both branches use Gravity.START so they address the same drawer.
    if (((DrawerLayout)activity.getCachedView(ViewIds.drawer_layout)).isDrawerOpen(Gravity.START)) {
      ((DrawerLayout)activity.getCachedView(ViewIds.drawer_layout)).closeDrawer(Gravity.START);
    } else {
      ((DrawerLayout)activity.getCachedView(ViewIds.drawer_layout)).openDrawer(Gravity.START);
    }
  }
}
