/*
 * Applies each AuthorResult Resource to ContactFragment's social links. An ErrorStatus Resource
 * carries the reply. With status "success" the links are copied into the fragment, saved to Prefs
 * as JSON under "socialLinks", and redrawn through updateSocialLinks; otherwise the reply's
 * message appears in an alert. LoadingStatus passes the throwable, or a DefaultException, to the
 * fragment's ExceptionProcessor, and SuccessStatus shows the progress dialog.
 */
package app.contact;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.author.AuthorResult;
import app.prefs.Prefs;
import com.google.gson.Gson;
import androidx.lifecycle.Observer;

public final class SocialLinksObserver implements androidx.lifecycle.Observer {
    public final ContactFragment owner;

    public SocialLinksObserver(ContactFragment contactFragment) {
        this.owner = contactFragment;
    }

    @Override
    public void onChanged(Object obj) {
        ExceptionProcessor exceptionProcessor;
        Throwable th;
        androidx.fragment.app.FragmentActivity fragmentActivity;
        String message = null;
        Resource resource2 = (Resource) obj;
        Status status = resource2.status;
        if (status instanceof ErrorStatus) {
            ContactFragment.getProgressDialog(this.owner).dismiss();
            AuthorResult authorResult = (AuthorResult) resource2.data;
            // areEqual is null-safe, so a null reply or null status goes to the alert, which then
            // shows "null".
            if (kotlin.jvm.internal.Intrinsics.areEqual(authorResult != null ? authorResult.getStatus() : null, "success")) {
                // The fragment gets its own mutable copy of the list; getData() is not
                // null-checked here, since only the status was.
                this.owner.socialLinks = kotlin.collections.CollectionsKt.toMutableList(((AuthorResult) resource2.data).getData().getSocialLinks());
                // Each successful reply writes the list as JSON under the "socialLinks" key.
                Prefs.putString("socialLinks", new Gson().toJson(((AuthorResult) resource2.data).getData().getSocialLinks()));
                this.owner.updateSocialLinks();
            } else {
                AuthorResult errorResult = (AuthorResult) resource2.data;
                if (errorResult != null) {
                    message = errorResult.getMessage();
                }
                fragmentActivity = this.owner.getActivity();
                // A detached fragment has no activity, and the message is then dropped.
                if (fragmentActivity != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentActivity, "fragmentActivity");
                    common.android.util.ext.ContextExtensions.createAlertDialog(fragmentActivity, "", String.valueOf(message)).show();
                }
            }
        } else if (status instanceof LoadingStatus) {
            ContactFragment.getProgressDialog(this.owner).dismiss();
            exceptionProcessor = this.owner.exceptionProcessor;
            if (exceptionProcessor != null) {
                th = resource2.throwable;
                if (th == null) {
                    th = new DefaultException(null);
                }
                exceptionProcessor.process(th);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exceptionProcessor");
                throw null;
            }
        } else if (status instanceof SuccessStatus) {
            // Shown on SuccessStatus, the status the loading consumers post when a request is
            // subscribed.
            ContactFragment.getProgressDialog(this.owner).show();
        }
    }
}
