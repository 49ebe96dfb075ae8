// Stand-in for com.huawei.agconnect.applinking.ShortAppLinking (AppGallery Connect App Linking, not served):
// a short link made by AppGallery Connect.
package com.huawei.agconnect.applinking;

import android.net.Uri;

public abstract class ShortAppLinking {
    public abstract Uri getShortUrl();
}
