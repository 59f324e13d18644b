// Stand-in for CheckVersionLib v2's `AllenVersionChecker` (com.allenliu.versionchecklib, served by no
// registry here), written from the project's callers alone: it starts version requests and cancels them.
package com.allenliu.versionchecklib.v2

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder

/** The checker: one per process, keeping the missions that are running (requesting or showing their dialog). */
class AllenVersionChecker private constructor() {

    private val missions = mutableListOf<DownloadBuilder>()

    /** A new version request, to be given its URL and listener. */
    fun requestVersion(): RequestVersionBuilder = RequestVersionBuilder()

    /** Cancels every running mission: a pending request answers no one, a version dialog shown is closed. */
    fun cancelAllMission() {
        val running = synchronized(missions) { missions.toList().also { missions.clear() } }
        running.forEach { it.cancel() }
    }

    internal fun started(mission: DownloadBuilder) = synchronized(missions) { missions.add(mission) }

    internal fun ended(mission: DownloadBuilder) = synchronized(missions) { missions.remove(mission) }

    companion object {
        private val instance = AllenVersionChecker()

        @JvmStatic
        fun getInstance(): AllenVersionChecker = instance
    }
}
