/*
 * Shows a dismissable popup that loads a word's definition page into a WebView, titles it with the
 * word and loads a banner ad. All work happens in the constructor. It sets the layout first
 * because every findViewById below depends on it, then sizes the window, wires the close button
 * and fills the views.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.thewordfinder.android.free.R;

import java.util.Locale;

import app.shared.text.util.StringStyler;

public class DefinitionDialog extends BaseDialog {

    public WebView webView;
    public TextView titleView;
    public AdView adView;

    @SuppressLint("StringFormatInvalid")
    public DefinitionDialog(Context context, String word) {
        super(context);
        setContentView(R.layout.dialog_definition);
        setCancelable(true);

        // set dialog attributes
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copying the current attributes first keeps everything else the window already has. Only
        // width and height are overridden, giving a full-width dialog as tall as its content.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        findViewById(R.id.dialogClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DefinitionDialog.this.dismiss();
            }
        });

        // build definition url
        String url = "https://www.lexicon-lookup.example/define/index.php?w=%s&f=app";
        // The word is lower-cased with a fixed English locale so the case mapping does not depend
        // on the device language; for example "Quiz" fills the w parameter as "quiz".
        url = String.format(Locale.ENGLISH, url, word.toLowerCase(Locale.ENGLISH));

        // load url into webview
        webView = findViewById(R.id.webview);
        webView.loadUrl(url);

        // set titleView
        titleView = findViewById(R.id.dialogTitle);
        // The title puts the fixed label before the word, upper-cased with the same English
        // locale.
        titleView.setText(StringStyler.builderOf("Definition of ").append(word.toUpperCase(Locale.ENGLISH)).toString());

        // set adView
        adView = findViewById(R.id.dialogAdView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
