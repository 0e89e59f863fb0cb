package com.a2l.earticle.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.google.firebase.iid.FirebaseInstanceId;

import app.screens.notifications.NotificationsViewModel;
import app.splash.token.TokenSuccessListener;

import d.d.a.b.c.o.p_2;
import d.d.a.b.j.c0;

import h.b.k.j_2;
import h.p.y;
import h.p.z;

import o.l.c.f;

public final class SplashActivity extends j_2 {
  public NotificationsViewModel viewModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);

    y viewModelBase = (new z(this)).a(NotificationsViewModel.class);
    f.b(viewModelBase, "ViewModelProvider(this).…ionViewModel::class.java)");
    this.viewModel = (NotificationsViewModel)viewModelBase;

    String token = p_2.T("firebaseDeviceToken", "");
    f.b(token, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
    // A new token is requested only when the stored token is empty; TokenSuccessListener gets this
    // activity to handle the result.
    if (f.a(token, "")) {
      FirebaseInstanceId instanceId = FirebaseInstanceId.b();
      f.b(instanceId, "FirebaseInstanceId.getInstance()");
      ((c0)instanceId.c()).d(d.d.a.b.j.j_2.a, new TokenSuccessListener(this));
    }

    (new Handler()).postDelayed(new Runnable() {
      @Override
      public final void run() {

        SplashActivity activity = SplashActivity.this;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        activity.startActivity(intent);
        SplashActivity.this.finish();
      }
    }, 3000L);
  }
}
