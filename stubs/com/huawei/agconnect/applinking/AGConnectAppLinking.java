// Stand-in for com.huawei.agconnect.applinking.AGConnectAppLinking (AppGallery Connect App Linking, not served;
// getEvreTo is the tree's name for getAppLinking). Links are resolved by AppGallery Connect, which this build cannot
// reach, so the stand-in resolves only what the device itself has: the link the activity was opened with is taken as
// the deep link; without one the call fails with "no intent data" (code 1), as the SDK does.
package com.huawei.agconnect.applinking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

public final class AGConnectAppLinking {
    private static final AGConnectAppLinking INSTANCE = new AGConnectAppLinking();

    private AGConnectAppLinking() {
    }

    public static AGConnectAppLinking getInstance() {
        return INSTANCE;
    }

    public Task<ResolvedLinkData> getEvreTo(Activity activity) {
        Intent intent = activity.getIntent();
        final Uri link = intent == null ? null : intent.getData();
        if (link == null) {
            return Tasks.fromException(new AppLinkingException("no intent data", 1));
        }
        return Tasks.fromResult(new ResolvedLinkData() {
            @Override
            public Uri getDeepLink() {
                return link;
            }
        });
    }
}
