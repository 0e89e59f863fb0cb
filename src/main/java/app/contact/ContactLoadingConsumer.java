package app.contact;

import app.adapter.Resource;
import app.adapter.SuccessStatus;

public final class ContactLoadingConsumer<T> implements l.a.l.b {
    public final ContactViewModel viewModel;

    public ContactLoadingConsumer(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public void a(Object obj) {
        // Runs on subscribe and posts SuccessStatus with no data, so the form's progress dialog
        // shows.
        this.viewModel.resultData.h(new Resource<>(SuccessStatus.instance, null, null, 4));
    }
}
