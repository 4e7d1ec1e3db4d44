/*
 * Resolves host names through a primary Dns and, when useFallback is set, retries unknown hosts
 * through a DNS-over-HTTPS resolver, recording in lookupState which path answered. Unknown-host
 * failures are rethrown to the caller, while any other error is logged and turned into an empty
 * address list. The fallback resolver is built in init even when useFallback is false.
 */
package dns

import java.net.InetAddress
import java.net.UnknownHostException
import logging.DebugLog
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps

internal class FallbackDns(
    private val useFallback: Boolean,
    private val defaultDns: Dns = Dns.SYSTEM,
    private val bootstrapClient: OkHttpClient = OkHttpClient(),
) : Dns {
    private val fallbackDns: Dns

    init {
        val dns = "https://dns.google/dns-query".toHttpUrl()

        // DNS over HTTPS, with the resolver's own host pinned to fixed addresses
        fallbackDns = DnsOverHttps.Builder()
            .client(bootstrapClient)
            .url(dns)
            .bootstrapDnsHosts(
                InetAddress.getByName("8.8.4.4"),
                InetAddress.getByName("8.8.8.8"),
            )
            .build()
    }

    /**
     * Starts as NEVER_TRIED and is overwritten by every lookup call, so it reflects only the most
     * recent host resolved.
     */
    var lookupState: WebSocketEvent = WebSocketEvent.NEVER_TRIED
        private set

    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            defaultDns.lookup(hostname).also {
                lookupState = WebSocketEvent.SUCCEEDED_WITH_DEFAULT_DNS
            }
        } catch (e: UnknownHostException) {
            if (useFallback) {
                DebugLog.warn("Failed to resolve $hostname using default DNS. Trying fallback DNS.")
                try {
                    fallbackDns.lookup(hostname).also {
                        lookupState = WebSocketEvent.SUCCEEDED_WITH_FALLBACK_DNS
                    }
                } catch (e: UnknownHostException) {
                    DebugLog.warn("Failed to resolve $hostname using fallback DNS.")
                    lookupState = WebSocketEvent.FAILED_AFTER_FALLBACK_DNS
                    throw e
                } catch (e: Throwable) {
                    DebugLog.error("Failed to DNS fallback lookup $hostname by $e")
                    lookupState = WebSocketEvent.FAILED_AFTER_FALLBACK_DNS
                    emptyList()
                }
            } else {
                lookupState = WebSocketEvent.FAILED_AFTER_DEFAULT_DNS
                throw e
            }
        } catch (e: Throwable) {
            DebugLog.error("Failed to DNS lookup $hostname by $e")
            lookupState = WebSocketEvent.FAILED_AFTER_DEFAULT_DNS
            emptyList()
        }
    }
}
