package app.contact;

import app.adapter.ErrorStatus;
import app.adapter.Resource;
import app.message.MsgResult;

public final class ContactSuccessConsumer implements io.reactivex.functions.Consumer {
    public final ContactViewModel viewModel;

    public ContactSuccessConsumer(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public void accept(Object obj) {
        MsgResult msgResult2 = (MsgResult) obj;
        // Every MsgResult is posted, as ErrorStatus with the result as data. The observer shows
        // the message of one whose status is not "success".
        this.viewModel.resultData.postValue(new Resource<>(ErrorStatus.instance, msgResult2, null, 4));
    }
}
