/*
 * Turns each Resource posted for the author profile into changes on the ProfileFragment it was
 * built with, choosing a branch from the runtime type of the resource's status. A result whose
 * status string is "success" fills in the name, the HTML-rendered about text and the avatar, and
 * saves the social links to preferences. Any other result shows its message in an alert. A failure
 * goes to the fragment's exception processor. The progress dialog is shown by the subscribe branch
 * and dismissed by the other two, so the posts are expected to come in that order.
 */
package app.author.viewmodel;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.author.AuthorDetails;
import app.author.AuthorResult;
import app.base.ViewIds;

import com.a2l.earticle.R;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Renders AuthorViewModel results on the profile screen. Each branch matches what AuthorViewModel
 * posts: ErrorStatus carries the result, whatever its status, LoadingStatus carries the
 * failure, and SuccessStatus is posted when the request is subscribed.
 */
public final class AuthorObserver implements Observer<Resource<? extends AuthorResult>> {
    /**
     * Supplies the cached views, progress dialog, host activity and exception processor that every
     * branch uses.
     */
    public final ProfileFragment fragment ;
public AuthorObserver(ProfileFragment profileFragment){
    this.fragment =profileFragment;
}

    @Override
    public void onChanged(Resource<? extends AuthorResult> authorResultResource) {
        AuthorDetails data;
        Status status = authorResultResource.getStatus();
        // Holds the result's status string first and later, on the non-success path, its message;
        // it stays null when the resource has no data.
        String str = null;

        if (status instanceof ErrorStatus) {
     // The dialog is dismissed before the result is looked at, so it closes whether the profile is
     // filled in or an alert is shown.
     ProfileFragment.getProgressDialog(fragment).dismiss() ;
            AuthorResult authorResult = authorResultResource.getData();
            if (authorResult != null) {
                str = authorResult.getStatus();
            }
            // areEqual compares with null allowed, so a missing result or a null status falls
            // through to the alert path instead of throwing.
            if (Intrinsics.areEqual(str, "success")) {
                data = authorResultResource.getData().getData();
                TextView textView = (TextView) fragment.findCachedView(ViewIds.tvAuthorName);
                // Throws a NullPointerException naming tvAuthorName if the fragment's layout has
                // no such view.
                Intrinsics.checkNotNullExpressionValue(textView, "tvAuthorName");
                textView.setText(data.getName());
                TextView textView2 = (TextView) fragment.findCachedView(ViewIds.tvAbout);
                Intrinsics.checkNotNullExpressionValue(textView2, "tvAbout");
                String about = data.getAbout();

                // Html.fromHtml(String, int) exists only from API 24, where flag 0 is legacy mode;
                // older devices use the one-argument form.
                textView2.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(about, 0) : Html.fromHtml(about));
                // The author_image drawable stays in the circle view until the avatar URL loads,
                // and noFade drops the fade-in.
                Picasso.get().load(data.getAvatar()).noFade().placeholder(R.drawable.author_image).into((CircleImageView) fragment.findCachedView(ViewIds.ivAuthor));
                // The social links are serialized with Gson before being passed to putString under
                // "socialLinks".
                app.prefs.Prefs.putString("socialLinks", new Gson().toJson(authorResultResource.getData().getData().getSocialLinks()));
                // Ends here so a successful result never reaches the alert below.
                return;
            }
            // On a non-success result str is replaced by the message; if the resource holds no
            // result, str stays null and String.valueOf shows the text "null".
            AuthorResult authorResult3 = authorResultResource.getData();
            if (authorResult3 != null) {
                str = authorResult3.getMessage();
            }
            FragmentActivity activity = fragment.getActivity();
            // getActivity is null while the fragment is detached, and then no alert is shown at
            // all.
            if (activity != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "fragmentActivity");
                common.android.util.ext.ContextExtensions.createAlertDialog(activity, "", String.valueOf(str)).show();
            }
        } else if (status instanceof LoadingStatus) {
          ProfileFragment.getProgressDialog(fragment).dismiss();
            ExceptionProcessor exceptionProcessor = fragment.exceptionProcessor;
            if (exceptionProcessor == null) {
                // Throws UninitializedPropertyAccessException when the fragment never assigned its
                // processor, before any throwable is handled.
                Intrinsics.throwUninitializedPropertyAccessException("exceptionProcessor");
            }
            Throwable throwable = authorResultResource.getThrowable();
            if (throwable == null) {
                // A resource without a throwable is reported as a DefaultException, so process
                // always gets a non-null argument.
                throwable = new DefaultException(null);
            }
            exceptionProcessor.process(throwable);
        } else if (status instanceof SuccessStatus) {
            ProfileFragment.getProgressDialog(fragment).show();
        }
    }
}
