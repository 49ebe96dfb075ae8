/*
 * Passes a referrer failure to the link task as its exception; a success completes the task with a
 * null result and leaves the ReferrerResult unused.
 */
package app.evreto;

import com.huawei.agconnect.applinking.ResolvedLinkData;

import results.ReferrerResult;

import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskSource;

public final class ReferrerCallbackAdapter implements FailureListener, SuccessListener
{
	public final TaskSource<ResolvedLinkData> callback;
	
	public ReferrerCallbackAdapter(TaskSource<ResolvedLinkData> callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void onFailure(Exception e)
	{
		callback.setException(e);
	}
	
	@Override
	public void onSuccess(Object obj)
	{
		// The cast fails if the value is not a ReferrerResult.
		ReferrerResult result = (ReferrerResult) obj;
		callback.setResult(null);
	}
}
