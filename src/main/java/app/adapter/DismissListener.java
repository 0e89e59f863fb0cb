/*
 * Dialog button listener that only dismisses the clicked dialog; keeping no state, one shared
 * instance serves every dialog.
 */
package app.adapter;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener instance = new DismissListener();

    public DismissListener() {

    }


    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
