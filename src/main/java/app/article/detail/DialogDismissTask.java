package app.article.detail;

import java.util.TimerTask;

import h.b.k.i_2;

/**
 * Closes the given dialog when the timer fires. java.util.Timer runs it on the timer's own thread.
 */
public final class DialogDismissTask extends TimerTask {
    public final i_2 dialog;

    public DialogDismissTask(i_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
