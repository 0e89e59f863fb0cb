/*
 * Closes the bottom sheet it was built with on any click of the view it is attached to, without
 * reading or changing other state.
 */
package app.article.detail;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public DismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
