// Stand-in for com.huawei.agconnect.applinking.AppLinking (AppGallery Connect App Linking, not served;
// buildShortEvreTo is the tree's name for buildShortAppLinking). Short links are made by AppGallery Connect, which
// this build cannot reach, so buildShortEvreTo fails as the SDK does when the service can't be reached.
package com.huawei.agconnect.applinking;

import android.net.Uri;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

public final class AppLinking {
    /** Code of the failure when AppGallery Connect can't be reached. */
    private static final int SERVICE_UNREACHABLE = 2;

    private AppLinking() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Uri deepLink;
        private String uriPrefix;
        private AndroidLinkInfo androidLinkInfo;
        private IOSLinkInfo iosLinkInfo;
        private SocialCardInfo socialCardInfo;

        public Builder setDeepLink(Uri deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        public Builder setUriPrefix(String uriPrefix) {
            this.uriPrefix = uriPrefix;
            return this;
        }

        public Builder setAndroidLinkInfo(AndroidLinkInfo androidLinkInfo) {
            this.androidLinkInfo = androidLinkInfo;
            return this;
        }

        public Builder setIOSLinkInfo(IOSLinkInfo iosLinkInfo) {
            this.iosLinkInfo = iosLinkInfo;
            return this;
        }

        public Builder setSocialCardInfo(SocialCardInfo socialCardInfo) {
            this.socialCardInfo = socialCardInfo;
            return this;
        }

        /**
         * Unlike the real SDK, which asks AppGallery Connect for a short link, this stub always
         * returns an already failed Task with code 2, whatever the builder holds; the Android, iOS
         * and social-card info set before it is stored but never read.
         */
        public Task<ShortAppLinking> buildShortEvreTo() {
            return Tasks.fromException(new AppLinkingException(
                    "AppGallery Connect can't be reached to shorten " + deepLink + " under " + uriPrefix,
                    SERVICE_UNREACHABLE));
        }
    }

    public static final class AndroidLinkInfo {
        private final String packageName;

        private AndroidLinkInfo(String packageName) {
            this.packageName = packageName;
        }

        public static Builder newBuilder(String packageName) {
            return new Builder(packageName);
        }

        public static final class Builder {
            private final String packageName;

            private Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidLinkInfo build() {
                return new AndroidLinkInfo(packageName);
            }
        }
    }

    public static final class IOSLinkInfo {
        private final String bundleId;

        private IOSLinkInfo(String bundleId) {
            this.bundleId = bundleId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String bundleId;

            public Builder setBundleId(String bundleId) {
                this.bundleId = bundleId;
                return this;
            }

            public IOSLinkInfo build() {
                return new IOSLinkInfo(bundleId);
            }
        }
    }

    public static final class SocialCardInfo {
        private final String title;
        private final String description;
        private final String imageUrl;

        private SocialCardInfo(String title, String description, String imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String title;
            private String description;
            private String imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialCardInfo build() {
                return new SocialCardInfo(title, description, imageUrl);
            }
        }
    }
}
