/*
 * Posts an empty SuccessStatus Resource to resultData when a contact request is subscribed;
 * ContactFormObserver shows its progress dialog on that status.
 */
package app.contact;

import app.adapter.Resource;
import app.adapter.SuccessStatus;

public final class ContactLoadingConsumer implements io.reactivex.functions.Consumer {
    public final ContactViewModel viewModel;

    public ContactLoadingConsumer(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public void accept(Object obj) {
        this.viewModel.resultData.postValue(new Resource<>(SuccessStatus.instance, null, null, 4));
    }
}
