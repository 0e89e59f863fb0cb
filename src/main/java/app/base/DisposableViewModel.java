package app.base;

import h.p.y;

import l.a.j.a;

public class DisposableViewModel extends y {

    public final a disposables = new a();

    // Drops every tracked subscription when the view model is cleared
    @Override
    public void a() {
        a compositeDisposable = this.disposables;
        // e is checked again under the lock because it may change between this unlocked check and
        // acquiring the lock.
        if (!compositeDisposable.e) {
            l.a.m.h.b<l.a.j.b> resources;
            synchronized (compositeDisposable) {
                if (compositeDisposable.e) {
                    return;
                }
                resources = compositeDisposable.d_5;
                // The set is detached while locked, so two concurrent calls cannot both take it;
                // it is handed on after the lock is released.
                compositeDisposable.d_5 = null;
            }
            compositeDisposable.d(resources);
        }
    }
}
