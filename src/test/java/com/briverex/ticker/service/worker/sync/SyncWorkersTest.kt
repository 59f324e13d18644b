/*
 * Checks the sync workers against a local backend: each test puts data in the store, on the server
 * or both, runs one worker through doWork, and then reads the store to see what the worker
 * changed. Setup reads the port from the server_host string, starts the backend on it, opens the
 * store and turns auto-sync on. Tests write to the server through API clients taken from Koin, so
 * the workers then see that data as if another phone had uploaded it. Tests that fix the Joda
 * clock reset it in a finally block, so later tests get the real time back.
 */
package com.briverex.ticker.service.worker.sync

import androidx.work.CoroutineWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.moment.AlarmRepository
import app.moment.LabelRepository
import app.moment.MomentRepository
import app.moment.TimeSpanQueries
import backend.LocalBackend
import com.briverex.ticker.R
import com.briverex.ticker.StoreRule
import com.briverex.ticker.TestWork
import com.briverex.ticker.api.result.WebLabel
import com.briverex.ticker.api.result.WebMoment
import com.briverex.ticker.api.result.WebMomentAlert
import com.briverex.ticker.api.result.WebTimeSpan
import com.briverex.ticker.api.result.enums.MomentType
import com.briverex.ticker.api.service.AlertApi
import com.briverex.ticker.api.service.LabelApi
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.api.service.TimeSpanApi
import com.briverex.ticker.api.utils.GsonUtil
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.TimeSpan
import com.briverex.ticker.db.DBBox
import com.briverex.ticker.db.repository.KeyValueRepository
import com.briverex.ticker.util.PreferenceKeys
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SyncWorkersTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        // The port is whatever follows the last colon in server_host; toInt throws if that part is
        // not a number.
        val host = RuntimeEnvironment.getApplication().getString(R.string.server_host)
        backend = LocalBackend.start(host.substringAfterLast(':').toInt())
        StoreRule.openStore()
        // Auto-sync is switched on after the store is open, because the key is written into that
        // store.
        KeyValueRepository.putObject(PreferenceKeys.autoSyncKey(), true)
    }

    /**
     * Each test starts its own backend, so each one is stopped here to free the port for the next
     * test.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Runs the worker's doWork in the caller's coroutine and returns its Result, which the tests
     * ignore; they check the store instead.
     */
    private suspend inline fun <reified W : CoroutineWorker> work() =
        TestListenableWorkerBuilder<W>(RuntimeEnvironment.getApplication()).build().doWork()

    /**
     * Looks T up in Koin's global context on each call.
     */
    private inline fun <reified T : Any> api(): T = GlobalContext.get().get()

    @Test
    fun aMomentUploadedComesBackToAWipedPhone() = runBlocking {
        // isNeedUpdate = true marks the moment as pending, which is what the upload worker sends.
        val exam = Moment().apply { name = "考试"; uuid = "u-1"; solarDate = LocalDate(2026, 6, 7); isNeedUpdate = true }
        MomentRepository.saveMoment(exam)
        work<UploadMomentWorker>()
        // An empty pending list shows that the upload cleared the flag on the moment it sent.
        assertTrue(MomentRepository.getPendingUpdate().isEmpty())

        // Wiping the store before the download means the moment can only come back from the
        // server.
        MomentRepository.clearAll()
        work<DownloadMomentWorker>()
        val back = MomentRepository.getByUuid("u-1")!!
        assertEquals("考试", back.name)
        assertEquals(LocalDate(2026, 6, 7), back.solarDate)
        assertFalse(back.isNeedUpdate)
    }

    @Test
    fun manyNewMomentsDownloadedAtOnceAreAllKept() = runBlocking {
        // Twenty moments with distinct uuids go straight to the server, so the download has to
        // insert all of them in one run.
        api<MomentApi>().uploadMoments((1..20).map { n -> WebMoment().apply { uuid = "u-$n"; name = "第${n}个"; type = MomentType.COUNTDOWN } })
        work<DownloadMomentWorker>()
        assertEquals(20L, DBBox.momentBox.count())
    }

    @Test
    fun aServerCopyWithEmptyDatesIsRead() {
        // Dates that are explicitly null must parse to null fields rather than failing the parse.
        val copy = GsonUtil.getGson().fromJson("""{"uuid":"u-1","solarDate":null,"time":null,"updateAt":null}""", WebMoment::class.java)
        assertEquals("u-1", copy.uuid)
        assertNull(copy.solarDate)
    }

    @Test
    fun downloadedMomentsMergeByUuidAndTheNewerCopyWins() = runBlocking {
        // All local copies are stamped with this time; each cloud copy is a day newer, a day older
        // or the same, which picks the winner.
        val day = DateTime(2026, 3, 1, 8, 0)
        // markUpdate = false keeps these rows out of the pending set, except for the one built
        // with pending = true.
        fun local(uuid: String, name: String, pending: Boolean = false) =
            Moment().apply { this.uuid = uuid; this.name = name; updateAt = day; isNeedUpdate = pending }
                .also { MomentRepository.saveMoment(it, markUpdate = false) }
        fun cloud(uuid: String, name: String, at: DateTime) =
            WebMoment().apply { this.uuid = uuid; this.name = name; updateAt = at; type = MomentType.COUNTDOWN }
        // older is kept so its row id can be checked after the merge.
        val older = local("u-old", "旧名")
        local("u-new", "本地新改")
        local("u-gone", "云上已删")
        local("u-pending", "未上传", pending = true)
        // u-gone and u-pending are not on the server, u-fresh exists only there, and u-old and
        // u-new are on both sides with opposite dates.
        api<MomentApi>().uploadMoments(
            listOf(cloud("u-old", "云上改名", day.plusDays(1)), cloud("u-new", "云上旧版", day.minusDays(1)), cloud("u-fresh", "别处新建", day))
        )

        work<DownloadMomentWorker>()
        // the newer copy wins, applied to the same local row
        assertEquals("云上改名", MomentRepository.getById(older.id)!!.name)
        // The cloud copy of u-new is one day older, so the local name stays.
        assertEquals("本地新改", MomentRepository.getByUuid("u-new")!!.name)
        // gone from the cloud: removed, unless it still waits for upload
        assertNull(MomentRepository.getByUuid("u-gone"))
        assertNotNull(MomentRepository.getByUuid("u-pending"))

        // new in the cloud: inserted once, however often the download runs
        work<DownloadMomentWorker>()
        // After a second download the sorted uuids list u-fresh once, and u-gone is still gone.
        assertEquals(listOf("u-fresh", "u-new", "u-old", "u-pending"), DBBox.momentBox.all.map { it.uuid }.sorted())
    }

    @Test
    fun downloadedAlertsAreSetOnceAndOnlyForStoredMoments() = runBlocking {
        // The moment lies 10 days ahead, so an alert one day before it is still in the future.
        MomentRepository.saveMoment(Moment().apply { uuid = "u-1"; name = "考试"; solarDate = LocalDate.now().plusDays(10) })
        fun alert(momentUuid: String) =
            WebMomentAlert().apply { this.momentUuid = momentUuid; duration = Duration.standardDays(1); content = "明天考试" }
        // One alert points at the stored moment and one at a uuid the store does not have.
        api<AlertApi>().uploadAlerts(listOf(alert("u-1"), alert("u-unknown")))

        // The download runs twice, so single() fails both on a duplicate alarm and on an alarm
        // made for the unknown uuid.
        work<DownloadAlertWorker>()
        work<DownloadAlertWorker>()
        val alarm = AlarmRepository.getAllAlarms().single()
        assertEquals("u-1", alarm.moment.target.uuid)
        assertEquals("明天考试", alarm.content)
    }

    @Test
    fun downloadedLabelsMatchLabelsByNameAndMomentsByUuid() = runBlocking {
        // A local label with the same name already exists, so the download has to match it by
        // name.
        LabelRepository.putLabel(Label().apply { name = "工作" })
        val report = Moment().apply { uuid = "u-1"; name = "周报" }.also { MomentRepository.saveMoment(it) }
        val party = WebMoment().apply { uuid = "u-2"; name = "年会"; type = MomentType.COUNTDOWN }
        // The web label lists the stored moment and one moment the store has not seen.
        api<LabelApi>().uploadLabels(listOf(WebLabel().apply { name = "工作"; moments = setOf(report.toWebMoment(), party) }))

        work<DownloadLabelWorker>()
        work<DownloadLabelWorker>()
        // single() shows that the downloaded label merged into the local one instead of being
        // added beside it.
        val label = LabelRepository.getAllLabels().single()
        assertEquals(listOf("u-1", "u-2"), label.moments.map { it.uuid }.sorted())
        // Two moments in total: the new one was created and the stored one was not duplicated.
        assertEquals(2L, DBBox.momentBox.count())
    }

    @Test
    fun downloadedFocusSpansAddNewOnesAndDropDeletedOnes() = runBlocking {
        val reading = Moment().apply { uuid = "u-1"; name = "阅读" }.also { MomentRepository.saveMoment(it) }
        // Local spans last 10 minutes and cloud spans 50, so the duration shows which copy
        // survived.
        fun local(uuid: String, minutes: Long) = TimeSpan().apply {
            this.uuid = uuid; startAt = DateTime(2026, 1, 1, 9, 0); duration = Duration.standardMinutes(minutes)
        }.also { it.moment.target = reading; TimeSpanQueries.saveTimeSpan(it) }
        fun cloud(uuid: String, momentUuid: String) = WebTimeSpan().apply {
            this.uuid = uuid; this.momentUuid = momentUuid; startAt = DateTime(2026, 1, 1, 9, 0); duration = Duration.standardMinutes(50)
        }
        local("s-kept", 10)
        local("s-deleted", 10)
        // Of the four cloud spans, one is marked deleted and one points at a moment the store does
        // not have.
        api<TimeSpanApi>().upload(
            listOf(
                cloud("s-kept", "u-1"), cloud("s-deleted", "u-1").apply { deleteAt = DateTime(2026, 1, 2, 0, 0) },
                cloud("s-new", "u-1"), cloud("s-orphan", "u-unknown")
            )
        )

        work<DownloadTimeSpanWorker>()
        val spans = TimeSpanQueries.listAll().associateBy { it.uuid }
        // The deleted span is removed and the orphan span is never stored, which leaves only the
        // kept span and the new one.
        assertEquals(setOf("s-kept", "s-new"), spans.keys)
        // a span stored already keeps its local form
        assertEquals(Duration.standardMinutes(10), spans.getValue("s-kept").duration)
        // A span that arrives from the server is stored with sync set.
        assertTrue(spans.getValue("s-new").sync)
        assertEquals("u-1", spans.getValue("s-new").moment.target.uuid)
    }

    @Test
    fun aFocusSpanAddedSinceTheLastSyncIsDownloadedByTheNextOne() = runBlocking {
        MomentRepository.saveMoment(Moment().apply { uuid = "u-1"; name = "阅读" })
        try {
            // The first download runs at 10:00, so it leaves a last-sync point before the span
            // uploaded next.
            DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 1, 1, 10, 0).millis)
            work<DownloadTimeSpanWorker>()
            // another phone uploads a span after that sync
            api<TimeSpanApi>().upload(listOf(WebTimeSpan().apply {
                uuid = "s-new"; momentUuid = "u-1"; startAt = DateTime(2026, 1, 1, 10, 5); duration = Duration.standardMinutes(25)
                // The span's updateAt of 10:30 lies after the 10:00 sync and before the 11:00
                // clock set below.
                updateAt = DateTime(2026, 1, 1, 10, 30)
            }))
            DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 1, 1, 11, 0).millis)
            // SyncWorker runs between TestWork.start and TestWork.stop, and the following download
            // has to find the span added after the earlier sync.
            TestWork.start()
            work<SyncWorker>()
            TestWork.stop()
            work<DownloadTimeSpanWorker>()
            assertTrue(TimeSpanQueries.existsByUuid("s-new"))
        } finally {
            // Restores the real clock even when an assertion above fails.
            DateTimeUtils.setCurrentMillisSystem()
        }
    }
}
