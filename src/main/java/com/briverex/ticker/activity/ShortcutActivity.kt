/*
 * Serves as a shortcut entry point with no layout: it shows a refreshing toast, enqueues one
 * RefreshWorker run through WorkManager, and finishes immediately, leaving the refresh to continue
 * in the background.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import android.widget.Toast
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.briverex.ticker.R
import com.briverex.ticker.service.worker.RefreshWorker

class ShortcutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Toast.makeText(this, R.string.refreshing, Toast.LENGTH_SHORT).show()
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.from(RefreshWorker::class.java)
        WorkManager.getInstance(this).enqueue(workRequest)
        finish()
    }
}
