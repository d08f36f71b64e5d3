/*
 * Lazily creates one shared Prefs whose preferences come from the app context's private
 * SharedPreferences file; if that lookup throws, preferences stays null.
 */
package settings;

import android.content.SharedPreferences;

import com.thewordfinder.android.free.AppController;

public class Prefs {

    public SharedPreferences preferences;

    public static Prefs instance = null;

    public static Prefs getInstance() {
        if(instance == null) {
            instance = new Prefs();

            try {
                instance.preferences = AppController.appContext.getSharedPreferences(AppController.appContext.prefsName, android.content.Context.MODE_PRIVATE);
            } catch (Exception e) {
                instance.preferences = null;
            }
        }
        return instance;
    }

}
