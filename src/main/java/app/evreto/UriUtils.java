/*
 * Keeps app info and offers a helper that copies a JSON value into a URI query parameter.
 */
package app.evreto;

import android.net.Uri;

import core.AppInstance;

import org.json.JSONObject;

public final class UriUtils
{
	public final AppInstance appInfo;
	
	public UriUtils(AppInstance appInfo)
	{
		this.appInfo = appInfo;
	}
	
	/**
	 * Skips absent keys. Other values are appended in toString form, so a JSON null is appended as
	 * the text null.
	 */
	public static void appendOptionalParam(Uri.Builder builder, JSONObject object, String param)
	{
		Object value = object.opt(param);
		if (value != null)
		{
			String s = value.toString();
			builder.appendQueryParameter(param, s);
		}
	}
}
