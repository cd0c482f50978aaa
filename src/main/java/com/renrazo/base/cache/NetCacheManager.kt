/*
 * Wraps network calls that return protobuf nano messages with a disk cache keyed by apiName
 * followed by paramsKey. Several request orders are offered: network only with saving, cache then
 * network, cache-first within an expiry window, and a race in which a delayed cache read and the
 * network compete to answer first. An instance of the call's response type, found by reflection in
 * getResponseType, is the template that cached bytes are merged into; when no type is found,
 * several entry points fall back to requestNetWork. Every result reaches the listener through
 * callBackResult, which holds it weakly and posts to the main handler. mRequestRecordMap keeps
 * per-key request times in memory only, while updateCache and its helpers edit cached entries in
 * place.
 */
package com.renrazo.base.cache

import android.content.Context
import android.text.TextUtils
import bolts.Continuation
import bolts.Task
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.CallAdapter
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsHttpCall
import com.bytedance.retrofit2.SsResponse
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.AppInstance
import com.renrazo.base.config.CacheConfig
import com.renrazo.base.monitor.CacheStatusReporter
import com.renrazo.base.network.converter.IgnoreProto
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.dravovik.model.nano.RespOfRecommendLesson
import com.ss.android.agilelogger.ALog
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object NetCacheManager {

    val TAG = NetCacheManager::class.java.simpleName

    /**
     * Holds the time in epoch milliseconds at which a network request was last started for each
     * cache key, and requestWithCacheFirst compares it with the expiry time. A key never seen
     * reads as 0, so its elapsed time equals the current epoch time. Entries are set before the
     * call is enqueued, so failed requests still count.
     */
    private val mRequestRecordMap = ConcurrentHashMap<String, Long>()

    private val VERSION = "version"

    /**
     * Returns true once after each change of the app's versionCode. It compares the stored value
     * with the current one and, on a mismatch, stores the current one, so the next call returns
     * false. On first run the stored value defaults to 0, so the call reports an update unless
     * versionCode is 0.
     */
    fun isUpdate(context: Context): Boolean {
        var isUpdate = false
        val version = PreferenceHelper.getPreferences(context, VERSION).getInt(VERSION, 0)
        if (version != AppInstance.getApp().versionCode) {
            PreferenceHelper.getPreferences(context, VERSION)
                    .putInt(VERSION, AppInstance.getApp().versionCode)
            isUpdate = true
        }
        return isUpdate
    }

    /**
     * isResult is true on success paths and false on failures, which also carry t. isCache marks
     * data read from disk rather than from the network. isFirstLoading is passed through from
     * requestNetWork and defaults to true everywhere else.
     */
    interface ResultListener<in RESULT : MessageNano> {
        fun onResponse(response: RESULT?, isResult: Boolean, isCache: Boolean, t: Throwable?, isFirstLoading : Boolean = true)
    }

    /**
     * Makes a plain network request. The listener is held only weakly, so the caller must keep its
     * own reference or the result is dropped. Bytes are stored on disk only when apiName is
     * non-empty and isFirstLoading is true, so calls with isFirstLoading false never touch the
     * cache.
     */
    @JvmOverloads
    fun <RESULT : MessageNano> requestNetWork(call: Call<RESULT>, isFirstLoading : Boolean, listener: ResultListener<RESULT>, apiName: String = "", paramsKey: String? = null) {
        var listenerRef = WeakReference(listener)
        call.enqueue(object : Callback<RESULT> {
            override fun onResponse(call: Call<RESULT>?, response: SsResponse<RESULT>?) {
                if (apiName.isNotEmpty() && isFirstLoading) {
                    // Uses the same key scheme as every other method: apiName "Lesson" with
                    // paramsKey "42" gives "Lesson42", and a null paramsKey gives just "Lesson".
                    val key = "$apiName${paramsKey ?: ""}"
                    DravovikCacheManager.getInstance().diskCacheManager.putByte(key, response?.raw()?.e()?.a_()?.readBytes(), true)
                }
                callBackResult<RESULT>(listenerRef, response?.body(), true, false, null, isFirstLoading)
            }

            override fun onFailure(call: Call<RESULT>?, e: Throwable?) {
                callBackResult<RESULT>(listenerRef, null, false, false, e, isFirstLoading)
            }
        })
    }


    /**
     * 先获取本地存储，如果没有，或者已经过期，则请求网络
     *      如果请求网络，本地有缓存，会先返回缓存的结果
     *
     * @param apiName : API名称，相同的接口名称缓存应该相同
     *                : 不同的请求参数应该使用不同的缓存 所以需要唯一请求参数来区分
     * @param paramsKey    : 用于匹配缓存的唯一请求参数
     * @param call    : 原始的Retrofit Call对象
     */
    @JvmOverloads
    fun <RESULT : MessageNano> requestWithCacheFirst(apiName: String, paramsKey: String?,
                                           call: Call<RESULT>, listener: ResultListener<RESULT>, allCallback: Boolean = false) {
        if (TextUtils.isEmpty(apiName)) {
            throw IllegalArgumentException("requestWithCacheFirst apiName shouldn't be empty!!")
        }
        var listenerRef = WeakReference(listener)
        val key = "$apiName${paramsKey ?: ""}"

        // The response-type instance doubles as the template that cached bytes are merged into,
        // and without it the cache can't be parsed, hence the network-only fallback below.
        var responseType: RESULT? = getResponseType(call, apiName, paramsKey)

        if (responseType == null) {
            //处理callResult为Null的情况
            requestNetWork(call, true, listener, apiName, paramsKey)
            return
        }

        //读取上次请求的时间
        var lastRequestTime = mRequestRecordMap[key] ?: 0
        // Within the expiry window only the cache is used, and the network is asked only on a
        // miss; outside it the race in the private requestWithCache runs. If getExpireTime()
        // returned 60000 and the key was last requested at 10000, a call at 50000 gives 40000 ≤
        // 60000 and reads the cache, while a call at 80000 gives 70000 and goes to the race.
        if (System.currentTimeMillis() - lastRequestTime <= CacheConfig.config.getExpireTime()) {
            Task.callInBackground {
                var cacheResponse = DravovikCacheManager.getInstance().diskCacheManager.getByte(key, true)
                if (cacheResponse != null) {
                    callBackResult<RESULT>(listenerRef, mergeFrom(responseType!!, cacheResponse), true, true,  null)
                } else {
                    //没有缓存，启动新的请求
                    mRequestRecordMap[key] = System.currentTimeMillis()
                    // The timestamp was just restarted on this miss, so calls later in the window
                    // read from disk once this response has been stored.
                    call.enqueue(object : Callback<RESULT> {
                        override fun onFailure(call: Call<RESULT>?, e: Throwable?) {
                            callBackResult<RESULT>(listenerRef, null, false, false, e)
                        }

                        override fun onResponse(call: Call<RESULT>?, response: SsResponse<RESULT>?) {
                            var cacheResponse = response?.raw()?.e()?.a_()?.readBytes()
                            DravovikCacheManager.getInstance().diskCacheManager.putByte(key, cacheResponse, true)
                            callBackResult<RESULT>(listenerRef, response?.body(), true, false, null)
                        }
                    })
                }
            }
        } else {
            // The timestamp is refreshed before the race, so further calls within the expiry time
            // take the cache-only branch above.
            mRequestRecordMap[key] = System.currentTimeMillis()
            requestWithCache(key, responseType!!, call, listener, allCallback)
        }
    }

    /**
     * 先返回缓存的结果，然后请求网络，如果网络失败并且没有缓存，才返回失败
     *
     * @param apiName : API名称，相同的接口名称缓存应该相同
     *                : 不同的请求参数应该使用不同的缓存 所以需要唯一请求参数来区分
     * @param paramsKey    : 用于匹配缓存的唯一请求参数
     * @param call    : 原始的Retrofit Call对象
     */
    /**
     * Asks the network only; a successful answer is saved as the cache of apiName + paramsKey
     * (which the cache-first forms read later).
     */
    fun <RESULT : MessageNano> requestWithNetAndSaveCache(apiName: String, paramsKey: String?,
                                                       call: Call<RESULT>, listener: ResultListener<RESULT>) {
        val key = "$apiName${paramsKey ?: ""}"
        val listenerRef = WeakReference(listener)
        // Stamping the key here means a following requestWithCacheFirst treats the entry as fresh
        // and reads it from disk.
        mRequestRecordMap[key] = System.currentTimeMillis()
        call.enqueue(object : Callback<RESULT> {
            override fun onResponse(call: Call<RESULT>?, response: SsResponse<RESULT>?) {
                DravovikCacheManager.getInstance().diskCacheManager.putByte(key, response?.raw()?.e()?.a_()?.readBytes(), true)
                callBackResult<RESULT>(listenerRef, response?.body(), true, false, null)
            }

            override fun onFailure(call: Call<RESULT>?, e: Throwable?) {
                callBackResult<RESULT>(listenerRef, null, false, false, e)
            }
        })
    }

    /**
     * The listener can be called twice here: first with the cached copy flagged isCache, then with
     * the network result.
     */
    fun <RESULT : MessageNano> requestWithCacheAndNet(apiName: String, paramsKey: String?,
                                            call: Call<RESULT>, listener: ResultListener<RESULT>) {
        if (TextUtils.isEmpty(apiName)) {
            throw IllegalArgumentException("requestWithCache apiName shouldn't be empty!!")
        }
        val key = "$apiName${paramsKey ?: ""}"
        var responseType: RESULT? = getResponseType(call, apiName, paramsKey)
        if (responseType == null) {
            //处理callResult为Null的情况
            requestNetWork(call, true, listener, apiName, paramsKey)
            return
        }

        var listenerRef = WeakReference(listener)

        // The cache read and the enqueue both run in one background task, so the cached result is
        // posted before the network request even starts.
        Task.callInBackground {
            var cacheResponse = DravovikCacheManager.getInstance().diskCacheManager.getByte(key, true)
            if (cacheResponse != null) {
                callBackResult<RESULT>(listenerRef, mergeFrom(responseType, cacheResponse), true, true, null)
            }
            call.enqueue(object : Callback<RESULT> {
                override fun onResponse(call: Call<RESULT>?, response: SsResponse<RESULT>?) {
                    DravovikCacheManager.getInstance().diskCacheManager.putByte(key, response?.raw()?.e()?.a_()?.readBytes(), true)
                    callBackResult<RESULT>(listenerRef, response?.body(), true, false, null)
                }

                // cacheResponse is captured from the enclosing task, so a failure stays silent
                // whenever cached bytes were found and already delivered.
                override fun onFailure(call: Call<RESULT>?, e: Throwable?) {
                    if (cacheResponse == null) {
                        //如果网络失败，并且没有数据，才会走这个接口。
                        callBackResult<RESULT>(listenerRef, null, false, false, e)
                    }
                }
            })
        }
    }

    /**
     * 处理原始Retrofit返回对象时强制使用的方法
     * @param apiName : API名称，相同的接口名称缓存应该相同
     *                : 不同的请求参数应该使用不同的缓存 所以需要唯一请求参数来区分
     * @param paramsKey    : 用于匹配缓存的唯一请求参数
     * @param callResult : 原来Retrofit对象 返回解析错误的时候，返回该对象
     * @param call       : 原始的Retrofit Call对象
     */
    fun <RESULT : MessageNano> requestWithCache(apiName: String, paramsKey: String?, callResult: RESULT,
                                      call: Call<RESULT>, listener: ResultListener<RESULT>, allCallback: Boolean = false) {
        if (TextUtils.isEmpty(apiName)) {
            throw IllegalArgumentException("requestWithCache apiName shouldn't be empty!!")
        }
        val key = "$apiName${paramsKey ?: ""}"
        var responseType: RESULT? = getResponseType(call, apiName, paramsKey)
        // Unlike the other entry points, an unresolved type doesn't fall back to the network
        // alone. Instead callResult becomes the parse template, so the caller's own instance is
        // what cached bytes are merged into.
        responseType = responseType ?: callResult
        requestWithCache(key, responseType, call, listener, allCallback)
    }


    /** requestWithCache without a fallback instance: a type that can't be resolved goes to the network alone. */
    fun <RESULT : MessageNano> requestWithCache(apiName: String, paramsKey: String?, call: Call<RESULT>, listener: ResultListener<RESULT>) {
        val responseType = getResponseType(call, apiName, paramsKey)
                ?: return requestNetWork(call, true, listener, apiName, paramsKey)
        requestWithCache("$apiName${paramsKey ?: ""}", responseType, call, listener, false)
    }

    /**
     * Races a delayed cache read against the network call, and hasCallback lets only the first of
     * them reach the listener. The exception is allCallback, which also lets a network success
     * through after a cached one.
     */
    private fun <RESULT : MessageNano> requestWithCache(key: String, result: RESULT,
                                                   call: Call<RESULT>, listener: ResultListener<RESULT>, allCallback: Boolean) {
        var hasCallback = AtomicBoolean(false)
        var hasRequestCache = false

        // Counted down once the cache read has finished, whether it found nothing, delivered data
        // or threw. onFailure waits on it so a slow cache can still answer before a failure is
        // reported.
        val latch = CountDownLatch(1)
        // The cache read waits this many milliseconds, so a fast network answer can win and make
        // the disk read unnecessary.
        var delayTime = CacheConfig.config.getDelayTime()

        var listenerRef = WeakReference(listener)

        Task.delay(delayTime).continueWith(Continuation<Void, Void?> { task ->
            if(hasCallback.get()) {
                // The network already answered, so the cache isn't read at all. This holds with
                // allCallback too, since onResponse always sets hasCallback.
                return@Continuation null
            }
            //读取缓存
            var cacheResponse: ByteArray? = null
            try {
                cacheResponse = DravovikCacheManager.getInstance().diskCacheManager.getByte(key, true)
            } catch (e: Exception) {
                hasRequestCache = true
                latch.countDown()
            }
            hasRequestCache = true
            if (cacheResponse == null) {
                latch.countDown()
            }

            // Example with a 200 ms delay: the network fails at 100 ms, and onFailure waits on the
            // latch. The read at 200 ms finds bytes, wins the compareAndSet and delivers them with
            // isCache true, so the failure stays silent. Had the disk been empty, the countdown
            // above would open the latch and the failure would be delivered.
            if (cacheResponse != null && hasCallback.compareAndSet(false, true)) {
                // If the bytes don't parse, mergeFrom yields null, so the listener receives a null
                // response still flagged as a cache result.
                callBackResult(listenerRef, mergeFrom(result, cacheResponse), true, true, null)
                latch.countDown()
            }
            null
        }, Task.BACKGROUND_EXECUTOR)

        call.enqueue(object : Callback<RESULT> {
            override fun onResponse(call: Call<RESULT>?, response: SsResponse<RESULT>?) {
                // The bytes are written to disk in a background task whether or not this response
                // is delivered, so the cache is refreshed even when the cached copy won the race.
                Task.callInBackground {
                    var cacheResponse = response?.raw()?.e()?.a_()?.readBytes()
                    DravovikCacheManager.getInstance().diskCacheManager.putByte(key, cacheResponse, true)
                }
                // getAndSet also closes the race for the delayed cache read. With allCallback the
                // listener gets the network result even after the cache, so it may be called
                // twice.
                if (!hasCallback.getAndSet(true) || allCallback) {
                    callBackResult<RESULT>(listenerRef, response?.body(), true, false, null)
                }
            }

            override fun onFailure(call: Call<RESULT>?, t: Throwable?) {
                Task.callInBackground {
                    // Waits up to 3 seconds, and only while the delayed cache read hasn't
                    // finished; a hit found in that time is delivered instead of the failure.
                    if (!hasRequestCache) {
                        latch.await(3, TimeUnit.SECONDS)
                    }
                    // callback if there is no callback
                    if (hasCallback.compareAndSet(false, true)) {
                        callBackResult<RESULT>(listenerRef, null, false, false, t)
                    }
                }
            }
        })
    }

    /**
     * Every listener call goes through here. The weak reference is resolved only when the post
     * runs on the main handler, so a listener collected in between, or a null reference, gets no
     * call.
     */
    internal fun <RESULT : MessageNano> callBackResult(reference: WeakReference<ResultListener<RESULT>>?,
                                             response: RESULT?, isResult: Boolean, isCache: Boolean, t: Throwable?, isFirstLoading : Boolean = true) {
        AppInstance.mainHandler.post {
            reference?.get()?.apply {
                this.onResponse(response, isResult, isCache, t, isFirstLoading)
            }
        }
    }

    /**
     * Finds the call's response type by reflection along the private fields delegate,
     * serviceMethod and callAdapter, then calls callAdapter.responseType(). Any missing or
     * unexpected link yields null, and any exception on the way is logged and reported before null
     * is returned.
     */
    private fun <RESULT : MessageNano> getResponseType(call: Call<RESULT>, apiName: String, paramsKey: String?) : RESULT? {
        try {
            val delegateField = call.javaClass.getDeclaredField("delegate")
            delegateField.isAccessible = true
            val delegate = delegateField.get(call)

            if (delegate == null || delegate !is SsHttpCall<*>) {
                return null
            }

            val serviceMethodField = delegate.javaClass.getDeclaredField("serviceMethod")
            serviceMethodField.isAccessible = true
            val serviceMethod = serviceMethodField.get(delegate)

            if (serviceMethod == null) {
                return null
            }

            val callAdapterField = serviceMethod.javaClass.getDeclaredField("callAdapter")
            callAdapterField.isAccessible = true
            val callAdapter = callAdapterField.get(serviceMethod)

            if (callAdapter == null || callAdapter !is CallAdapter<*>) {
                return null
            }

            val responseTypeMethod = callAdapter.javaClass.getMethod("responseType")
            val responseTypeObj = responseTypeMethod.invoke(callAdapter) ?: return null
            return response(responseTypeObj as Type) as? RESULT
        } catch (e: Throwable) {
            ALog.a(TAG, e)
            // The report carries apiName and, when present, paramsKey under the sentenceId key. A
            // failure while building the JSON is ignored, so the report is still sent.
            val extraJsonInfo = JSONObject()
            try {
                extraJsonInfo.put("apiName", apiName)

                if (paramsKey != null) {
                    extraJsonInfo.put("sentenceId", paramsKey)
                }
            } catch (e: Throwable) {
            }

            CacheStatusReporter.report("net_cache_error_status", 1, extraJsonInfo)
        }

        return null
    }

    /**
     * Only a plain class qualifies. Parameterized or other Type kinds, classes not extending
     * MessageNano, and classes marked IgnoreProto all give null, which callers treat as no
     * cacheable type.
     */
    private fun response(type: Type): MessageNano? {
        if (type !is Class<*>) {
            return null
        }

        val cls = type

        if (!MessageNano::class.java.isAssignableFrom(cls)
                || cls.isAnnotationPresent(IgnoreProto::class.java)) {
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return ResponseCreator(cls as Class<MessageNano>).responseInstance
    }

    /**
     * Clears only the in-memory request times, not the disk cache. Afterwards every key counts as
     * expired in requestWithCacheFirst and goes to the race, whose delayed read can still return
     * the old disk data.
     */
    fun clearCache() {
        mRequestRecordMap.clear()
    }

    interface UpdateListener<in RESULT: MessageNano> {
        fun onUpdate(result: RESULT?)
    }

    /**
     * Reads the cached bytes, merges them into result, lets the listener edit the message in
     * place, then writes it back under the same key. All of this, onUpdate included, runs in a
     * background task; with no cached entry nothing happens and the listener is never called.
     */
    fun <RESULT: MessageNano> updateCache(apiName: String, paramsKey: String?, result: RESULT,
                                listener: UpdateListener<RESULT>) {
        Task.callInBackground {
            val key = "$apiName${paramsKey ?: ""}"
            val cacheResponse = DravovikCacheManager.getInstance().diskCacheManager.getByte(key, true)
            cacheResponse?.apply {
                val updatedResult = mergeFrom(result, this)
                listener.onUpdate(updatedResult)
                DravovikCacheManager.getInstance().diskCacheManager.putByte(key, MessageNano.toByteArray(updatedResult), true )
            }
        }
    }

    /** updateCache with the edit given as a block that receives the cached response. */
    fun <RESULT: MessageNano> updatePartCache(apiName: String, paramsKey: String?, result: RESULT,
                                              block: (RESULT) -> Unit) {
        // block runs only when the cached bytes parsed to a message, and its edits are written
        // back by updateCache.
        updateCache(apiName, paramsKey, result, object : UpdateListener<RESULT> {
            override fun onUpdate(result: RESULT?) {
                result?.let(block)
            }
        })
    }

    /**
     * MessageNano.mergeFrom fills the given instance and returns it, so result itself is changed;
     * any parse failure becomes null instead of an exception.
     */
    fun <RESULT: MessageNano> mergeFrom(result: RESULT, response: ByteArray): RESULT? {
        return try {
            MessageNano.mergeFrom(result, response)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Drops the first cell whose lesson id matches from the cached recommendation list. The key is
     * the apiName with an empty paramsKey, so it matches entries saved under that name with a null
     * or empty paramsKey.
     */
    fun updateRecommendListCache(lessonId : String) {
        updateCache("RespOfRecommendLesson", "", RespOfRecommendLesson(), object : UpdateListener<RespOfRecommendLesson> {
            override fun onUpdate(lesson: RespOfRecommendLesson?) {
                lesson?.data?.cellList?.forEach { cellEntity ->
                    if (cellEntity.lessonCell.lessonMeta.lessonId == lessonId) {

                        // cellList is an array, so the cell is removed from a mutable copy, which
                        // is then turned back into a new array and assigned.
                        lesson.data?.cellList = lesson.data?.cellList?.toMutableList()?.apply { remove(cellEntity) }?.toTypedArray()

                        // Because forEach is inline, this returns from onUpdate itself, so only
                        // the first match is removed and updateCache then stores the edited list.
                        return
                    }
                }
            }
        })
    }

}
