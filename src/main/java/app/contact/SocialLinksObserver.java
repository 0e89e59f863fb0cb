package app.contact;

import app.adapter.ErrorStatus;
import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.adapter.Status;
import app.adapter.SuccessStatus;
import app.adapter.exception.DefaultException;
import app.adapter.exception.ExceptionProcessor;
import app.author.AuthorResult;
import d.d.a.b.c.o.p_2;
import d.d.c.j_2;
import h.p.r;

/**
 * Observes AuthorResult Resources, using the same status protocol as the categories observer but
 * without a loading flag.
 */
public final class SocialLinksObserver<T> implements r {
    public final ContactFragment owner;

    public SocialLinksObserver(ContactFragment contactFragment) {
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
            AuthorResult authorResult = (AuthorResult) resource2.data;
            if (o.l.c.f.a(authorResult != null ? authorResult.getStatus() : null, "success")) {
                // The links are kept on the fragment and also stored in serialized form under
                // "socialLinks".
                this.owner.socialLinks = p_2.C0(((AuthorResult) resource2.data).getData().getSocialLinks());
                p_2.n0("socialLinks", new j_2().f(((AuthorResult) resource2.data).getData().getSocialLinks()));
                // Runs after socialLinks is assigned, so the refresh sees the new list.
                this.owner.updateSocialLinks();
            } else {
                // A missing or non-success result surfaces its message only while the activity is
                // attached. Otherwise nothing is shown.
                AuthorResult errorResult = (AuthorResult) resource2.data;
                if (errorResult != null) {
                    message = errorResult.getMessage();
                }
                fragmentActivity = this.owner.g();
                if (fragmentActivity != null) {
                    o.l.c.f.b(fragmentActivity, "fragmentActivity");
                    g.a.a.a.a.L0(fragmentActivity, "", String.valueOf(message), 0, 8).show();
                }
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
            // SuccessStatus arrives on subscribe, before any result.
            ContactFragment.getProgressDialog(this.owner).show();
        }
    }
}
