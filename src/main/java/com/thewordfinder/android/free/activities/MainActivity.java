/*
 * Runs the main screen. onCreate wires the three tab buttons, attaches the app's own keyboard and
 * publishes it as SearchOptions.keyboardView, which refreshKeyboardCase and onBackPressed read
 * afterwards. Tab taps and the first start swap fragments into the container through showFragment.
 * Keys from that keyboard reach whichever EditText has focus through onKey. An interstitial ad is
 * requested at start and kept once it loads.
 */
package com.thewordfinder.android.free.activities;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.thewordfinder.android.free.R;

import java.util.Locale;

import app.fragments.AboutFragment;
import app.fragments.CheckWordFragment;
import app.fragments.SearchFragment;
import app.loading.BaseActivity;
import settings.SearchOptions;

/**
 * Main screen: the find / check / about fragments above a tab bar, and the app's own keyboard
 * that types into the find tab's fields.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, KeyboardView.OnKeyboardActionListener {

    public View tabBar;
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.tabBar);
        findViewById(R.id.btnTabFind).setOnClickListener(this);
        findViewById(R.id.btnTabCheck).setOnClickListener(this);
        findViewById(R.id.btnTabAbout).setOnClickListener(this);

        KeyboardView keyboardView = findViewById(R.id.keyboardView);
        keyboardView.setKeyboard(new Keyboard(this, R.xml.keyboard));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        SearchOptions.keyboardView = keyboardView;
        // Needs the static set just above, since refreshKeyboardCase reaches the keyboard only
        // through it.
        refreshKeyboardCase();

        loadInterstitialAd();
        // Only on a fresh start; after a recreation the fragment manager restores the shown
        // fragment itself.
        if (savedInstanceState == null) {
            showFragment(new SearchFragment(), "find", false, false);
        }
    }

    /**
     * Replaces the shown fragment; animate slides it in, from the left when going backwards.
     */
    public void showFragment(Fragment fragment, String tag, boolean animate, boolean backwards) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(backwards ? android.R.anim.slide_in_left : android.R.anim.fade_in,
                    backwards ? android.R.anim.slide_out_right : android.R.anim.fade_out);
        }
        // Replace drops the fragment already in the container, and the tag lets callers look it
        // up, e.g. by "find". Commit is asynchronous, so the swap appears once the main thread
        // runs its queue.
        transaction.replace(R.id.container, fragment, tag).commit();
    }

    public void loadInterstitialAd() {
        // interstitialAd stays null until a load succeeds, since only onAdLoaded is handled.
        InterstitialAd.load(this, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /** Shows the letter keys in lower case when SearchOptions.useLowerCase, else in upper case. */
    public void refreshKeyboardCase() {
        // Only one-character labels change case; longer labels keep their text.
        for (Keyboard.Key key : SearchOptions.keyboardView.getKeyboard().getKeys()) {
            if (key.label.length() == 1) {
                String label = key.label.toString();
                key.label = SearchOptions.useLowerCase ? label.toLowerCase(Locale.ENGLISH) : label.toUpperCase(Locale.ENGLISH);
            }
        }
        // The labels were changed in place, so every key must be redrawn to show them.
        SearchOptions.keyboardView.invalidateAllKeys();
    }

    @Override
    public void onClick(View view) {
        // Each tap builds a new fragment for its tab; other ids fall through untouched.
        switch (view.getId()) {
            case R.id.btnTabFind:
                showFragment(new SearchFragment(), "find", false, false);
                break;
            case R.id.btnTabCheck:
                showFragment(new CheckWordFragment(), "check", false, false);
                break;
            case R.id.btnTabAbout:
                showFragment(new AboutFragment(), "about", false, false);
                break;
        }
    }

    /** The back key first puts the app's keyboard away, bringing the tab bar back. */
    @Override
    public void onBackPressed() {
        // The first back press only hides the keyboard and leaves the activity running; once the
        // keyboard is hidden, back gets the default handling.
        if (SearchOptions.keyboardView.getVisibility() == View.VISIBLE) {
            SearchOptions.hideKeyboard(this);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A key of the app's keyboard: delete removes the letter before the cursor, the action key
     * sends the field's search action, any other key types its letter at the cursor.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // A null focus or a non-text view fails the check, so the key is dropped.
        View focus = getWindow().getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        EditText field = (EditText) focus;
        Editable text = field.getText();
        // getSelectionStart gives -1 when the field has no selection; clamping to 0 inserts at the
        // front instead.
        int cursor = Math.max(field.getSelectionStart(), 0);
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (cursor > 0) {
                text.delete(cursor - 1, cursor);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            // Sends the field's search action, as the system keyboard's action key would; in the
            // find tab this opens the results.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            // The key code is the character itself. Codes 'C', 'A', '?', 'X' and then delete leave
            // "CA?", since each insert moves the cursor past the new letter.
            text.insert(cursor, String.valueOf((char) primaryCode));
        }
    }

    /**
     * Required by the listener interface; these callbacks do nothing here.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
