// Stand-in for com.huawei.agconnect.applinking.ResolvedLinkData (AppGallery Connect App Linking, not served):
// what a link that opened the app resolves to.
package com.huawei.agconnect.applinking;

import android.net.Uri;

public abstract class ResolvedLinkData {
    public abstract Uri getDeepLink();
}
