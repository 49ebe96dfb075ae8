// Stand-in for com.huawei.agconnect.applinking.AppLinkingException (AppGallery Connect App Linking, not served):
// a failed App Linking call, with its code.
package com.huawei.agconnect.applinking;

public class AppLinkingException extends Exception {
    private final int code;

    public AppLinkingException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
