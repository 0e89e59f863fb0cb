package app.contact;

import app.adapter.ErrorStatus;
import app.adapter.Resource;
import app.message.MsgResult;

public final class ContactSuccessConsumer<T> implements l.a.l.b {
    public final ContactViewModel viewModel;

    public ContactSuccessConsumer(ContactViewModel contactViewModel) {
        this.viewModel = contactViewModel;
    }

    @Override
    public void a(Object obj) {
        MsgResult msgResult2 = (MsgResult) obj;
        // Only a "success" MsgResult is posted, as ErrorStatus with the result as data. Other
        // statuses post nothing.
        if (o.l.c.f.a(msgResult2.getStatus(), "success")) {
            this.viewModel.resultData.h(new Resource<>(ErrorStatus.instance, msgResult2, null, 4));
        }
    }
}
