/*
 * Dialog button listener that holds its main activity but takes no action for any button pressed.
 */
package app.loading;

import android.content.DialogInterface;

import com.thewordfinder.android.free.activities.MainActivity;

public class ExitDialogListener implements DialogInterface.OnClickListener
{
	public final MainActivity activity;
	
	public ExitDialogListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
