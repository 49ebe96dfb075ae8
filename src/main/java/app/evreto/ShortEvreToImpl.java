/*
 * Plain holder exposing a short URL and a test URL, both set through public fields.
 */
package app.evreto;

import android.net.Uri;

import com.huawei.agconnect.applinking.ShortAppLinking;

public final class ShortEvreToImpl extends ShortAppLinking
{
	public Uri shortUrl;
	public Uri testUrl;
	
	@Override
	public final Uri getShortUrl()
	{
		return shortUrl;
	}
	
	@Override
	public final Uri getTestUrl()
	{
		return testUrl;
	}
}
