/*
 * Opens the connection for a call inside an interceptor chain. It confirms that the call still
 * expects an exchange and has no body open, then gets a connection from the call's exchange
 * finder. It wraps that connection in an HTTP/2 or HTTP/1 codec, records the resulting Exchange on
 * the call, and passes the request down a chain copy that carries the exchange.
 */
package app.http.connect

import chain.ExchangeCodec
import chain.RealChain
import http1.Http1Codec
import http2.Http2Codec
import okhttp.CallEventListener
import okhttp.Interceptor
import okhttp.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

object ConnectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealChain
        val call = realChain.call
        // These checks run under the call's lock, which also guards the body flags set below; a
        // failed check throws IllegalStateException.
        synchronized(call) {
            check(call.expectMoreExchanges) { "released" }
            check(!call.responseBodyOpen)
            check(!call.requestBodyOpen)
        }
        val exchangeFinder = call.exchangeFinder!!
        val connection = exchangeFinder.findConnection()
        val client = call.client
        val socket = connection.socket!!
        val source = connection.source!!
        val sink = connection.sink!!
        val http2Connection = connection.http2Connection
        // HTTP/2 connections get their own codec; otherwise the socket timeouts are applied for HTTP/1.
        val codec: ExchangeCodec = if (http2Connection != null) {
            Http2Codec(client, connection, realChain, http2Connection)
        } else {
            // The same read timeout goes to both the socket and the source, e.g. 10000 ms on each,
            // while the sink gets the write timeout.
            val readTimeout = realChain.readTimeoutMillis
            socket.soTimeout = readTimeout
            val unit = TimeUnit.MILLISECONDS
            source.timeout().setTimeout(readTimeout.toLong(), unit)
            sink.timeout().setTimeout(realChain.writeTimeoutMillis.toLong(), unit)
            Http1Codec(client, connection, source, sink)
        }
        val exchange = Exchange(call, call.eventListener as CallEventListener, exchangeFinder, codec)
        call.interceptorScopedExchange = exchange
        call.exchange = exchange
        synchronized(call) {
            call.requestBodyOpen = true
            call.responseBodyOpen = true
        }
        if (call.canceled) {
            throw IOException("Canceled")
        }
        // Later interceptors reach the exchange through this copied chain rather than the original
        // one.
        return realChain.copy(exchange = exchange).proceed(realChain.request)
    }
}
