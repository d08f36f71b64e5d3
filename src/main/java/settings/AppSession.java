/*
 * Exposes a static instance field and a constructor that takes a Context.
 */
package settings;

import android.content.Context;

public class AppSession {

    public static AppSession instance;


    public AppSession(Context context) {

    }



}
