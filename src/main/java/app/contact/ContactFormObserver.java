/*
 * Applies each MsgResult Resource from a contact-form request to ContactFragment. An ErrorStatus
 * Resource holds the reply. With status "success" it toasts the reply's message and empties the
 * name, email and message fields; otherwise it shows the message in an alert. LoadingStatus sends
 * the throwable, or a DefaultException, to the fragment's ExceptionProcessor. SuccessStatus shows
 * the progress dialog that the other two branches dismiss.
 */
package app.contact;

import android.widget.EditText;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.base.ViewIds;
import app.message.MsgResult;
import androidx.lifecycle.Observer;

public final class ContactFormObserver implements androidx.lifecycle.Observer {
    public final ContactFragment owner;

    public ContactFormObserver(ContactFragment contactFragment) {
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
            MsgResult result = (MsgResult) resource2.data;
            // areEqual is null-safe, so a null reply or null status takes the alert path, whose
            // text then reads "null".
            if (kotlin.jvm.internal.Intrinsics.areEqual(result != null ? result.getStatus() : null, "success")) {
                androidx.fragment.app.FragmentActivity activity = this.owner.getActivity();
                // On success a missing activity throws NullPointerException, while the alert path
                // below simply skips.
                if (activity != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    common.android.util.ext.ContextExtensions.showToast(activity, ((MsgResult) resource2.data).getMessage());
                    ((EditText) this.owner.findCachedView(ViewIds.edName)).setText("");
                    ((EditText) this.owner.findCachedView(ViewIds.edEmail)).setText("");
                    ((EditText) this.owner.findCachedView(ViewIds.edMessage)).setText("");
                    // Without this return, the alert code below would also run after a success.
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            MsgResult msgResult = (MsgResult) resource2.data;
            if (msgResult != null) {
                message = msgResult.getMessage();
            }
            fragmentActivity = this.owner.getActivity();
            if (fragmentActivity != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentActivity, "fragmentActivity");
                common.android.util.ext.ContextExtensions.createAlertDialog(fragmentActivity, "", String.valueOf(message)).show();
            }
        } else if (status instanceof LoadingStatus) {
            ContactFragment.getProgressDialog(this.owner).dismiss();
            // exceptionProcessor must be set before an error arrives; otherwise an
            // uninitialised-property exception is thrown.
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
            // ContactLoadingConsumer posts SuccessStatus on subscribe, so this shows the dialog
            // while the request runs.
            ContactFragment.getProgressDialog(this.owner).show();
        }
    }
}
