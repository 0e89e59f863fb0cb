/*
 * Shows the device's notifications in a vertical list and opens each one in an alert dialog.
 * onCreate wires the back button, builds the exception processor and progress dialog, and gets the
 * NotificationsViewModel. It then starts loading with the stored Firebase device token and
 * observes the view model's notifications through NotificationsObserver. Last, it binds the
 * RecyclerView to an adapter that shares this activity's notifications list and reports clicks
 * through NotificationClickListener.
 */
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
import app.api.ApiClient;
import app.screens.notifications.NotificationErrorConsumer;
import app.screens.notifications.NotificationsObserver;
import app.screens.notifications.NotificationResponseMapper;
import app.screens.notifications.LoadingStartConsumer;
import app.screens.notifications.NotificationSuccessConsumer;
import app.screens.notifications.NotificationsViewModel;
import app.adapter.exception.ExceptionProcessor;

import app.prefs.Prefs;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsActivity extends AppCompatActivity {
  public NotificationsViewModel viewModel;

  public ProgressDialog progressDialog;

  public ExceptionProcessor navigator;

  public NotificationAdapter adapter;

  /**
   * Raw map from boxed view id to view, created on the first findView call.
   */
  public HashMap viewCache;

  /**
   * The adapter gets this same list instance in onCreate, so entries added here are the ones it
   * shows; it starts empty.
   */
  public List<NotificationData> notifications = new ArrayList<>();

  /**
   * One-argument Kotlin-style callback given to the adapter: a null item throws, any other opens
   * its dialog, and Unit is returned.
   */
  final class NotificationClickListener extends kotlin.jvm.internal.Lambda<Unit> implements Function1<NotificationData, Unit> {
    NotificationClickListener() {
      super(1);
    }

    @Override
    public Unit invoke(NotificationData notification) {
       {
        if (notification == null) {
          Intrinsics.throwJavaNpe("notification");
          throw null;
        }

        openNotification(NotificationsActivity.this, notification);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * A null activity throws via throw null; the notification itself is not checked here because the
   * click listener checks it first.
   */
  public static final void openNotification(NotificationsActivity activity, NotificationData notification) {
    if (activity == null) {
      throw null;
    }
    common.android.util.ext.ContextExtensions.createAlertDialog(activity, notification.getTitle(), notification.getBody()).show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notifications);
    ((ImageButton)this.findView(ViewIds.ibBack)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        onBackPressed();
      }
    });
    this.navigator = new ExceptionProcessor(this);
    this.progressDialog = common.android.util.ext.ContextExtensions.createProgressDialog(this);
    // The provider is scoped to this activity, so the same view model instance, with the
    // subscriptions in its disposables, is returned across configuration changes.
    ViewModel viewModelBase = (new ViewModelProvider(this)).get(NotificationsViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModelBase, "ViewModelProvider(this).…ionViewModel::class.java)");
    this.viewModel = (NotificationsViewModel)viewModelBase;
    NotificationsViewModel createdViewModel = this.viewModel;
    // Falls back to an empty string when no token has been stored.
    String deviceToken = Prefs.getString("firebaseDeviceToken", "");
    Intrinsics.checkNotNullExpressionValue(deviceToken, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
    createdViewModel.fetchNotifications(deviceToken);
    NotificationsViewModel loadingViewModel = this.viewModel;
    if (loadingViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    String token = Prefs.getString("firebaseDeviceToken", "");
    Intrinsics.checkNotNullExpressionValue(token, "Prefs.getString(FIREBASE_DEVICE_TOKEN, \"\")");
    // Loads the notifications for this device and keeps the subscription in the view model
    ApiClient api = loadingViewModel.holder.repository.apiClient;
    Single request;
    Single mappedRequest;
    // Either step can yield null, with no api client or no Single returned; then nothing is
    // subscribed, nothing goes into disposables, and no loading start is reported.
    if (api != null && (request = api.getNotifications(token)) != null) {
      mappedRequest = request.map(NotificationResponseMapper.INSTANCE);
    } else {
      mappedRequest = null;
    }
    io.reactivex.disposables.Disposable disposable;
    if (mappedRequest != null) {
      // The request runs on the io scheduler and results come back on the main thread.
      // doOnSubscribe sits below subscribeOn, so LoadingStartConsumer runs on the thread calling
      // subscribe, here the main thread, before the io work starts.
      disposable = mappedRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingStartConsumer<>(loadingViewModel))
          .subscribe(new NotificationSuccessConsumer<>(loadingViewModel), new NotificationErrorConsumer<>(loadingViewModel));
    } else {
      disposable = null;
    }
    if (disposable != null) {
      // The subscription is held by the view model's disposables, not by this activity.
      loadingViewModel.disposables.add(disposable);
    }
    NotificationsViewModel observedViewModel = this.viewModel;
    if (observedViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
    // LiveData delivers to this observer only while the activity is at least started, and removes
    // it when the activity is destroyed.
    observedViewModel.notifications.observe(this, new NotificationsObserver<>(this));

    RecyclerView recyclerView = (RecyclerView)this.findView(ViewIds.rvNotifications);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    NotificationAdapter notificationAdapter = new NotificationAdapter(this.notifications, new NotificationClickListener());
    // The assignment inside the call stores the adapter field and attaches it in one step.
    recyclerView.setAdapter(this.adapter = notificationAdapter);
  }

  /**
   * Throws UninitializedPropertyAccessException if called before onCreate has created the dialog.
   */
  public static final ProgressDialog getProgressDialog(NotificationsActivity activity) {
    ProgressDialog dialog = activity.progressDialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
      throw null;
    }
    return dialog;
  }

  // Looks up a view by id, caching the result
  public View findView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    // The first findView(ViewIds.ibBack) misses, calls findViewById and stores the result; later
    // calls return the stored view. A null lookup is stored as null, so it reads as a miss and is
    // looked up again each time.
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }
}
