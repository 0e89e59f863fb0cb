package com.a2l.earticle.ui.notification;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a2l.earticle.R;

import app.base.ViewIds;
import app.ui.adapter.NotificationAdapter;
import app.notification.NotificationData;
import app.main.core.network.ApiService;
import app.main.core.ui.notification.NotificationsErrorConsumer;
import app.screens.notifications.NotificationsObserver;
import app.main.core.ui.notification.NotificationsResponseMapper;
import app.main.core.ui.notification.NotificationsSubscribeAction;
import app.main.core.ui.notification.NotificationsSuccessConsumer;
import app.screens.notifications.NotificationsViewModel;
import app.main.core.util.processor.ExceptionProcessor;

import d.d.a.b.c.o.p_2;

import h.b.k.j_2;
import h.p.y;
import h.p.z;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import l.a.d_2;

import o.i_2;
import o.l.b.l_2;
import o.l.c.f;

/**
 * Every view lookup here goes through findView, so ids resolve once per activity instance and
 * later calls reuse the cached view.
 */
public final class NotificationsActivity extends j_2 {
  public NotificationsViewModel viewModel;

  public ProgressDialog progressDialog;

  public ExceptionProcessor navigator;

  public NotificationAdapter adapter;

  public HashMap viewCache;

  /**
   * Set at declaration so it is never null when it is handed to the adapter at the end of
   * onCreate.
   */
  public List<NotificationData> notifications = new ArrayList<>();

  final class NotificationClickListener extends o.l.c.g_2 implements l_2<NotificationData, i_2> {
    NotificationClickListener() {
      super(1);
    }

    @Override
    public i_2 c(NotificationData notification) {
       {
        // A null notification ends the click with a NullPointerException (Java "throw null")
        // before openNotification runs.
        if (notification == null) {
          f.e("notification");
          throw null;
        }

        openNotification(NotificationsActivity.this, notification);
        return i_2.a;
      }
    }
  }

  public static final void openNotification(NotificationsActivity activity, NotificationData notification) {
    if (activity == null) {
      throw null;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notifications);
    ((ImageButton)this.findView(ViewIds.ibBack)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        i.b();
      }
    });
    this.navigator = new ExceptionProcessor(this);
    this.progressDialog = g.a.a.a.a.z(this, 0, 2);
    y viewModelBase = (new z(this)).a(NotificationsViewModel.class);
    f.b(viewModelBase, "ViewModelProvider(this).…ionViewModel::class.java)");
    this.viewModel = (NotificationsViewModel)viewModelBase;
    NotificationsViewModel createdViewModel = this.viewModel;
    String deviceToken = p_2.T("firebaseDeviceToken", "");
    f.b(deviceToken, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
    createdViewModel.fetchNotifications(deviceToken);
    NotificationsViewModel loadingViewModel = this.viewModel;
    if (loadingViewModel == null) {
      f.f("viewModel");
      throw null;
    }
    String token = p_2.T("firebaseDeviceToken", "");
    f.b(token, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
    // Loads the notifications for this device and keeps the subscription in the view model
    ApiService api = loadingViewModel.repository.client.api;
    d_2 request;
    d_2 mappedRequest;
    // A null api or a null request leaves mappedRequest null, so no subscription is made and
    // nothing is added to disposables.
    if (api != null && (request = api.getNotifications(token)) != null) {
      mappedRequest = request.b(NotificationsResponseMapper.INSTANCE);
    } else {
      mappedRequest = null;
    }
    l.a.j.b disposable;
    if (mappedRequest != null) {
      // Success and error consumers are bound to the same view model that tracks the resulting
      // disposable.
      disposable = mappedRequest.g(l.a.n.a.a_5).c(l.a.i.a.a.a()).a(new NotificationsSubscribeAction<>(loadingViewModel))
          .d(new NotificationsSuccessConsumer<>(loadingViewModel), new NotificationsErrorConsumer<>(loadingViewModel));
    } else {
      disposable = null;
    }
    if (disposable != null) {
      // The disposable lives in the view model's disposables, so it is released together with
      // them, not with this activity.
      loadingViewModel.disposables.c(disposable);
    }
    NotificationsViewModel observedViewModel = this.viewModel;
    if (observedViewModel == null) {
      f.f("viewModel");
      throw null;
    }
    // The observer is built with this activity and registered against it, so results are tied to
    // this screen.
    observedViewModel.notifications.d(this, new NotificationsObserver<>(this));

    RecyclerView recyclerView = (RecyclerView)this.findView(ViewIds.rvNotifications);
    LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
    recyclerView.setLayoutManager(layoutManager);
    NotificationAdapter notificationAdapter = new NotificationAdapter(this.notifications, new NotificationClickListener());
    // The adapter is both stored in the field and attached, so later code can reach the same
    // instance through this.adapter.
    recyclerView.setAdapter(this.adapter = notificationAdapter);
  }

  /**
   * Throws NullPointerException if called before onCreate has assigned progressDialog.
   */
  public static final ProgressDialog getProgressDialog(NotificationsActivity activity) {
    ProgressDialog dialog = activity.progressDialog;
    if (dialog == null) {
      f.f("progressDialog");
      throw null;
    }
    return dialog;
  }

  // Looks up a view by id, caching the result
  public View findView(int id) {
    if (viewCache == null) {
      // The cache is created lazily on the first lookup.
      viewCache = new HashMap<>();
    }
    View view = (View) viewCache.get(id);
    // A null from the cache triggers findViewById; a stored null result is looked up again on
    // every call.
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}
