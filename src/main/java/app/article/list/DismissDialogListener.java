/*
 * Dismisses the dialog a button was pressed on, whichever button it was. It holds no state, so the
 * one shared INSTANCE serves every dialog.
 */
package app.article.list;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

	public static final DismissDialogListener INSTANCE = new DismissDialogListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
