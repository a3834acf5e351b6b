/*
 * Builds a byte frame from a hex string and a text. The buffer is sized exactly, so array()
 * returns just the frame. For example, sid "0a1b" and data "hi" give 0A 1B 00 02 68 69.
 */
package c;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Frames data for the watch: the sid's bytes (the sid is written in hex), the length of the data
 * as two bytes, high byte first, then the data in UTF-8.
 */
public final class PayloadEncoder {
    private PayloadEncoder() {
    }

    public static byte[] encode(String sid, String data) {
        byte[] content = data.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocate(sid.length() / 2 + 2 + content.length);
        for (int i = 0; i + 1 < sid.length(); i += 2) {
            buffer.put((byte) Integer.parseInt(sid.substring(i, i + 2), 16));
        }
        // Written high byte first, which is ByteBuffer's default order; the cast keeps only the
        // low 16 bits of the length.
        buffer.putShort((short) content.length);
        buffer.put(content);
        return buffer.array();
    }
}
