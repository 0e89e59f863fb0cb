/*
 * Helpers that open MainActivity on a drawer entry, read what a list or dialog shows, and answer
 * paged requests. servePages replaces the rule's dispatcher, so replies set with serve stop
 * answering for the rest of that test.
 */
package com.a2l.earticle;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Test support: MainActivity opened at a drawer entry; what lists and dialogs show. */
public final class Screens {

    public static MainActivity open(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click comes after Home has loaded, and idling lets the chosen screen's request
        // complete.
        main.findViewById(entry).performClick();
        ServerRule.idle();
        return main;
    }

    public static String rows(RecyclerView list, int textId) {
        ServerRule.idle();
        String shown = "";
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every item must be bound; a row outside the laid-out area has no holder and throws a
            // NullPointerException.
            shown += " " + ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText();
        }
        return shown.trim();
    }

    public static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** page1 answers page=1, page2 any other page; Home gets a 404. */
    public static void servePages(ServerRule api, String page1, String page2) {
        api.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Matching on the end of the path means page=1 must be the last query parameter;
                // Home's 404 still carries the page2 body.
                return new MockResponse().setResponseCode(path.startsWith("/api/home") ? 404 : 200).setBody(path.endsWith("page=1") ? page1 : page2);
            }
        });
    }
}
