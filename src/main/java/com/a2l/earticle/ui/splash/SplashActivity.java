/*
 * Shows the splash layout and gets a NotificationsViewModel. If no device token is stored yet, it
 * asks Firebase for the instance id and hands the result to TokenSuccessListener on the main
 * thread. After 3000 ms it starts MainActivity and finishes itself; onDestroy drops the pending
 * start.
 */
package com.a2l.earticle.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.google.firebase.iid.FirebaseInstanceId;

import app.screens.notifications.NotificationsViewModel;
import app.splash.token.TokenSuccessListener;

import app.prefs.Prefs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AppCompatActivity {
  public NotificationsViewModel viewModel;
  /**
   * The no-argument Handler binds to the looper of the thread creating the activity, the main
   * thread, so the delayed runnable runs there.
   */
  public final Handler handler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    ViewModel viewModelBase = (new ViewModelProvider(this)).get(NotificationsViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModelBase, "ViewModelProvider(this).…ionViewModel::class.java)");
    this.viewModel = (NotificationsViewModel)viewModelBase;

    String token = Prefs.getString("firebaseDeviceToken", "");
    Intrinsics.checkNotNullExpressionValue(token, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
    // A stored non-empty token skips the Firebase request entirely.
    if (Intrinsics.areEqual(token, "")) {
      FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
      Intrinsics.checkNotNullExpressionValue(instanceId, "FirebaseInstanceId.getInstance()");
      instanceId.getInstanceId().addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, new TokenSuccessListener(this));
    }

    handler.postDelayed(new Runnable() {
      @Override
      public final void run() {

        SplashActivity activity = SplashActivity.this;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        activity.startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return to it.
        SplashActivity.this.finish();
      }
    }, 3000L);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // A splash left before its 3 s opens nothing.
    handler.removeCallbacksAndMessages(null);
  }
}
