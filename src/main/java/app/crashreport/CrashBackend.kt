/*
 * Sends crash report uploads to a per-region collector host through an HTTP client that persists
 * across calls on the shared instance. upload picks the host from regionUrls and builds or reuses
 * a client with a host-rewriting interceptor followed by a deflate interceptor. It then submits an
 * UploadCallable on the backend executor and routes success and failure to listeners on a
 * single-thread executor. The request body is compressed once in memory so that its exact length
 * can be sent.
 */
package app.crashreport

import android.content.Context
import android.text.TextUtils
import app.agcconfig.ConfigRegistry
import app.agcconfig.ServiceConfig
import app.evreto.ReferrerCallbackAdapter
import app.backend.BackendExecutors
import app.backend.BackendRequest
import app.backend.UploadCallable
import app.completion.CompletionSource
import app.parsing.ResponseParser
import app.tasks.BackgroundTask
import app.tasks.BackgroundTasks
import app.work.UploadConfig
import com.huawei.agconnect.common.api.Client
import com.huawei.agconnect.common.api.Logger
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.DeflaterSink
import okio.buffer
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.Deflater

class CrashBackend {
    /**
     * Indexed by upload's serviceRegion argument. The shared instance starts with an empty list,
     * so the list must be filled before any upload; otherwise the lookup throws.
     */
    lateinit var regionUrls: List<String>

    @JvmField
    var client: OkHttpClient? = null

    /**
     * URL the current client was built for; a different URL causes a rebuild.
     */
    private var clientRegion: String? = null

    fun <T> upload(serviceRegion: Int, context: Context, interceptor: CrashUploadRequest, completionSource: CompletionSource<T>) : BackgroundTask<T> {
        val url = regionUrls[serviceRegion]

        val types = arrayOf("drcn", "drru", "dra", "dre", "habackupde")

        // 记录上报地址所属的数据中心区域
        if (!TextUtils.isEmpty(url)) {
            for (i in types.indices) {
                val type = types[i]
                if (url.contains(type)) {
                    Logger.d("CrashBackend", "upload data collector region is $type")
                }
            }
        }

        // The client is built on the first call and rebuilt whenever the region URL changes;
        // calls for the same region reuse it.
        if (client == null || clientRegion != url) {
            val interceptors = mutableListOf<Interceptor>()
            val ri = RegionHostInterceptor()
            ri.region = url
            interceptors.add(ri)
            interceptors.add(DeflateInterceptor())
            client = Client.build(context, interceptors)
            clientRegion = url
        }

        var httpClient = client
        if (httpClient == null) {
            // Fallback plain client, used only when the build returned null. It lacks the region
            // and deflate interceptors.
            httpClient = OkHttpClient()
        }

        val executor = BackendExecutors.instance.executor

        val request = BackendRequest.BodyRequest(interceptor, parser)

        // ServiceConfig is created lazily under its lock, so concurrent uploads share one
        // instance.
        val serviceConfig =
            synchronized(ServiceConfig.LOCK) {
                if (ServiceConfig.instance == null) {
                    ServiceConfig.instance = ServiceConfig(context)
                }
                ServiceConfig.instance
            }

        val registry = ConfigRegistry.INSTANCE

        // The registry keeps any config that is already set; this only fills it when it is empty.
        if (registry.config == null) {
            registry.config = serviceConfig
        }
        val uploadConfig = UploadConfig()
        uploadConfig.client = httpClient
        uploadConfig.executor = executor

        val cancellationTokenSource = UploadCallable(uploadConfig, request)

        // The upload runs on the backend executor. Both listeners below run on the single-thread
        // uploadExecutor, so their callbacks never run concurrently with each other.
        val task = BackgroundTasks.submit(cancellationTokenSource, uploadConfig.executor as Executor)
        val service = uploadExecutor

        task.addOnSuccessListener(service, ReferrerCallbackAdapter(completionSource))

        // The failure listener receives this backend, the region index, the URL, the context and
        // the request, along with the completion source.
        task.addOnFailureListener(service, UploadCallback(this, completionSource, serviceRegion, url, context, interceptor))
        // The caller waits on the completion source's task, not on the internal upload task.
        return completionSource.task
    }

    class DeflateInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            val b = request.newBuilder()
            b.header("Content-Encoding", "deflater")
            val deflateBody: RequestBody = DeflateBody(request.body!!)
            val zipBody = BufferedBody()
            zipBody.body = deflateBody
            zipBody.buffer = Buffer()
            deflateBody.writeTo(zipBody.buffer!!)
            b.method(request.method, zipBody)

            request = b.build()
            return chain.proceed(request)
        }
    }

    class DeflateBody(@JvmField val body: RequestBody) : RequestBody() {

        @JvmField
        val deflater = Deflater()

        override fun contentLength(): Long {
            return -1
        }

        override fun contentType(): MediaType? {
            return try {
                "application/json".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Closing the buffered deflater sink finishes the compressed stream; without it, trailing
         * bytes would stay unflushed.
         */
        override fun writeTo(sink: BufferedSink) {
            val b = deflater
            val gzipSink = DeflaterSink(sink, b).buffer()
            body.writeTo(gzipSink)
            gzipSink.close()
        }
    }

    /**
     * 需要预先deflate压缩字节
     */
    class BufferedBody : RequestBody() {

        @JvmField
        var body: RequestBody? = null

        @JvmField
        var buffer: Buffer? = null

        /**
         * Exact size of the precompressed bytes. readByteString in writeTo drains the buffer, so
         * after the first write this reports 0 and a second write sends nothing.
         */
        override fun contentLength(): Long {
            return buffer!!.size
        }

        override fun contentType(): MediaType? {
            return body!!.contentType()
        }

        override fun writeTo(sink: BufferedSink) {
            sink.write(buffer!!.readByteString())
        }
    }

    /**
     * 将请求的域名替换为所选区域的上报地址
     */
    class RegionHostInterceptor : Interceptor {
        @JvmField
        var region: String? = null

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val url = request.url
            val builder = request.newBuilder()
            val originDomain = url.scheme + "://" + url.host
            val newDomain = "https://$region"
            val newUrl = url.toString().replace(originDomain, newDomain)
            builder.url(newUrl)
            val newRequest = builder.build()
            return chain.proceed(newRequest)
        }
    }

    companion object {

        @JvmField
        val parser = ResponseParser()

        // Thread pool
        @JvmField
        val uploadExecutor: ExecutorService = Executors.newSingleThreadExecutor()

        @JvmField
        val instance: CrashBackend = run {
            val backend = CrashBackend()
            backend.regionUrls = Collections.emptyList()
            backend
        }
    }
}
