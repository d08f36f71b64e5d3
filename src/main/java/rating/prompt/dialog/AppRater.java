/*
 * Shows a two-button rate prompt. The positive button opens the store page for the running package
 * through a view intent with a market URI, and the negative button just closes the dialog.
 */
package rating.prompt.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app; the rate button opens the app's store page.
 */
public class AppRater {

    public static AppRater instance;

    /**
     * Hands out one shared instance, made on the first call.
     */
    public static AppRater getInstance(Context context) {
        if (instance == null) {
            instance = new AppRater();
        }
        return instance;
    }

    public void showRateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the app? Please take a moment to rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The page is picked by the calling activity's package name, so the link
                        // follows whatever package runs this code.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("No, thanks", null)
                .show();
    }
}
