/*
 * Exercises the contact screen. The social buttons read the stored socialLinks JSON, or fetch
 * /api/author when it is an empty array, and open a matching installed app or else a page. The
 * form checks email, name and message in that order, then posts them as JSON. Each test calls
 * openContact first, because click and send use the activity it sets.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import app.prefs.Prefs;

import com.a2l.earticle.MainActivity;
import com.a2l.earticle.R;
import com.a2l.earticle.Screens;
import com.a2l.earticle.ServerRule;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {
    @Rule public ServerRule api = new ServerRule();
    /**
     * Six links in the order of the button slots, which storedLinksCountOnlyAtFixedPositions shows
     * to matter.
     */
    static final String LINKS = ("[{'type':'facebook','url':'https://fb.com/p'},{'type':'twitter','url':'https://t.x/p'},{'type':'instagram','url':'https://i.x/p'},"
            + "{'type':'snapchat','url':'snap.me'},{'type':'whatsapp','url':'+1 555 0100'},{'type':'linkedin','url':'https://l.x/p'}]").replace('\'', '"');
    static final int[] FORM = {R.id.edEmail, R.id.edName, R.id.edMessage};
    private MainActivity main;

    private void openContact(String storedLinks) throws Exception {
        Prefs.putString("socialLinks", storedLinks);
        main = Screens.open(R.id.layoutContact);
        // Consumes the Home request made when MainActivity starts, so later api.next calls see
        // only this screen's requests.
        api.next();
    }

    private String click(int id) {
        main.findViewById(id).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Describes the started intent as its data plus either the explicit class with its jid
        // extra or the target package; null means nothing was started. Example: a page opened by
        // any browser gives its URI followed by null.
        return started == null ? null : started.getData() + " " + (started.getComponent() != null ? started.getComponent().getClassName() + " " + started.getStringExtra("jid") : started.getPackage());
    }

    private void addApp(String pkg, String cls, String scheme) {
        ComponentName app = new ComponentName(pkg, cls);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(app);
        // Without a scheme the app only answers ACTION_MAIN, which makes it resolvable; with one
        // it answers VIEW intents for that scheme.
        IntentFilter filter = new IntentFilter(scheme == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    /** Gives text:error of each field. */
    private String send(String... values) {
        String fields = "";
        for (int i = 0; i < 3; i++) {
            EditText field = main.findViewById(FORM[i]);
            field.setText(values[i]);
            // Errors are cleared first so that each result shows only what this press set.
            field.setError(null);
        }
        main.findViewById(R.id.btnSend).performClick();
        ServerRule.idle();
        for (int id : FORM) fields += "|" + ((EditText) main.findViewById(id)).getText() + ":" + ((EditText) main.findViewById(id)).getError();
        return fields;
    }

    @Test
    public void linksComeFromAuthorAndButtonsOpenAppElsePage() throws Exception {
        api.serve("/api/author", "{\"status\":\"success\",\"data\":{\"social_links\":" + LINKS + "}}");
        openContact("[]");
        assertEquals("/api/author", api.next().getPath());
        // From here on, an intent that nothing resolves cannot start, so a button opens only what
        // a registered app answers.
        shadowOf(main.getApplication()).checkActivities(true);
        // Only an https browser exists, so the four https links open as pages with no package,
        // while the snap and phone entries start nothing.
        addApp("org.browser", "B", "https");
        assertEquals("https://fb.com/p null", click(R.id.btnFb));
        assertEquals("https://t.x/p null", click(R.id.btnTwitter));
        assertEquals("https://i.x/p null", click(R.id.btnInsta));
        assertEquals("https://l.x/p null", click(R.id.btnLinked));
        assertNull(click(R.id.btnSnap));
        assertNull(click(R.id.btnWhatsApp));

        addApp("com.facebook.katana", "F", "fb");
        addApp("com.twitter.android", "T", "https");
        addApp("com.whatsapp", "com.whatsapp.Conversation", null);
        // With the apps present, the facebook link is rewritten into the app's fb scheme. The
        // twitter link keeps its URL but targets the app package. The messaging button opens its
        // conversation class with a jid made from the number with the spaces removed.
        assertEquals("fb://page/p null", click(R.id.btnFb));
        assertEquals("https://t.x/p com.twitter.android", click(R.id.btnTwitter));
        assertEquals("null com.whatsapp.Conversation +15550100@s.whatsapp.net", click(R.id.btnWhatsApp));
    }

    @Test
    public void storedLinksCountOnlyAtFixedPositions() throws Exception {
        // The types sit out of slot order; only the third entry matches its slot, and it alone
        // brings its URL to a started intent.
        openContact("[{'type':'twitter','url':'t0'},{'type':'facebook','url':'f1'},{'type':'instagram','url':'i2'}]".replace('\'', '"'));
        // With stored links the screen makes no /api/author request, so this waits a second and
        // gets nothing.
        assertNull(api.next());
        assertEquals(" null", click(R.id.btnFb));
        assertEquals(" com.twitter.android", click(R.id.btnTwitter));
        assertEquals("i2 com.instagram.android", click(R.id.btnInsta));
    }

    @Test
    public void formStopsAtFirstBadFieldOfEmailNameMessage() throws Exception {
        openContact(LINKS);
        // Validation stops at the first bad field, so later fields keep a null error even when
        // they are empty.
        assertEquals("|:Email is required|:null|:null", send("", "", ""));
        assertEquals("|a@:Please enter a valid email address|:null|:null", send("a@", "", ""));
        assertEquals("|a@x.org:null|:Name is required|:null", send("a@x.org", "", ""));
        assertEquals("|a@x.org:null|Ann:null|:Message is required", send("a@x.org", "Ann", ""));
        assertNull(api.next());
    }

    @Test
    public void validFormIsSentAndClearedServerErrorIsProcessed() throws Exception {
        api.serve("/api/contact", "{\"status\":\"success\",\"message\":\"Thank you\"}");
        openContact(LINKS);
        assertEquals("|:null|:null|:null", send("a@x.org", "Ann", "Hi"));
        RecordedRequest request = api.next();
        // The body carries name, email and message in that order, and success clears all three
        // fields.
        assertEquals("/api/contact {\"name\":\"Ann\",\"email\":\"a@x.org\",\"message\":\"Hi\"}", request.getPath() + " " + request.getBody().readUtf8());
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast());

        api.serve("/api/contact", 422, "{\"status\":\"error\",\"message\":\"name is required\"}");
        // A single space passes the client's name check, so the request goes out and the message
        // of the 422 reply appears in a dialog.
        send("a@x.org", " ", "Hi");
        assertEquals("name is required", Screens.dialogMessage());

        api.serve("/api/contact", "{\"status\":\"error\",\"message\":\"Messages are paused\"}");
        // A 200 reply with error status also shows its message, but the typed values stay in
        // place.
        assertEquals("|a@x.org:null|Ann:null|Hi:null", send("a@x.org", "Ann", "Hi"));
        assertEquals("Messages are paused", Screens.dialogMessage());
    }
}
