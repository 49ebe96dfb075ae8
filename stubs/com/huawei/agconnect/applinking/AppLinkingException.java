// Stand-in for com.huawei.agconnect.applinking.AppLinkingException (AppGallery Connect App Linking, not served):
// a failed App Linking call, with its code.
package com.huawei.agconnect.applinking;

public class AppLinkingException extends Exception {
    public AppLinkingException(String message, int code) {
        super(code + ": " + message);
    }
}
