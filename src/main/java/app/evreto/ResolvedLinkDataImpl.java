/*
 * Mutable holder for a resolved link whose public fields the resolvers fill directly. Its getters
 * expose those fields and derive campaign and social values from the nested info objects.
 */
package app.evreto;

import api.ReferralInfo;
import api.SocialInfo;

import android.net.Uri;

import com.huawei.agconnect.applinking.ResolvedLinkData;

public final class ResolvedLinkDataImpl extends ResolvedLinkData
{
	public LinkType linkType;
	public String deepLink;
	public SocialInfo socialInfo;
	public ReferralInfo campaignInfo;
	public long clickTimestamp;
	public String installSource;
	
	/**
	 * Each campaign getter returns null when no referral info was set, as for deep links taken
	 * directly from the intent.
	 */
	@Override
	public final String getCampaignMedium()
	{
		ReferralInfo referralInfo = campaignInfo;
		return referralInfo != null ? referralInfo.getMedium() : null;
	}
	
	@Override
	public final String getCampaignName()
	{
		ReferralInfo referralInfo = campaignInfo;
		return referralInfo != null ? referralInfo.getName() : null;
	}
	
	@Override
	public final String getCampaignSource()
	{
		ReferralInfo referralInfo = campaignInfo;
		return referralInfo != null ? referralInfo.getSource() : null;
	}
	
	@Override
	public final long getClickTimestamp()
	{
		return clickTimestamp;
	}
	
	/**
	 * The stored string is parsed on each call, returning a new Uri, or null when no deep link was
	 * set.
	 */
	@Override
	public final Uri getDeepLink()
	{
		String str = deepLink;
		return str != null ? Uri.parse(str) : null;
	}
	
	@Override
	public final String getInstallSource()
	{
		return installSource;
	}
	
	@Override
	public final LinkType getLinkType()
	{
		return linkType;
	}
	
	/**
	 * Always reports 0, since no minimum version is stored.
	 */
	@Override
	public final long getMinimumAppVersion()
	{
		return 0L;
	}
	
	/**
	 * Each social getter returns null unless the backend supplied social info.
	 */
	@Override
	public final String getSocialDescription()
	{
		SocialInfo socialInfo = this.socialInfo;
		return socialInfo != null ? socialInfo.getDescription() : null;
	}
	
	@Override
	public final String getSocialImageUrl()
	{
		SocialInfo socialInfo = this.socialInfo;
		return socialInfo != null ? socialInfo.getImageUrl() : null;
	}
	
	@Override
	public final String getSocialTitle()
	{
		SocialInfo socialInfo = this.socialInfo;
		return socialInfo != null ? socialInfo.getTitle() : null;
	}
}
