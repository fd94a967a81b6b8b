/*
 * Forwards ad tracking and logging commands to another component by building a URI whose path
 * names the command and whose query carries the data, then calling getType on a provider object
 * and ignoring what it returns. Every public method takes a mode: 0 takes the URI prefix and
 * provider from d_2, 1 takes them from EventProviderLocator, and any other value does nothing.
 * sendEvent decides whether an event is dispatched in-process or goes through this URI route.
 */
package adevent.tracker

import action.ActionRequest
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import com.bumptech.glide.d_2
import com.bytedance.sdk.component.utils.r_2
import event.AdLogEvent
import kotlin.jvm.internal.k_2
import provider.EventProviderLocator
import util.ViewGroupUtils

object AdEventDispatcher {

    /**
     * Each url is encoded and followed by a comma, and the joined string is encoded again, so [a,
     * b] becomes encode(encode(a) + "," + encode(b) + ","). Mode 0 also needs a non-empty desc,
     * while mode 1 only needs a non-empty list. Any exception is swallowed by runCatching.
     */
    fun trackAdUrl(mode: Int, desc: String?, urls: List<String>?, flag: Boolean) {
        if (mode == 0) {
            if (TextUtils.isEmpty(desc) || urls == null || urls.isEmpty()) return
            runCatching {
                val builder = StringBuilder()
                urls.forEach { builder.append(ViewGroupUtils.encode(it)).append(",") }
                val encodedString = ViewGroupUtils.encode(builder.toString())
                // The replace parameter carries the literal text true or false.
                val encodedFlag: String = flag.toString()
                val uri = Uri.parse(
                    "${d_2.g()}trackAdUrl?did=$desc&track=$encodedString&replace=$encodedFlag",
                )
                d_2.d()?.getType(uri)
            }
        } else if (mode == 1) {
            if (urls == null || urls.isEmpty()) return
            runCatching {
                val builder = StringBuilder()
                urls.forEach { builder.append(ViewGroupUtils.encode(it)).append(",") }
                val encodedString = ViewGroupUtils.encode(builder.toString())
                val encodedFlag: String = flag.toString()
                val uri = Uri.parse(
                    "${EventProviderLocator.getUriPrefix()}trackAdUrl?did=$desc&track=$encodedString&replace=$encodedFlag",
                )
                EventProviderLocator.getProvider()?.getType(uri)
            }
        }
    }

    fun trackAdFailed(desc: String?, mode: Int) {
        if (mode == 0) {
            if (TextUtils.isEmpty(desc)) return
            runCatching {
                val uri = Uri.parse("${d_2.g()}trackAdFailed?did=$desc")
                d_2.d()?.getType(uri)
            }
        } else if (mode == 1) {
            // Mode 1 skips only when config.d() is 0 and desc is empty; otherwise it sends, even
            // with an empty desc.
            if (AdEventManager.getInstance().sdkConfig.d() == 0 && TextUtils.isEmpty(desc)) return
            runCatching {
                val uri = Uri.parse("${EventProviderLocator.getUriPrefix()}trackAdFailed?did=$desc")
                EventProviderLocator.getProvider()?.getType(uri)
            }
        }
    }

    /**
     * The request is serialized, then encoded into the event query parameter. A null provider
     * sends nothing, and any exception is caught, with its text passed to k_2.g instead of being
     * thrown.
     */
    fun dispatchLogEvent(request: ActionRequest?, mode: Int) {
        if (mode == 0) {
            if (request == null) return
            runCatching {
                val resolver = d_2.d()
                if (resolver != null) {
                    val encoded = ViewGroupUtils.encode(request.serialize())
                    val uri = Uri.parse("${d_2.g()}adLogDispatch?event=$encoded")
                    resolver.getType(uri)
                    k_2.d("dispatch event getType end ")
                }
            }.onFailure { k_2.g("dispatch event Throwable:${it.toString()}") }
        } else if (mode == 1) {
            if (request == null) return
            runCatching {
                k_2.d("dispatch event getResolver before")
                val resolver = EventProviderLocator.getProvider()
                k_2.d("dispatch event getResolver end")
                if (resolver != null) {
                    val encoded = ViewGroupUtils.encode(request.serialize())
                    val uri = Uri.parse("${EventProviderLocator.getUriPrefix()}adLogDispatch?event=$encoded")
                    k_2.d("dispatch event getType:")
                    resolver.getType(uri)
                    k_2.d("dispatch event getType end ")
                }
            }.onFailure { k_2.g("dispatch event Throwable:${it.toString()}") }
        }
    }

    fun startEvents(mode: Int) {
        if (mode == 0) {
            k_2.d("start()")
            // Nothing is sent until AdEventManager has a context, and failures inside runCatching
            // are dropped.
            if (AdEventManager.getInstance().context == null) return
            runCatching {
                d_2.d()?.getType(Uri.parse("${d_2.g()}adLogStart"))
            }
        } else if (mode == 1) {
            k_2.d("EventProviderImpl#start")
            if (AdEventManager.getInstance().context == null) return
            runCatching {
                val resolver = EventProviderLocator.getProvider()
                resolver?.let {
                    k_2.d("EventProviderImpl#gettype")
                    it.getType(Uri.parse("${EventProviderLocator.getUriPrefix()}adLogStart"))
                }
            }
        }
    }

    /**
     * Mirrors startEvents, with the adLogStop path and the same context check.
     */
    fun stopEvents(mode: Int) {
        if (mode == 0) {
            if (AdEventManager.getInstance().context == null) return
            runCatching {
                d_2.d()?.getType(Uri.parse("${d_2.g()}adLogStop"))
            }
        } else if (mode == 1) {
            if (AdEventManager.getInstance().context == null) return
            runCatching {
                EventProviderLocator.getProvider()?.getType(Uri.parse("${EventProviderLocator.getUriPrefix()}adLogStop"))
            }
        }
    }

    /**
     * The event is dropped when config, context or config.a() is null. Single-process setups and
     * the main process dispatch directly. In another process, a call on the main thread is wrapped
     * in an AdLoader and passed to config.a().execute, while a background thread calls
     * dispatchLogEvent at once, using config.d() as the mode.
     */
    fun sendEvent(request: AdLogEvent) {
        val config = AdEventManager.getInstance().sdkConfig
        if (config == null || AdEventManager.getInstance().context == null || config.a() == null) return
        if (!AdEventManager.getInstance().multiProcess) {
            AdEventManager.dispatch(request)
            return
        }
        val mainProcess = isInMainProcess(AdEventManager.getInstance().context, config)
        k_2.d("dispatchEvent mainProcess:$mainProcess")
        if (mainProcess) {
            AdEventManager.dispatch(request)
        } else {
            k_2.d("sub thread dispatch:${isMainThread()}")
            if (isMainThread()) {
                config.a().execute(AdLoader(this, request, config, 0))
            } else {
                dispatchLogEvent(request, config.d())
            }
        }
    }

    /**
     * Compares thread identity with the main looper's thread.
     */
    fun isMainThread(): Boolean =
        Thread.currentThread() === Looper.getMainLooper().thread

    /**
     * A null context gives false. Otherwise config.d() of 2 counts as the main process, 1 defers
     * to config.n(), and any other value asks r_2.c(ctx); if that throws, the message goes to
     * k_2.g and the answer is true.
     */
    fun isInMainProcess(ctx: Context?, config: com.bytedance.sdk.openadsdk.d.p.k_2): Boolean {
        if (ctx == null) return false
        return if (config.d() == 2) true
        else if (config.d() == 1) config.n()
        else runCatching { r_2.c(ctx) }.getOrElse {
            k_2.g(it.message)
            true
        }
    }
}
