/*
 * Resolves the link that opened the app into a ResolvedLinkData, delivered through a pending task.
 * getEvreTo picks the route: legacy link data in an intent extra, a first-launch lookup across
 * configured referrer providers, a clipboard read, a click id in the intent URI, a target URL from
 * an attached bundle, or the URI itself. Click ids and target URLs go to the backend through
 * resolveClickId and resolveTargetUrl. Their completion listeners report the exchange to linkCache
 * and fill the caller's TaskSource. A first-launch flag kept in shared preferences decides which
 * route applies, and the first call that reaches it sets it.
 */
package app.evreto;

import adapters.TaskCallback;

import api.HttpRequest;
import api.HttpResponse;
import api.ReferralInfo;
import api.SocialInfo;

import app.measurement.AppLinkReporter;
import app.work.KeyedReferrerCallback;
import app.work.WorkUnit;

import bridge.ViewHost;

import core.AppInstance;

import markers.SharedComponent;

import referrers.ClipboardReferrerProvider;
import referrers.ReferrerResultHandler;
import referrers.ReferrerSources;

import taskimpl.BackgroundExecutors;
import taskimpl.CountdownListener;
import taskimpl.TaskImpl;

import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.TaskExecutors;
import tasks.TaskSource;
import tasks.TaskUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.l2_2;
import com.huawei.agconnect.applinking.AGConnectAppLinking;
import com.huawei.agconnect.applinking.AppLinkingConfig;
import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ReferrerProvider;
import com.huawei.agconnect.applinking.ResolvedLinkData;
import com.huawei.agconnect.common.api.BackendService;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.common.api.SafeIntent;
import com.huawei.agconnect.datastore.annotation.DefaultCrypto;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

@SharedComponent
public final class EvreToImpl extends AGConnectAppLinking
{
	public final AppInstance appInfo;
	
	/**
	 * Supplies the clipboard and market referrer providers, plus the install source copied into
	 * click-id results.
	 */
	public final ReferrerSources providers;
	public final WorkUnit clipboardProvider;
	/**
	 * Gets the request and response of each backend call that completed at transport level,
	 * through reportFirstOpen.
	 */
	public final AppLinkReporter linkCache;
	
	public EvreToImpl(Context context, AppInstance appInfo)
	{
		providers = new ReferrerSources();
		clipboardProvider = new WorkUnit(25);
		linkCache = new AppLinkReporter(4);
		this.appInfo = appInfo;
	}
	
	/**
	 * Asks the backend to resolve a click id; the callback is completed in the listener below,
	 * with either a ResolvedLinkData or an exception.
	 */
	public final void resolveClickId(String clickId, boolean firstLaunch, TaskSource<ResolvedLinkData> callback)
	{
		final HttpRequest request = new HttpRequest(firstLaunch);
		request.setClickId(clickId);
		
		if (firstLaunch)
		{
			// Only first-launch requests send the install source, but both result branches below
			// copy it regardless.
			request.setInstallSource(providers.installSource);
		}
		
		PendingTask<HttpResponse> task = BackendService.sendRequest(request, 1, HttpResponse.class, new BackendService.Options.Builder().clientToken(true).app(appInfo).build());
		task.addOnCompleteListener(new CompleteListener<HttpResponse>()
		{
			@Override
			public final void onComplete(PendingTask<HttpResponse> task)
			{
				boolean ok = task.isSuccessful();
				TaskSource<ResolvedLinkData> task_2 = callback;
				// A transport-level failure is passed through unchanged and nothing is reported to
				// linkCache.
				if (!ok)
				{
					task_2.setException(task.getException());
					return;
				}
				HttpResponse response = task.getResult();
				// A response the backend marks unsuccessful becomes an AppLinkingException with
				// its message and code, again before anything is reported.
				if (!response.isSuccess())
				{
					task_2.setException(new AppLinkingException(response.getMessage(), response.getCode()));
					return;
				}
				linkCache.reportFirstOpen(request, response);
				EvreToImpl impl = EvreToImpl.this;
				
				ReferrerSources provider = impl.providers;
				// All three conditions are needed for a unified link. Its result holds only
				// campaign data, with no deep link or social info. For example, type
				// "UnifiedLinking" with null unified info falls through to the EvreTo branch.
				if ((response.getLinkType() != null) && (response.getLinkType().equals("UnifiedLinking")) && (response.getUnifiedLinkInfo() != null))
				{
					ResolvedLinkData.LinkType type = ResolvedLinkData.LinkType.UnifiedLinking;
					ReferralInfo referralInfo = response.getUnifiedLinkInfo().getReferralInfo();
					long timestamp = response.getClickTimestamp();
					String source = provider.installSource;
					
					var linkData = new ResolvedLinkDataImpl();
					linkData.linkType = type;
					linkData.deepLink = null;
					linkData.socialInfo = null;
					linkData.campaignInfo = referralInfo;
					linkData.clickTimestamp = timestamp;
					linkData.installSource = source;
					task_2.setResult(linkData);
					return;
				}
				
				ResolvedLinkData.LinkType type = ResolvedLinkData.LinkType.EvreTo;
				String deepLink = response.getLinkInfo().getDeepLink();
				SocialInfo socialInfo = response.getLinkInfo().getSocialInfo();
				ReferralInfo referralInfo = response.getLinkInfo().getReferralInfo();
				long timestamp = response.getClickTimestamp();
				String source = provider.installSource;
				
				var linkData = new ResolvedLinkDataImpl();
				linkData.linkType = type;
				linkData.deepLink = deepLink;
				linkData.socialInfo = socialInfo;
				linkData.campaignInfo = referralInfo;
				linkData.clickTimestamp = timestamp;
				linkData.installSource = source;
				task_2.setResult(linkData);
			}
		});
	}
	
	/**
	 * Resolves a full link URL through the backend; unlike resolveClickId, no install source is
	 * sent or returned.
	 */
	public void resolveTargetUrl(String targetUrl, boolean firstLaunch, TaskSource<ResolvedLinkData> callback)
	{
		final HttpRequest request = new HttpRequest(firstLaunch);
		request.setTargetUrl(targetUrl);
		final String url = targetUrl;
		
		PendingTask<HttpResponse> task = BackendService.sendRequest(request, 1, HttpResponse.class, new BackendService.Options.Builder().clientToken(true).app(appInfo).build());
		task.addOnCompleteListener(new CompleteListener<HttpResponse>()
		{
			@Override
			public final void onComplete(PendingTask<HttpResponse> task)
			{
				boolean ok = task.isSuccessful();
				TaskSource<ResolvedLinkData> task_2 = callback;
				if (!ok)
				{
					task_2.setException(task.getException());
					return;
				}
				HttpResponse response = task.getResult();
				// Reporting comes before the success check, so unsuccessful backend answers are
				// reported too.
				linkCache.reportFirstOpen(request, response);
				if (response.isSuccess())
				{
					ResolvedLinkData.LinkType type = ResolvedLinkData.LinkType.EvreTo;
					String deepLink = response.getLinkInfo().getDeepLink();
					SocialInfo socialInfo = response.getLinkInfo().getSocialInfo();
					ReferralInfo referralInfo = response.getLinkInfo().getReferralInfo();
					long timestamp = response.getClickTimestamp();
					
					var linkData = new ResolvedLinkDataImpl();
					linkData.linkType = type;
					linkData.deepLink = deepLink;
					linkData.socialInfo = socialInfo;
					linkData.campaignInfo = referralInfo;
					linkData.clickTimestamp = timestamp;
					linkData.installSource = null;
					task_2.setResult(linkData);
				}
				else if (response.getCode() == 204865576)
				{
					Logger.i("EvreToSDK", "open request is prefix not found, return link url");
					ResolvedLinkData.LinkType type = ResolvedLinkData.LinkType.EvreTo;
					long timestamp = System.currentTimeMillis();
					
					var linkData = new ResolvedLinkDataImpl();
					linkData.linkType = type;
					linkData.deepLink = url;
					linkData.socialInfo = null;
					linkData.campaignInfo = null;
					linkData.clickTimestamp = timestamp;
					linkData.installSource = null;
					task_2.setResult(linkData);
				}
				else
				{
					task_2.setException(new AppLinkingException(task.getResult().getMessage(), task.getResult().getCode()));
				}
			}
		});
	}
	
	@Override
	public final PendingTask<ResolvedLinkData> getEvreTo(Activity activity, Intent intent)
	{
		// A null intent falls back to the one that started the activity.
		if (intent == null)
		{
			intent = activity.getIntent();
		}
		
		// Link data supplied in this extra takes priority over every other route and is parsed by
		// IntentLinkDataCallable through TaskUtils.call; this route never reads or writes the
		// first-launch flag.
		if (!TextUtils.isEmpty(SafeIntent.getStringExtra(intent, "com.huawei.agc.links.AGC_LINK_DATA")))
		{
			Logger.d("EvreToSDK", "From V1 extra data");
			Callable<?> callable = new IntentLinkDataCallable(intent);
			return TaskUtils.call(callable);
		}
		
		String launch_flag = "isLaunched";
		String flag_cache_name = "com.huawei.agconnect.applinking";
		
		WorkUnit clipboard = clipboardProvider;
		clipboard.getClass();
		// The stored value stays "default" only until the put below. For example, the first call
		// reads "default" and writes "yes", and every later call reads "yes" and is not a first
		// launch.
		boolean firstLaunch = ((String) SharedPrefUtil.getInstance().get(flag_cache_name, launch_flag, String.class, "default", DefaultCrypto.class)).equals("default");
		if (firstLaunch)
		{
			// The flag is written before any lookup, so a failed first-launch resolution is never
			// retried as a first launch.
			SharedPrefUtil.getInstance().put(flag_cache_name, launch_flag, String.class, "yes", DefaultCrypto.class);
			
			String intentData = intent.getDataString();
			// Only a first launch without a data URI takes the multi-provider route; a first
			// launch that has a URI continues below with firstLaunch still true.
			if (intentData == null)
			{
				final TaskSource<ResolvedLinkData> callback = new TaskSource<>();
				ReferrerSources provider = providers;
				provider.getClass();
				
				final TaskSource<String> onCreate = new TaskSource<>();
				// This local map shadows the providers field; an "AG" entry from
				// getMarketsProvider replaces the one put just above it.
				final Map<String, ReferrerProvider> providers = new HashMap<>();
				if (AppLinkingConfig.getInstance().isClipboardCheck())
				{
					providers.put("clipboard", provider.clipboardProvider);
				}
				if (AppLinkingConfig.getInstance().isMarketCheck())
				{
					providers.put("AG", provider.marketProvider);
					providers.putAll(AppLinkingConfig.getInstance().getMarketsProvider());
				}
				
				// One pending referrer lookup per configured source, keyed by source name
				Map<String, PendingTask<String>> tasks = new HashMap<>();
				
				for (var entry : providers.entrySet())
				{
					var name = entry.getKey();
					var referrerProvider = entry.getValue();
					
					final TaskSource<String> getReferrerTask = new TaskSource<>();
					// Each source contributes one task, keyed by source name; success goes through
					// KeyedReferrerCallback and failure through TaskCallback.
					if (referrerProvider != null)
					{
						referrerProvider.getCustomReferrer(activity).addOnSuccessListener(new KeyedReferrerCallback(getReferrerTask, name)).addOnFailureListener(new TaskCallback(getReferrerTask));
					}
					tasks.put(name, getReferrerTask.task);
				}
				
				// Wait until every lookup has finished before collecting the results
				Collection<PendingTask<String>> collection = tasks.values();
				TaskImpl allDone;
				// With no enabled sources, allDone completes at once with null, so the
				// continuation still runs.
				if (collection.isEmpty())
				{
					allDone = new TaskImpl<>();
					allDone.setResult(null);
				}
				else
				{
					// Every task is checked for null before any listener is attached.
					for (PendingTask<String> pending : collection)
					{
						if (pending == null)
						{
							throw new NullPointerException("task can not is null");
						}
					}
					allDone = new TaskImpl<>();
					// The countdown is sized to the task count, for example 3 with clipboard, AG
					// and one custom market provider; each task's success, failure or cancellation
					// feeds it.
					CountdownListener countdown = new CountdownListener<>(collection.size(), allDone);
					for (PendingTask<String> pending : collection)
					{
						TaskExecutors executors = TaskExecutors.instance;
						pending.addOnSuccessListener(executors.direct, countdown);
						TaskExecutors.DirectExecutor direct = executors.direct;
						pending.addOnFailureListener(direct, countdown);
						pending.addOnCanceledListener(direct, countdown);
					}
				}
				
				var callableTask = new TaskCallback(collection);
				BackgroundExecutors.WorkerExecutor executor = TaskExecutors.instance.background;
				TaskImpl referrersTask = new TaskImpl<>();
				l2_2 continuation = new l2_2();
				continuation.a = referrersTask;
				continuation.b = callableTask;
				// The continuation runs on the background worker once allDone completes;
				// ReferrerResultHandler then receives the per-source tasks by name and completes
				// onCreate.
				allDone.continueWith(executor, continuation);
				referrersTask.addOnCompleteListener(new ReferrerResultHandler(provider, tasks, onCreate));
				
				// The bridge is given this instance and the caller's callback and listens on
				// onCreate, so the returned task completes only after onCreate does.
				ViewHost bridge = new ViewHost();
				bridge.owner = this;
				bridge.source = callback;
				onCreate.task.addOnCompleteListener(bridge);
				return callback.task;
			}
		}
		
		// Reached when this is not a first launch, or on a first launch that has a data URI.
		TaskSource<ResolvedLinkData> task_3 = new TaskSource<>();
		ClipboardReferrerProvider provider = new ClipboardReferrerProvider();
		
		final boolean flag2 = firstLaunch;
		
		String scheme = intent.getDataString();
		// A null data string here means this is not a first launch, so flag2 is false on the
		// clipboard route.
		if (scheme == null)
		{
			if (AppLinkingConfig.getInstance().isClipboardAlways())
			{
				// The clipboard text is checked for a click id by ClipboardReferrerCallback, and
				// read failures pass through ReferrerCallbackAdapter.
				PendingTask<String> task_4 = provider.getCustomReferrer(activity);
				task_4.addOnSuccessListener(new ClipboardReferrerCallback(this, flag2, task_3));
				task_4.addOnFailureListener(new ReferrerCallbackAdapter(task_3));
				return task_3.task;
			}
			task_3.setException(new AppLinkingException("no intent data", 1));
			return task_3.task;
		}
		
		Uri uri = Uri.parse(scheme);
		Intent click = new Intent("android.intent.action.VIEW", uri);
		// The URI must match an activity that handles VIEW for it, or the task fails with code
		// 106.
		if (click.resolveActivity(activity.getPackageManager()) == null)
		{
			task_3.setException(new AppLinkingException("not from intent filter", 106));
			return task_3.task;
		}
		
		String clickId = null;
		// getQueryParameter throws for non-hierarchical URIs such as mailto:x, which then count as
		// having no click id.
		try
		{
			clickId = Uri.parse(scheme).getQueryParameter("agc_click_id");
		}
		catch (UnsupportedOperationException ignored) {}
		
		if (clickId != null)
		{
			resolveClickId(clickId, flag2, task_3);
			return task_3.task;
		}
		
		// A bundle extra with a target_url is resolved as a full link URL before the intent URI
		// itself is considered.
		Bundle echoKey = SafeIntent.getBundleExtra(intent, "al_applink_data");
		String targetUrl;
		if (echoKey != null && (targetUrl = SafeIntent.getString(echoKey, "target_url")) != null)
		{
			Logger.d("EvreToSDK", "link form facebook");
			resolveTargetUrl(targetUrl, flag2, task_3);
			return task_3.task;
		}
		
		if ("https".equals(Uri.parse(scheme).getScheme()))
		{
			resolveTargetUrl(scheme, flag2, task_3);
		}
		else
		{
			ResolvedLinkData.LinkType type = ResolvedLinkData.LinkType.EvreTo;
			long timestamp = System.currentTimeMillis();
			
			var linkData = new ResolvedLinkDataImpl();
			linkData.linkType = type;
			linkData.deepLink = scheme;
			linkData.socialInfo = null;
			linkData.campaignInfo = null;
			linkData.clickTimestamp = timestamp;
			linkData.installSource = null;
			task_3.setResult(linkData);
		}
		
		return task_3.task;
	}
	
	@Override
	public final PendingTask<ResolvedLinkData> getEvreTo(final Activity activity)
	{
		return getEvreTo(activity, activity.getIntent());
	}
	
	@Override
	public final PendingTask<ResolvedLinkData> getEvreTo(Activity activity, Uri uri)
	{
		// The fresh intent carries only the URI, so the extra route never applies and
		// resolveActivity checks just this URI.
		Intent intent = new Intent();
		intent.setData(uri);
		return getEvreTo(activity, intent);
	}
	
	@Override
	public final void setCustomReferrer(ReferrerProvider provider)
	{
		// Stores the provider under the GP key of the shared market map, replacing any earlier
		// one; first-launch lookups include it only when the market check is enabled.
		AppLinkingConfig.getInstance().getMarketsProvider().put("GP", provider);
	}
}
