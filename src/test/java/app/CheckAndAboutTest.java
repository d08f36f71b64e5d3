/*
 * Drives the check and about tabs through a started main screen under Robolectric. Helpers open
 * each tab by tapping its button. Tests set text or click views, then assert icons, dialogs,
 * toasts, started intents and saved preferences. Some about tests register a mail-handling
 * activity with the shadow package manager so that email intents resolve. The base class's setup
 * gives each test fresh preferences and options.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebViewClient;

import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.DefinitionDialog;
import app.fragments.AboutFragment;
import app.fragments.CheckWordFragment;
import settings.Prefs;
import settings.SearchOptions;

/**
 * The check tab and the about tab as MainActivity shows them.
 */
public class CheckAndAboutTest extends AppTestBase {

    /**
     * The cast relies on the check button putting a CheckWordFragment in the container; any other
     * fragment there fails the test with a ClassCastException.
     */
    static CheckWordFragment check(MainActivity main) {
        return (CheckWordFragment) openTab(main, R.id.btnTabCheck);
    }

    static AboutFragment about(MainActivity main) {
        return (AboutFragment) openTab(main, R.id.btnTabAbout);
    }

    /**
     * Registers an activity that accepts SENDTO with the mailto scheme in the default category, so
     * the app's email intents find a handler; without it the app shows its no-client toast.
     */
    static void addMailApp(MainActivity main) {
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, mail);
    }

    @Test
    public void checkShowsValidOrInvalidIconFromTwoLetters() {
        CheckWordFragment check = check(startApp());
        // A valid word shows the ok icon, hides the failed icon, and the instruction repeats the
        // word in upper case.
        check.rackEditText.setText("quiz");
        idle();
        assertEquals(View.VISIBLE, check.okIcon.getVisibility());
        assertEquals(View.GONE, check.failedIcon.getVisibility());
        assertEquals(check.getString(R.string.lbl_tap_word, "QUIZ"), check.instructionsView.getText().toString());

        // Three letters that form no listed word flip the two icons.
        check.rackEditText.setText("QZX");
        idle();
        assertEquals(View.GONE, check.okIcon.getVisibility());
        assertEquals(View.VISIBLE, check.failedIcon.getVisibility());

        // A single letter is too short to check, so both the failed icon and the instructions
        // hide.
        check.rackEditText.setText("Q");
        idle();
        assertEquals(View.GONE, check.failedIcon.getVisibility());
        assertEquals(View.GONE, check.instructionsView.getVisibility());
    }

    @Test
    public void checkUsesListOfScoreTypeAndOpensDefinition() {
        CheckWordFragment check = check(startApp());
        // QI passes with the default list, then fails once scoreType becomes "scrabble", so the
        // checked list follows the score type option.
        check.rackEditText.setText("QI");
        idle();
        assertEquals(View.VISIBLE, check.okIcon.getVisibility());
        SearchOptions.scoreType = "scrabble";
        // The same text is set again so that the check reruns with the new score type.
        check.rackEditText.setText("QI");
        idle();
        assertEquals(View.VISIBLE, check.failedIcon.getVisibility());

        // Tapping the instructions opens the definition dialog for the checked word, titled in
        // upper case.
        check.instructionsView.performClick();
        assertEquals("Definition of QI", ((DefinitionDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }

    @Test
    public void aboutPageLinksAreHandledByTheApp() {
        MainActivity main = startApp();
        AboutFragment about = about(main);
        // The page comes from the app's assets; the test then takes the web client to feed it
        // links directly.
        assertEquals("file:///android_asset/about.html", shadowOf(about.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(about.webView).getWebViewClient();

        // With no mail app registered, a mailto link is still consumed, but it only shows a toast.
        assertTrue(client.shouldOverrideUrlLoading(about.webView, "mailto:help@example.com"));
        assertEquals("No email client found.", ShadowToast.getTextOfLatestToast());

        addMailApp(main);
        // The share link opens an email with no recipients and a prefilled body; it needs the mail
        // app registered just above.
        assertTrue(client.shouldOverrideUrlLoading(about.webView, "tellafriend:share"));
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertNull(sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi friend,\n\nI've been"));

        // A store link opens the rate dialog instead of navigating; its positive button then
        // starts a view intent for the app's own store page.
        assertTrue(client.shouldOverrideUrlLoading(about.webView, "market://details"));
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.thewordfinder.android.free", shadowOf(main).getNextStartedActivity().getDataString());
        // Other web links are not overridden, so the web view loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(about.webView, "https://example.com/"));
    }

    @Test
    public void sendEmailReadsRecipientsSubjectAndBody() {
        MainActivity main = startApp();
        AboutFragment about = about(main);
        addMailApp(main);

        // The parser splits recipient lists on ';' and reads cc, bcc, subject and body from the
        // query. It decodes both %20 and '+' as a space and %0A as a newline, and skips unknown
        // keys such as x.
        about.sendEmail("mailto:a@x.org;b@x.org?cc=c@x.org;d@x.org&bcc=e@x.org&subject=Drop%20in+now&body=One%0ATwo&x=1");
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertArrayEquals(new String[]{"a@x.org", "b@x.org"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{"c@x.org", "d@x.org"}, sent.getStringArrayExtra(Intent.EXTRA_CC));
        assertArrayEquals(new String[]{"e@x.org"}, sent.getStringArrayExtra(Intent.EXTRA_BCC));
        assertEquals("Drop in now", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("One\nTwo", sent.getStringExtra(Intent.EXTRA_TEXT));

        // With only a body given, none of the other extras are set, not even as empty values.
        about.sendEmail("mailto:?body=Hi");
        sent = shadowOf(main).getNextStartedActivity();
        assertEquals("Hi", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sent.hasExtra(Intent.EXTRA_EMAIL) || sent.hasExtra(Intent.EXTRA_SUBJECT) || sent.hasExtra(Intent.EXTRA_CC));
    }

    @Test
    public void caseButtonsSaveChoiceAndLettersFollow() {
        MainActivity main = startApp();
        AboutFragment about = about(main);
        // White text marks the chosen case button, and upper case is the default.
        assertEquals(Color.WHITE, about.uppercaseButton.getCurrentTextColor());
        // Choosing lower case saves the flag, swaps the button colours and relabels the keyboard's
        // first key to "q".
        about.lowercaseButton.performClick();
        assertTrue(Prefs.getInstance().preferences.getBoolean("useLowerCase", false));
        assertEquals(Color.WHITE, about.lowercaseButton.getCurrentTextColor());
        assertEquals(Color.BLACK, about.uppercaseButton.getCurrentTextColor());
        assertEquals("q", SearchOptions.keyboardView.getKeyboard().getKeys().get(0).label.toString());

        CheckWordFragment check = check(main);
        // After the switch, the check field folds typed text to lower case.
        check.rackEditText.setText("QUIZ");
        assertEquals("quiz", check.rackEditText.getText().toString());
        // about(main) reopens the tab as a new fragment, so the button is taken from that fresh
        // instance.
        about(main).uppercaseButton.performClick();
        assertEquals("Q", SearchOptions.keyboardView.getKeyboard().getKeys().get(0).label.toString());
    }
}
