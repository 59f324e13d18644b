package com.briverex.ticker.util

/**
 * Every external function here must be exported by the "itime" native library, or calling it
 * throws UnsatisfiedLinkError.
 */
class C {

    external fun c(code1: Int, code2: Int, code3: Int, code4: Int, code5: Int)

    external fun k(): String
    external fun m(s: String): String
    external fun s(): String

    companion object {
        /**
         * Loads the 'itime' native library when this class is initialized.
         */
        init {
            // Runs once, on first use of C, before any external call can resolve.
            System.loadLibrary("itime")
        }
    }
}
