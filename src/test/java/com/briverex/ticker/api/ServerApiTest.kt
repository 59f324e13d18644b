/*
 * Calls the moment service and the premium model against a local backend on the configured host's
 * port. The service comes from the Koin global context, so the test uses the instance the app
 * itself gets. Each call goes through the request() extension, which takes the call, an optional
 * success handler and an optional failure handler. The backend is started before and stopped after
 * every test, and the global failure listener is cleared so one test's listener cannot see another
 * test's errors.
 */
package com.briverex.ticker.api

import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.util.ext.request
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.GlobalContext

@RunWith(RobolectricTestRunner::class)
class ServerApiTest {
    private lateinit var backend: LocalBackend
    private lateinit var momentApi: MomentApi

    @Before
    fun startBackend() {
        val host = RuntimeEnvironment.getApplication().getString(R.string.server_host)
        backend = LocalBackend.start(host.substringAfterLast(':').toInt())
        // the service as MyApplication's Koin module provides it
        momentApi = GlobalContext.get().get()
    }

    @After
    fun stopBackend() {
        Api.failureListener = null
        backend.stop()
    }

    @Test
    fun momentsUploadedAreDownloadedBackAndDeleted() = runBlocking {
        val exam = WebMoment().apply { uuid = "u-1"; name = "考试" }
        // The round trip is upload, then list, then delete, then list again, all against the same
        // backend instance.
        request({ momentApi.uploadMoments(listOf(exam)) })
        var names = emptyList<String>()
        // names is replaced on each read, so the second read reflects the deletion alone.
        request({ momentApi.getMoments() }, { names = it.data.map(WebMoment::getName) })
        assertEquals(listOf("考试"), names)

        request({ momentApi.delete(listOf(exam)) })
        request({ momentApi.getMoments() }, { names = it.data.map(WebMoment::getName) })
        assertTrue(names.isEmpty())
    }

    @Test
    fun aFailingCallReachesTheFailureListenerAndTheCaller() = runBlocking {
        // Stopping the backend first makes the call fail. The test expects code 1001 to reach the
        // global listener exactly once and the caller's failure handler as well, with the success
        // handler never called.
        backend.stop()
        val reported = mutableListOf<Int>()
        Api.failureListener = Api.FailureListener { error, _ -> reported.add(error.code) }
        var failed: ResultError? = null
        var succeeded = false
        request({ momentApi.getMoments() }, { succeeded = true }, { failed = it })
        assertEquals(listOf(1001), reported)
        assertEquals(1001, failed!!.code)
        assertTrue(!succeeded)
    }

    @Test
    fun premiumInfoIsReadAndStaysUnpaid() = runBlocking {
        // The premium query needs an open store, since it touches the stored account.
        com.briverex.ticker.StoreRule.openStore()
        val premiumModel: com.briverex.ticker.bean.model.PremiumModel = GlobalContext.get().get()
        var answered = false
        premiumModel.queryPremiumInfo(success = { answered = true })
        assertTrue(answered)
        // After the backend has answered, the stored account is still not premium.
        assertTrue(!account.AccountManager.isPremium())
    }
}
