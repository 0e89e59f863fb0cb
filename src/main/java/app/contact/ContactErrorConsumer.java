package app.contact;

import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.message.MsgResult;
import h.p.q_2;

public final class ContactErrorConsumer<T> implements l.a.l.b {
    public final ContactViewModel viewModel;

    public ContactErrorConsumer(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public void a(Object obj) {
        Throwable th2 = (Throwable) obj;
        q_2<Resource<MsgResult>> mutableLiveData = this.viewModel.resultData;
        o.l.c.f.b(th2, "it");
        // The failure is posted as a LoadingStatus Resource carrying the throwable, for the
        // observer's exception processor.
        d.b.a.a.a.e(mutableLiveData, new Resource<>(LoadingStatus.instance, null, th2), th2, "Error");
    }
}
