/*
 * Handles a successful clipboard read by parsing the text as a query string. If it holds an
 * agc_click_id value, that value is resolved through EvreToImpl into the shared result task;
 * otherwise the task fails with code 107.
 */
package app.evreto;

import util.QueryParser;

import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ResolvedLinkData;
import com.huawei.agconnect.common.api.Logger;

import tasks.SuccessListener;
import tasks.TaskSource;

public final class ClipboardReferrerCallback implements SuccessListener
{
	public final TaskSource<ResolvedLinkData> callback;
	public final EvreToImpl impl;
	public final boolean firstLaunch;
	
	public ClipboardReferrerCallback(EvreToImpl impl, boolean firstLaunch, TaskSource<ResolvedLinkData> callback)
	{
		this.impl = impl;
		this.firstLaunch = firstLaunch;
		this.callback = callback;
	}
	
	@Override
	public final void onSuccess(Object obj)
	{
		// The success value must be a String; a missing key yields null and takes the failure
		// branch.
		String click_id = (String) QueryParser.parse((String) obj).get("agc_click_id");
		TaskSource<ResolvedLinkData> task = callback;
		if (click_id != null)
		{
			impl.resolveClickId(click_id, firstLaunch, task);
			Logger.d("EvreToSDK", "read referrer from clipboard : ".concat(click_id));
		}
		else
		{
			task.setException(new AppLinkingException("not find refer from clipboard", 107));
		}
	}
}
