/*
 * Checks that LaunchStarter runs each task after its dependencies and gives every task the
 * application context. Each Recorded subclass appends its name and context to shared synchronized
 * lists and counts down one latch. First sleeps 200 ms, so Second or Third would record before it
 * if they did not wait for it.
 */
package com.briverex.ticker.util.launchstarter

import android.content.Context
import app.launch.LaunchTask
import com.briverex.ticker.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchStarterTest {
    companion object {
        /**
         * The lists are synchronized because tasks may run on different threads.
         */
        val order: MutableList<String> = Collections.synchronizedList(mutableListOf())
        val contexts: MutableList<Context?> = Collections.synchronizedList(mutableListOf())
        /**
         * One count per task; the test waits on it instead of sleeping.
         */
        val done = CountDownLatch(3)
    }

    open class Recorded(private val name: String) : LaunchTask() {
        override fun run() {
            if (name == "first") Thread.sleep(200)
            order.add(name)
            // context is filled in by LaunchStarter; the test expects it to be the MyApplication
            // instance.
            contexts.add(context)
            done.countDown()
        }
    }

    class First : Recorded("first")
    class Second : Recorded("second") {
        override fun getDependencies(): List<Class<out LaunchTask>> = listOf(First::class.java)
    }
    class Third : Recorded("third") {
        /**
         * Third lists both of its dependencies, Second first.
         */
        override fun getDependencies(): List<Class<out LaunchTask>> = listOf(Second::class.java, First::class.java)
    }

    @Test
    fun tasksRunAfterTheirDependenciesWithTheAppContext() {
        // added in reverse: the dependencies decide the order
        LaunchStarter.getInstance().add(Third()).add(Second()).add(First()).start()
        // The wait is capped at 10 seconds; a false result means some task never ran.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("first", "second", "third"), order)
        assertTrue(contexts.all { it is MyApplication })
    }
}
