package adevent.tracker

import com.bytedance.sdk.openadsdk.d.p.k_2
import app.tracking.PriorityTask

/**
 * config.d() picks the dispatcher's channel; mode here only picks start or stop.
 */
class EventTask(
    val config: k_2,
    val mode: Int,
) : PriorityTask() {
    val helper = AdEventDispatcher

    // Mode 0 starts event logging, any other mode stops it.
    override fun run() {
        when (mode) {
            0 -> { kotlin.jvm.internal.k_2.d("TTExecutor start"); helper.startEvents(config.d()) }
            else -> helper.stopEvents(config.d())
        }
    }
}
