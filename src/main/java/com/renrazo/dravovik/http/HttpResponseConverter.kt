/*
 * Sends IM HTTP POST requests and reports each outcome to an a_2 callback. sendRequest rejects a
 * null request and otherwise hands a PostRequestTask to submitRunnable. The task builds the body,
 * gets a URL pair and posts through ImHttpApi. It retries once after an exception and reports
 * success, HTTP failure or a bad URL. convert turns a raw response into the result object passed
 * on success.
 */
package com.renrazo.dravovik.http

import com.bytedance.frameworks.baselib.network.http.util.f
import com.bytedance.im.core.internal.queue.a.a_2
import com.bytedance.im.core.internal.queue.a.b_2
import com.bytedance.im.core.internal.queue.a.c
import com.bytedance.im.core.internal.utils.t
import com.bytedance.retrofit2.b.d
import com.bytedance.retrofit2.mime.e
import com.bytedance.ttnet.utils.RetrofitUtils

object HttpResponseConverter {
    // 响应体不是字节数组或读取失败时，返回不带body的响应
    private fun convert(response: d): c {
        try {
            if (response.f is e) {
                val body = response.f as e
                // Both builders copy response.c and response.d, so the fallback below differs only
                // by leaving out body.b.
                return c.a_2().a(response.c).a(response.d).a(body.b).b
            }
        } catch (ex: Exception) {
        }
        return c.a_2().a(response.c).a(response.d).b
    }

    /**
     * IM http请求
     */
    fun sendRequest(request: b_2?, callback: a_2?) {
        // A null request never reaches the task: the callback gets code -1000, and with a null
        // callback this call does nothing.
        if (request == null) {
            callback?.a(IllegalArgumentException("request cannot be null"), "", "", -1000)
            return
        }
        com.bytedance.common.utility.b.c.submitRunnable(PostRequestTask(request, callback))
    }

    private class PostRequestTask(private val request: b_2, private val callback: a_2?) :
        Runnable {
        override fun run() {
            // At most two attempts. Only an exception thrown inside the try below causes a retry;
            // any completed response, successful or not, ends the loop at break.
            for (index in 0..1) {
                val body =
                    e(request.c, request.d)
                // Body and map are rebuilt on each attempt. The same map goes to f.a and is then
                // sent as postBody's query map, so any entries f.a adds go with the request.
                val header = mutableMapOf<String, String>()
                // If no URL pair is produced, the failure is reported and no attempt is made.
                val urlPair = f.a(request.a, header)
                        ?: run {
                            t.a {
                                callback?.a(IllegalArgumentException("request url is invalid"), "", "", -1000)
                            }
                            return
                        }
                val api =
                        RetrofitUtils.a(urlPair.first, ImHttpApi::class.java)
                try {
                    val response =
                        api.postBody(
                            urlPair.second,
                            body,
                                header
                        ).execute()
                    val raw = response.raw()
                    t.a {
                        // raw.c is passed as the code in both branches, while -1000 is kept for
                        // cases with no response.
                        if (raw.a()) {
                            val result = convert(raw)
                            callback?.a(result, "", "", raw.c)
                        } else {
                            callback?.a(RuntimeException("网络错误"), "", "", raw.c)
                        }
                    }
                    break
                } catch (e: Exception) {
                    // First exception: sleep 500 ms on this thread and retry. Second exception:
                    // report code -1000, after which the loop ends.
                    if (index == 0) {
                        Thread.sleep(500)
                        continue
                    } else {
                        t.a {
                            callback?.a(
                                RuntimeException("网络错误"),
                                "",
                                "",
                                -1000
                            )
                        }
                    }
                }
            }
        }
    }
}
