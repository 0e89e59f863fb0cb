/*
 * Extends the app-bar drawer toggle so that, as the drawer slides, the MainActivity's cached
 * content layout shifts by the negative of the drawer's visible width and shrinks evenly on both
 * axes. The separate host activity goes only to the base toggle.
 */
package app.base;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.a2l.earticle.MainActivity;

import androidx.appcompat.app.ActionBarDrawerToggle;

import kotlin.jvm.internal.Intrinsics;

public final class DrawerScaleToggle extends ActionBarDrawerToggle {
  public final float scaleFactor = 6.0f;

  // Slides the content aside and shrinks it while the drawer opens
  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {

    if (drawerView != null) {
      super.onDrawerSlide(drawerView, slideOffset);
      float slideX = drawerView.getWidth() * slideOffset;
      LinearLayout content = (LinearLayout)this.activity.getCachedView(ViewIds.content);
      content.setTranslationX(-slideX);
      // At full open (offset 1) each axis scales to 1 - 1/6 ≈ 0.83; half open (offset 0.5) gives 1
      // - 0.5/6 ≈ 0.92.
      content.setScaleX(1.0f - slideOffset / scaleFactor);
      content.setScaleY(1.0f - slideOffset / scaleFactor);
    } else {
      // A null drawerView ends in a NullPointerException, before the base toggle or the content is
      // touched.
      Intrinsics.throwJavaNpe("drawerView");
      throw null;
    }
  }

  public final MainActivity activity;

  public DrawerScaleToggle(MainActivity activity, Activity hostActivity, DrawerLayout dl, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
    super(hostActivity, dl, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    this.activity = activity;
  }
}
