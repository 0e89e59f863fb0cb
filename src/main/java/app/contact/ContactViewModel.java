/*
 * Holds the API access and the LiveData through which the contact request consumers post MsgResult
 * Resources.
 */
package app.contact;

import app.adapter.Resource;
import app.base.DisposableViewModel;
import app.message.MsgResult;
import androidx.lifecycle.MutableLiveData;

public final class ContactViewModel extends DisposableViewModel {
    public final ContactApiHolder apiHolder = new ContactApiHolder();
    public final MutableLiveData<Resource<MsgResult>> resultData = new MutableLiveData<>();
}
