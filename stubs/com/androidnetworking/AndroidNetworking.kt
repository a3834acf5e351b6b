// Stand-in for Fast Android Networking (com.androidnetworking, not served by Maven Central): form
// POST requests, sent with OkHttp and parsed with Gson, answered on the main thread.
package com.androidnetworking

import android.os.Handler
import android.os.Looper
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

object AndroidNetworking {
    internal val client by lazy { OkHttpClient() }
    internal val gson = Gson()
    internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun post(url: String) = PostRequestBuilder(url)
}

class PostRequestBuilder(private val url: String) {
    private val form = FormBody.Builder()
    private var tag: Any? = null

    /** Adds each pair with a value as a form field. */
    fun addBodyParameter(params: Map<String, String?>) = apply {
        params.forEach { (name, value) -> if (value != null) form.add(name, value) }
    }

    fun setTag(tag: Any) = apply { this.tag = tag }

    /** OkHttp runs calls as they come, so the priority changes nothing here. */
    fun setPriority(priority: Priority) = this

    fun build() = ANRequest(Request.Builder().url(url).tag(tag).post(form.build()).build())
}

class ANRequest(private val request: Request) {
    /**
     * Sends the request; a 2xx body parsed as [typeToken] goes to onResponse, anything else to
     * onError (errorCode: the HTTP status, or 0 when no parsable answer came).
     */
    fun <T> getAsParsed(typeToken: TypeToken<T>, listener: ParsedRequestListener<T>) {
        AndroidNetworking.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver { listener.onError(ANError(0, null, e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                if (!response.isSuccessful) {
                    deliver { listener.onError(ANError(response.code, body)) }
                    return
                }
                val parsed = try {
                    AndroidNetworking.gson.fromJson<T>(body, typeToken.type)
                } catch (e: RuntimeException) {
                    deliver { listener.onError(ANError(0, body, e)) }
                    return
                }
                deliver { if (parsed == null) listener.onError(ANError(0, body)) else listener.onResponse(parsed) }
            }
        })
    }

    private fun deliver(action: () -> Unit) {
        AndroidNetworking.mainHandler.post { action() }
    }
}
