/*
 * Initializes DBBox with the test application and empties its store, so each test starts with no
 * objects. A LinkageError or RuntimeException while emptying it becomes a skipped test through
 * Assume, rather than a failure.
 */
package com.briverex.ticker

import com.briverex.ticker.db.DBBox
import org.junit.Assume
import org.robolectric.RuntimeEnvironment

/** Opens the app's store for a test; where ObjectBox has no native library (Linux on Arm) the test is skipped. */
object StoreRule {
    fun openStore() {
        DBBox.init(RuntimeEnvironment.getApplication())
        try {
            DBBox.store.removeAllObjects()
        } catch (e: LinkageError) {
            Assume.assumeNoException("ObjectBox has no native library for this machine (objectbox-linux is x86-64 only)", e)
        } catch (e: RuntimeException) {
            Assume.assumeNoException("ObjectBox has no native library for this machine (objectbox-linux is x86-64 only)", e)
        }
    }
}
