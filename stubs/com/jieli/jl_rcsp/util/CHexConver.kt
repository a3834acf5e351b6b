// Stand-in for the JieLi RCSP SDK's CHexConver (com.jieli.jl_rcsp.util, not served by Maven
// Central): bytes as hex text for logs.
package com.jieli.jl_rcsp.util

object CHexConver {
    /** For example [0x0A, 0xFF] gives "0A FF". */
    fun bytesToStr(bytes: ByteArray): String = bytes.joinToString(" ") { "%02X".format(it) }
}
