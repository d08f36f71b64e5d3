/*
 * Finishes the loading task's activity when run, reading the activity from the task at run time.
 */
package app.loading;

import com.thewordfinder.android.free.activities.LoadingActivity;

public class FinishRunnable implements Runnable
{
	public final LoadingActivity.LoadingTask owner;
	
	public FinishRunnable(LoadingActivity.LoadingTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		owner.activity.finish();
	}
}
