/*
 * Receives the ads SDK initialization callback; the constructor ignores its loading task, and
 * completion triggers no action.
 */
package app.loading;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.thewordfinder.android.free.activities.LoadingActivity;

public class AdInitListener implements OnInitializationCompleteListener
{
	public AdInitListener(LoadingActivity.LoadingTask owner)
	{
	}
	
	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus)
	{
	}
}
