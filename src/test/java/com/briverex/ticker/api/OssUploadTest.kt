/*
 * Uploads one random 70,000-byte file through OssApi to a local backend, then reads it back from
 * the returned URL and compares the bytes. The backend listens on the port of the app's configured
 * server host. The upload reports through a batch callback: successes go to uploaded, failures to
 * failures, and onFinish releases the latch the test waits on for up to 30 seconds. The backend is
 * stopped in finally, so a failed assertion does not leave the port taken.
 */
package com.briverex.ticker.api

import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.api.oss.OssFile
import com.briverex.ticker.api.result.ResultError
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class OssUploadTest {
    @Test
    fun anUploadedImageIsServedBackFromItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val host = app.getString(R.string.server_host)
        // The port is the text after the last colon of the host string, so the host must end in
        // ":<port>". A host ending ":8080", for example, starts the backend on 8080.
        val backend = LocalBackend.start(host.substringAfterLast(':').toInt())
        try {
            // A fixed seed of 7 gives the same bytes every run.
            val bytes = Random(7).nextBytes(70_000)
            val image = File(app.cacheDir, "moment.jpg").apply { writeBytes(bytes) }
            val ossFile = OssFile().apply { file = image; uuid = "m-1" }
            val finished = CountDownLatch(1)
            val uploaded = mutableListOf<OssFile>()
            val failures = mutableListOf<ResultError>()
            OssApi.getInstance().uploadOssFiles(app, listOf(ossFile), "moment", object : Api.BatchResultsCallback<OssFile> {
                override fun onProgress(current: Int, total: Int, result: OssFile) {
                    uploaded.add(result)
                }

                override fun onFailure(index: Int, error: ResultError) {
                    failures.add(error)
                }

                override fun onFinish() = finished.countDown()
            })
            assertTrue(finished.await(30, TimeUnit.SECONDS))
            // Comparing the messages with an empty list makes a failure print what went wrong.
            assertEquals(emptyList<String>(), failures.map { it.message })
            assertEquals(listOf("m-1"), uploaded.map { it.uuid })
            // The URL must start with the host followed by "/", and the URL itself is the
            // assertion message.
            assertTrue(ossFile.url, ossFile.url.startsWith("$host/"))
            assertArrayEquals(bytes, URL(ossFile.url).readBytes())
        } finally {
            backend.stop()
        }
    }
}
