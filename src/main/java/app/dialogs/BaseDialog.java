/*
 * Plain Dialog subclass that the app's dialogs extend instead of Dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
