/*
 * Runs when Firebase returns the instance ID result. The token is written to preferences before
 * the splash activity's NotificationsViewModel is asked to fetch notifications with it. The
 * activity's viewModel must be set first, or an UninitializedPropertyAccessException is thrown
 * after the token has already been saved.
 */
package app.splash.token;

import app.screens.notifications.NotificationsViewModel;

import com.a2l.earticle.ui.splash.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * On token retrieval, stores it with putString as "firebaseDeviceToken" and fetches notifications
 * for it.
 */
public final class TokenSuccessListener<TResult> implements OnSuccessListener<InstanceIdResult> {
    public final SplashActivity activity;

    public TokenSuccessListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onSuccess(InstanceIdResult instanceIdResult) {
        InstanceIdResult instanceIdResult2 = instanceIdResult;
        // Throws a NullPointerException naming "it" if Firebase passes a null result, before
        // anything is stored.
        Intrinsics.checkNotNullExpressionValue(instanceIdResult2, "it");
        app.prefs.Prefs.putString("firebaseDeviceToken", instanceIdResult2.getToken());
        NotificationsViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        String token = instanceIdResult2.getToken();
        // A null token is stored by putString above but stops here with a NullPointerException, so
        // fetchNotifications never receives null.
        Intrinsics.checkNotNullExpressionValue(token, "it.token");
        viewModel.fetchNotifications(token);
    }
}
