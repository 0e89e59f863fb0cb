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
import h.p.r;

/**
 * Observes the contact-form send result, using the same status protocol as the other observers.
 */
public final class ContactFormObserver<T> implements r {
    public final ContactFragment owner;

    public ContactFormObserver(ContactFragment contactFragment) {
        this.owner = contactFragment;
    }

    @Override
    public void a(Object obj) {
        ExceptionProcessor exceptionProcessor;
        Throwable th;
        h.m.d.e fragmentActivity;
        String message = null;
        Resource resource2 = (Resource) obj;
        Status status = resource2.status;
        if (status instanceof ErrorStatus) {
            ContactFragment.getProgressDialog(this.owner).dismiss();
            MsgResult result = (MsgResult) resource2.data;
            if (o.l.c.f.a(result != null ? result.getStatus() : null, "success")) {
                // The form fields are cleared only after the success message is passed on. With no
                // activity, this path ends in a throw instead.
                h.m.d.e activity = this.owner.g();
                if (activity != null) {
                    o.l.c.f.b(activity, "activity!!");
                    g.a.a.a.a.O0(activity, ((MsgResult) resource2.data).getMessage(), 0, 4);
                    ((EditText) this.owner.findCachedView(ViewIds.edName)).setText("");
                    ((EditText) this.owner.findCachedView(ViewIds.edEmail)).setText("");
                    ((EditText) this.owner.findCachedView(ViewIds.edMessage)).setText("");
                    return;
                }
                o.l.c.f.d();
                throw null;
            }
            // Reached for a missing or non-success result. Its message is shown only while the
            // activity is attached.
            MsgResult msgResult = (MsgResult) resource2.data;
            if (msgResult != null) {
                message = msgResult.getMessage();
            }
            fragmentActivity = this.owner.g();
            if (fragmentActivity != null) {
                o.l.c.f.b(fragmentActivity, "fragmentActivity");
                g.a.a.a.a.L0(fragmentActivity, "", String.valueOf(message), 0, 8).show();
            }
        } else if (status instanceof LoadingStatus) {
            ContactFragment.getProgressDialog(this.owner).dismiss();
            exceptionProcessor = this.owner.exceptionProcessor;
            if (exceptionProcessor != null) {
                th = resource2.throwable;
                // A LoadingStatus without a throwable still reaches the processor, as a
                // DefaultException.
                if (th == null) {
                    th = new DefaultException(null, 1);
                }
                exceptionProcessor.process(th);
            } else {
                o.l.c.f.f("exceptionProcessor");
                throw null;
            }
        } else if (status instanceof SuccessStatus) {
            // SuccessStatus arrives on subscribe, so the dialog covers the send.
            ContactFragment.getProgressDialog(this.owner).show();
        }
    }
}
