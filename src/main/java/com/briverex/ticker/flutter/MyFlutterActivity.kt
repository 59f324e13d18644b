/*
 * Hosts the Flutter screens. startDefaultCachedEngine packs a route and moment id into an intent.
 * onCreate hands both to the shared FlutterMethodHandler, then opens a MethodChannel on the
 * engine's messenger. The channel is kept in a companion property so native code can call Dart
 * while the activity lives, and onDestroy clears it.
 */
package com.briverex.ticker.flutter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodChannel

/**
 * The screens written in Flutter, opened at a route; channel talks to them while their engine runs.
 */
class MyFlutterActivity : FlutterActivity() {
    companion object {
        const val EXTRA_ROUTE = "route"
        const val EXTRA_MOMENT_ID = "momentId"
        const val CHANNEL_NAME = "com.briverex.ticker/flutter"

        /** The channel to the Flutter side; null while no engine runs. */
        var channel: MethodChannel? = null

        /**
         * -1 matches the fallback onCreate reads, meaning no moment; a context that is not an
         * activity needs NEW_TASK to start an activity.
         */
        fun startDefaultCachedEngine(context: Context, route: String, momentId: Long = -1L) {
            val intent = Intent(context, MyFlutterActivity::class.java)
                .putExtra(EXTRA_ROUTE, route)
                .putExtra(EXTRA_MOMENT_ID, momentId)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Opens the channel with [FlutterMethodHandler] answering the page's calls, told the route and moment
     * this screen was started with.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handler = FlutterMethodHandler.getInstance()
        // The handler is shared, so the route and id are set before the channel can deliver a
        // call; a missing route becomes "/".
        handler.route = intent.getStringExtra(EXTRA_ROUTE) ?: "/"
        handler.momentId = intent.getLongExtra(EXTRA_MOMENT_ID, -1L)
        channel = flutterEngine?.dartExecutor?.binaryMessenger?.let { messenger ->
            MethodChannel(messenger, CHANNEL_NAME).apply { setMethodCallHandler(handler) }
        }
    }

    override fun onDestroy() {
        channel = null
        super.onDestroy()
    }
}
