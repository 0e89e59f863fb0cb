/*
 * Shared singleton dialog button handler that does nothing except dismiss the dialog it was
 * clicked in.
 */
package com.a2l.earticle;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
