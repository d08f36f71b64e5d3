/*
 * About screen that shows a bundled HTML page in a WebView and two buttons that choose lower- or
 * upper-case letters. Links in the page are intercepted. Mailto links and the custom tellafriend
 * scheme become an email compose intent built by sendEmail, the market scheme opens the app rating
 * dialog, and any other URL loads normally. The case buttons write the shared
 * SearchOptions.useLowerCase flag, refresh the activity's keyboard, save the options and restyle
 * themselves through updateButtonStyles. Everything that touches the activity relies on
 * BaseFragment having set it when the fragment was attached.
 */
package app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.thewordfinder.android.free.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import rating.prompt.dialog.AppRater;
import settings.SearchOptions;

public class AboutFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    public Button lowercaseButton;
    public Button uppercaseButton;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        // flip preferred case
        lowercaseButton = view.findViewById(R.id.btnLowercase);
        uppercaseButton = view.findViewById(R.id.btnUppercase);

        // webview
        webView = view.findViewById(R.id.webview);
        webView.loadUrl("file:///android_asset/about.html");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for the handled schemes stops the WebView from navigating, while
                // returning false lets it load the URL itself.
                if (url.startsWith("mailto")) {
                    sendEmail(url);
                } else if (Uri.parse(url).getScheme().equals("tellafriend")) {
                    System.out.println("Tell a friend");
                    // The body is already percent-encoded because sendEmail URL-decodes it, and
                    // each %0A becomes a line break in the message.
                    String email = "Hi friend,"
                            + "%0A%0A"
                            + "I've been crushing it using this fantastic word finder mobile app."
                            + "%0A%0A"
                            + "Check it out on google play for android (https://store.example/android/lexicon-app) or download on the App Store (https://store.example/ios/lexicon-app) for iOS."
                            + "%0A%0A"
                            + "Have a great day!"
                            ;
                    // In sendEmail the text between ':' and '?' here is empty, so no EXTRA_EMAIL
                    // is added. The subject parses to an empty string, and everything after body=
                    // up to the first '&' becomes the message.
                    url = "mailto:?subject=&to=&body=" + email;
                    sendEmail(url);

                } else if (Uri.parse(url).getScheme().equals("market")) {
                    // The market URL itself is never loaded; AppRater's rating dialog is shown
                    // instead.
                    AppRater.getInstance(activity).showRateDialog(activity);
                    return true;
                } else {
                    return false;
                }
                return true;
            }
        });

        // add case handler for lower case button
        lowercaseButton = view.findViewById(R.id.btnLowercase);
        lowercaseButton.setOnClickListener(this);
        lowercaseButton.setOnTouchListener(this);

        uppercaseButton = view.findViewById(R.id.btnUppercase);
        uppercaseButton.setOnClickListener(this);
        uppercaseButton.setOnTouchListener(this);

        updateButtonStyles();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens an email client filled from a mailto link.
     * For reference: mailto:%20mailto:user@example.org?cc=foo@example.org%3B&bcc=bar@example.org%3B&subject=Drop%20in%20support%20for%20emailto&body=test%0A%0A
     */
    public void sendEmail(String emailIntentURI) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this
        // Recipients are the text between the first ':' and the next ':' or '?'. For
        // mailto:a;b?subject=Hi that text is "a;b", which splits on ';' into two addresses.
        String emails = emailIntentURI.split("[:?]")[1];
        if (!TextUtils.isEmpty(emails)) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emails.split(";"));
        }
        if(emailIntentURI.contains("cc="))
        {
            // Cc takes everything after the first "cc=" up to the next '&', split on ';' into
            // addresses; bcc below is parsed the same way.
            String cc = emailIntentURI.split("cc=")[1];
            if (!TextUtils.isEmpty(cc)){
                emailIntent.putExtra(Intent.EXTRA_CC, cc.split("&")[0].split(";"));
            }
        }
        if(emailIntentURI.contains("bcc="))
        {
            String bcc = emailIntentURI.split("bcc=")[1];
            if (!TextUtils.isEmpty(bcc)){
                emailIntent.putExtra(Intent.EXTRA_BCC, bcc.split("&")[0].split(";"));
            }
        }
        if(emailIntentURI.contains("subject="))
        {
            String subject = emailIntentURI.split("subject=")[1];
            if (!TextUtils.isEmpty(subject)){
                // The subject, and the body below, are cut at the next '&' and URL-decoded as
                // UTF-8, so %20 becomes a space. If decoding throws, the encoded text is kept.
                subject = subject.split("&")[0];
                try {
                    subject = URLDecoder.decode(subject, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
        }
        if(emailIntentURI.contains("body="))
        {
            String body = emailIntentURI.split("body=")[1];
            if (!TextUtils.isEmpty(body)){
                body = body.split("&")[0];
                try {
                    body = URLDecoder.decode(body, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
            }
        }

        // A null from resolveActivity means no installed app handles a mailto SENDTO intent, so a
        // toast is shown instead of starting the intent.
        if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(emailIntent);
        } else {
            Toast.makeText(activity, "No email client found.", Toast.LENGTH_SHORT).show();
        }
    }

    public void updateButtonStyles() {
        // Both backgrounds are cleared first. The button matching SearchOptions.useLowerCase then
        // gets selected_btn with white text, and the other gets trans_btn with black text.
        uppercaseButton.setBackground(null);
        lowercaseButton.setBackground(null);
        Button selectedButton;

        if (SearchOptions.useLowerCase) {
            lowercaseButton.setBackgroundResource(R.drawable.selected_btn);
            uppercaseButton.setBackgroundResource(R.drawable.trans_btn);
            uppercaseButton.setTextColor(Color.parseColor("#000000"));
            selectedButton = lowercaseButton;
        } else {
            uppercaseButton.setBackgroundResource(R.drawable.selected_btn);
            lowercaseButton.setBackgroundResource(R.drawable.trans_btn);
            lowercaseButton.setTextColor(Color.parseColor("#000000"));
            selectedButton = uppercaseButton;
        }
        selectedButton.setTextColor(Color.parseColor("#ffffff"));

    }

    @Override
    public void onClick(View view) {
        // updated stays false for any other view id, so only the two case buttons change, refresh
        // and save the option. The styles are reapplied either way.
        boolean updated = false;
        switch (view.getId()) {
            case R.id.btnLowercase:
                SearchOptions.useLowerCase = true;
                updated = true;
                break;
            case R.id.btnUppercase:
                SearchOptions.useLowerCase = false;
                updated = true;
                break;
        }
        if (updated) {
            // The keyboard refresh comes after the flag is assigned, so it sees the new case.
            activity.refreshKeyboardCase();
            SearchOptions.saveOptions();
        }
        updateButtonStyles();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the touch unconsumed, so the button's normal press handling and
        // its click listener still run.
        return false;
    }
}
