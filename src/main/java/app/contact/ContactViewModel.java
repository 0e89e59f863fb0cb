package app.contact;

import app.adapter.Resource;
import app.base.DisposableViewModel;
import app.message.MsgResult;
import h.p.q_2;

public final class ContactViewModel extends DisposableViewModel {
    public final ContactApiHolder apiHolder = new ContactApiHolder();
    /**
     * Receives the SuccessStatus, ErrorStatus and LoadingStatus updates from the contact
     * consumers.
     */
    public final q_2<Resource<MsgResult>> resultData = new q_2<>();
}
