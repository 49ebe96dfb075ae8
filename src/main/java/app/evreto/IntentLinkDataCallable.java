/*
 * Builds an EvreTo-typed ResolvedLinkDataImpl from JSON held in an intent string extra, reading
 * only the deep link and click timestamp.
 */
package app.evreto;

import android.content.Intent;

import com.huawei.agconnect.applinking.ResolvedLinkData;
import com.huawei.agconnect.common.api.SafeIntent;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntentLinkDataCallable implements Callable
{
	public final Intent intent;
	
	public IntentLinkDataCallable(Intent intent)
	{
		this.intent = intent;
	}
	
	@Override
	public final Object call() throws JSONException
	{
		// Returns null when the extra is absent; malformed JSON surfaces as a JSONException from
		// call.
		ResolvedLinkDataImpl linkData = null;
		String data = SafeIntent.getStringExtra(intent, "com.huawei.agc.links.AGC_LINK_DATA");
		if (data != null)
		{
			JSONObject object = new JSONObject(data);
			String s = object.optString("deepLink");
			// A missing clickTimestamp becomes 0, and social info, campaign info and install
			// source stay null.
			long clickTimestamp = object.optLong("clickTimestamp", 0L);
			ResolvedLinkData.LinkType linkType = ResolvedLinkData.LinkType.EvreTo;
			
			linkData = new ResolvedLinkDataImpl();
			linkData.linkType = linkType;
			linkData.deepLink = s;
			linkData.socialInfo = null;
			linkData.campaignInfo = null;
			linkData.clickTimestamp = clickTimestamp;
			linkData.installSource = null;
		}
		return linkData;
	}
}
