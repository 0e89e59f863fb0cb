/*
 * Posts a failed contact request as a LoadingStatus Resource holding the throwable, the shape
 * ContactFormObserver passes to the exception processor. The error is then logged at debug level.
 */
package app.contact;

import app.adapter.LoadingStatus;
import app.adapter.Resource;

public final class ContactErrorConsumer implements io.reactivex.functions.Consumer {
    public final ContactViewModel viewModel;

    public ContactErrorConsumer(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th2 = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th2, "it");
        this.viewModel.resultData.postValue(new Resource<>(LoadingStatus.instance, null, th2));
        timber.log.Timber.d(th2, "Error");
    }
}
