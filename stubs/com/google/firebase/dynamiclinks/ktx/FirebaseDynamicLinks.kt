// Stand-in for com.google.firebase.dynamiclinks.ktx (firebase-dynamic-links-ktx, not served): the Kotlin builders
// for dynamic links, handing on to the served firebase-dynamic-links 18.0.0. Its Java builders have setters only,
// so the properties the builder blocks assign are kept here and passed to those setters.
@file:JvmName("FirebaseDynamicLinksKt")

package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

/** The FirebaseDynamicLinks of the default FirebaseApp. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** Builds a dynamic link with [init] and asks Firebase for its short form. */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkBuilder.() -> Unit): Task<ShortDynamicLink> {
    val builder = DynamicLinkBuilder(createDynamicLink())
    builder.init()
    return builder.builder.buildShortDynamicLink()
}

fun DynamicLinkBuilder.androidParameters(packageName: String, init: AndroidParametersBuilder.() -> Unit) {
    val parameters = AndroidParametersBuilder(DynamicLink.AndroidParameters.Builder(packageName))
    parameters.init()
    builder.setAndroidParameters(parameters.builder.build())
}

fun DynamicLinkBuilder.iosParameters(bundleId: String, init: IosParametersBuilder.() -> Unit) {
    val parameters = IosParametersBuilder(DynamicLink.IosParameters.Builder(bundleId))
    parameters.init()
    builder.setIosParameters(parameters.builder.build())
}

fun DynamicLinkBuilder.socialMetaTagParameters(init: SocialMetaTagParametersBuilder.() -> Unit) {
    val parameters = SocialMetaTagParametersBuilder(DynamicLink.SocialMetaTagParameters.Builder())
    parameters.init()
    builder.setSocialMetaTagParameters(parameters.builder.build())
}

/**
 * Unlike the real ktx, whose blocks run directly on DynamicLink.Builder and its parameter
 * builders, these wrappers expose only the properties below, so other setters, such as a fallback
 * URL or a social description and image, can't be reached from a block.
 */
class DynamicLinkBuilder internal constructor(internal val builder: DynamicLink.Builder) {
    var link: Uri? = null
        set(value) {
            field = value
            builder.setLink(requireNotNull(value) { "link is required" })
        }

    var domainUriPrefix: String? = null
        set(value) {
            field = value
            builder.setDomainUriPrefix(requireNotNull(value) { "domainUriPrefix is required" })
        }
}

class AndroidParametersBuilder internal constructor(internal val builder: DynamicLink.AndroidParameters.Builder) {
    var minimumVersion: Int = 0
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }
}

class IosParametersBuilder internal constructor(internal val builder: DynamicLink.IosParameters.Builder) {
    var appStoreId: String? = null
        set(value) {
            field = value
            builder.setAppStoreId(value)
        }

    var minimumVersion: String? = null
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }
}

class SocialMetaTagParametersBuilder internal constructor(internal val builder: DynamicLink.SocialMetaTagParameters.Builder) {
    var title: String? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }
}
