/*
 * Encodes and decodes frames. toBytes writes the 6-byte header and then the payload. of checks the
 * header and strips it. The int16 and int32 helpers do the big-endian packing that BleConnector
 * also uses for numbers in payloads.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag

/**
 * One frame on the link to the watch, both ways:
 * 0xAB, flag, key (2 bytes), payload length (2 bytes), payload. Numbers are big-endian.
 */
class BleFrame(val key: BleKey, val flag: BleKeyFlag, val payload: ByteArray = ByteArray(0)) {

    /**
     * Example: flag 3, key 0x0102 and 2 payload bytes give AB 03 01 02 00 02 followed by the
     * payload; the length keeps only 16 bits, so a payload must stay under 65536 bytes.
     */
    fun toBytes() = byteArrayOf(HEAD, flag.mBleKeyFlag.toByte()) + int16(key.mKey) + int16(payload.size) + payload

    override fun toString() = "BleFrame($key, $flag, ${payload.size} bytes)"

    companion object {
        private const val HEAD = 0xAB.toByte()

        /** The frame these bytes hold, or null when they hold none. */
        fun of(bytes: ByteArray): BleFrame? {
            if (bytes.size < 6 || bytes[0] != HEAD) return null
            // An unknown flag or key also gives null.
            val flag = BleKeyFlag.of(bytes[1].toInt()) ?: return null
            val key = BleKey.of(int16(bytes, 2)) ?: return null
            // Bytes past the declared length are ignored; fewer than declared give null.
            val end = 6 + int16(bytes, 4)
            return if (bytes.size < end) null else BleFrame(key, flag, bytes.copyOfRange(6, end))
        }

        fun int16(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())

        /**
         * Masks with 0xFF so bytes above 0x7F are not sign-extended; for example, 01 FF reads as
         * 511.
         */
        fun int16(bytes: ByteArray, at: Int) = (bytes[at].toInt() and 0xFF shl 8) or (bytes[at + 1].toInt() and 0xFF)

        fun int32(value: Int) = int16(value shr 16) + int16(value)

        fun int32(bytes: ByteArray, at: Int) = (int16(bytes, at) shl 16) or int16(bytes, at + 2)
    }
}
