/*
 * When run, sets the loading activity's progress bar to a value fixed at construction, skipping
 * the update while the bar is null.
 */
package app.loading;

import android.widget.ProgressBar;

import com.thewordfinder.android.free.activities.LoadingActivity;

public class ProgressRunnable implements Runnable
{
	public final LoadingActivity.LoadingTask owner;
	public final int progress;
	
	@Override
	public void run()
	{
		ProgressBar progressBar = owner.activity.progressBar;
		if(progressBar != null) progressBar.setProgress(progress);
	}
	
	public ProgressRunnable(LoadingActivity.LoadingTask owner, int progress)
	{
		this.owner = owner;
		this.progress = progress;
	}
}
