/*
 * Quick Settings tile that starts a one-time refresh: a tap shows a toast, enqueues RefreshWorker
 * through WorkManager and relabels the tile with the current hour and minute.
 */
package com.briverex.ticker.service

import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.briverex.ticker.R
import com.briverex.ticker.service.worker.RefreshWorker
import com.briverex.ticker.util.formatHourMinute
import org.joda.time.DateTime

@RequiresApi(Build.VERSION_CODES.N)
class RefreshTileService : TileService() {

    override fun onClick() {
        super.onClick()
        Toast.makeText(this, getString(R.string.refreshing), Toast.LENGTH_SHORT).show()
        val workRequest = OneTimeWorkRequest.from(RefreshWorker::class.java)
        WorkManager.getInstance(this).enqueue(workRequest)
        qsTile.apply {
            label = DateTime.now().formatHourMinute()
        }.updateTile()
    }

    override fun onStartListening() {
        super.onStartListening()
        qsTile.apply {
            // The tile is reset to inactive every time it starts listening, and onClick never
            // changes the state, so it does not stay highlighted.
            state = Tile.STATE_INACTIVE
        }.updateTile()
    }
}
