package app.contact;

import app.adapter.LoadingStatus;
import app.adapter.Resource;
import app.message.MsgResult;
import androidx.lifecycle.MutableLiveData;

public final class ContactErrorConsumer implements io.reactivex.functions.Consumer {
    public final ContactViewModel viewModel;

    public ContactErrorConsumer(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public void accept(Object obj) {
        Throwable th2 = (Throwable) obj;
        MutableLiveData<Resource<MsgResult>> mutableLiveData = this.viewModel.resultData;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th2, "it");
        // The failure is posted as a LoadingStatus Resource carrying the throwable, for the
        // observer's exception processor.
        mutableLiveData.postValue(new Resource<>(LoadingStatus.instance, null, th2)); timber.log.Timber.d(th2, "Error");
    }
}
