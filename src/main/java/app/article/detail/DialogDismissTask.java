/*
 * Dismisses the given AlertDialog when a java.util.Timer runs this task, and keeps no other state.
 */
package app.article.detail;

import java.util.TimerTask;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissTask extends TimerTask {
    public final AlertDialog dialog;

    public DialogDismissTask(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
