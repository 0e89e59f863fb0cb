package app.article.detail;

import android.view.View;

/**
 * Closes the given dialog on any click; the clicked view is ignored.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final d.d.a.c.o.b dialog;

    public DismissClickListener(d.d.a.c.o.b bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
