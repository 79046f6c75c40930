// Stand-in for Firebase Dynamic Links (not served here). A short link is made from the given link
// under the given domain prefix and remembered in this process; getDynamicLink reads the link back
// from an opened Intent whose data is such a short link, or a long link carrying it as ?link=.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {
    private val shortLinks = HashMap<Uri, Uri>()

    fun createDynamicLink() = DynamicLink.Builder(this)

    /** The task's result is null when the Intent carries no dynamic link. */
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData> {
        val data = intent?.data
        val link = data?.let { synchronized(shortLinks) { shortLinks[it] } ?: it.getQueryParameter("link")?.let(Uri::parse) }
        return Tasks.forResult(link?.let { PendingDynamicLinkData(it) })
    }

    internal fun shorten(domainUriPrefix: String, link: Uri): Uri = synchronized(shortLinks) {
        shortLinks.entries.firstOrNull { it.value == link }?.key
            ?: Uri.parse("${domainUriPrefix.trimEnd('/')}/${(shortLinks.size + 1).toString(36)}")
                .also { shortLinks[it] = link }
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DynamicLink private constructor() {
    class Builder internal constructor(private val links: FirebaseDynamicLinks) {
        private var link: Uri? = null
        private var domainUriPrefix: String? = null
        private var androidParameters: AndroidParameters? = null
        private var socialMetaTagParameters: SocialMetaTagParameters? = null

        fun setLink(link: Uri) = apply { this.link = link }

        fun setDomainUriPrefix(domainUriPrefix: String) = apply { this.domainUriPrefix = domainUriPrefix }

        fun setAndroidParameters(parameters: AndroidParameters) = apply { androidParameters = parameters }

        fun setSocialMetaTagParameters(parameters: SocialMetaTagParameters) = apply { socialMetaTagParameters = parameters }

        fun buildShortDynamicLink(): Task<ShortDynamicLink> {
            val link = link ?: return Tasks.forException(IllegalArgumentException("No link set"))
            val prefix = domainUriPrefix ?: return Tasks.forException(IllegalArgumentException("No domain uri prefix set"))
            return Tasks.forResult(ShortDynamicLink(links.shorten(prefix, link)))
        }
    }

    class AndroidParameters private constructor(val packageName: String) {
        class Builder(private val packageName: String) {
            fun build() = AndroidParameters(packageName)
        }
    }

    class SocialMetaTagParameters private constructor(val title: String?, val description: String?) {
        class Builder {
            private var title: String? = null
            private var description: String? = null

            fun setTitle(title: String) = apply { this.title = title }

            fun setDescription(description: String) = apply { this.description = description }

            fun build() = SocialMetaTagParameters(title, description)
        }
    }
}

class ShortDynamicLink internal constructor(val shortLink: Uri?)

class PendingDynamicLinkData internal constructor(val link: Uri?)
