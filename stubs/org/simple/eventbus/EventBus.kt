// Stand-in for AndroidEventBus (org.simple.eventbus, not served by Maven Central): a small
// tag-based bus. register() finds the subscriber's @Subscriber methods that take one parameter;
// post(event, tag) calls those whose tag matches and whose parameter type accepts the event, on
// the main thread.
package org.simple.eventbus

import android.os.Handler
import android.os.Looper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class EventBus {
    private class Subscription(val subscriber: Any, val method: Method, val tag: String, val type: Class<*>)

    private val subscriptions = mutableListOf<Subscription>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun register(subscriber: Any) {
        synchronized(this) {
            if (subscriptions.any { it.subscriber === subscriber }) return
            val seen = HashSet<String>() // a method overridden in a subclass is taken once
            var c: Class<*>? = subscriber.javaClass
            while (c != null && !c.name.startsWith("android") && !c.name.startsWith("java")) {
                for (m in c.declaredMethods) {
                    val annotation = m.getAnnotation(Subscriber::class.java) ?: continue
                    if (m.parameterTypes.size != 1 || !seen.add(m.name + m.parameterTypes[0].name)) continue
                    m.isAccessible = true
                    subscriptions += Subscription(subscriber, m, annotation.tag, m.parameterTypes[0].kotlin.javaObjectType)
                }
                c = c.superclass
            }
        }
    }

    fun unregister(subscriber: Any) {
        synchronized(this) { subscriptions.removeAll { it.subscriber === subscriber } }
    }

    fun post(event: Any, tag: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { post(event, tag) }
            return
        }
        val targets = synchronized(this) { subscriptions.filter { it.tag == tag && it.type.isInstance(event) } }
        for (s in targets) {
            // A subscriber removed by an earlier one during this post gets nothing more.
            if (synchronized(this) { s !in subscriptions }) continue
            try {
                s.method.invoke(s.subscriber, event)
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
    }

    companion object {
        private val DEFAULT = EventBus()

        @JvmStatic
        fun getDefault() = DEFAULT
    }
}
