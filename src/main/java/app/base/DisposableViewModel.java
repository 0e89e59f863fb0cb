package app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class DisposableViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    // Drops every tracked subscription when the view model is cleared
    @Override
    public void onCleared() {
        this.disposables.clear();
    }
}
