/*
 * Implements the FlatBuffers Utf8 hooks with the JDK's UTF-8 encoder and decoder, keeping one set
 * of coding buffers per thread. encodedLength encodes the whole sequence into that thread's buffer
 * and remembers which sequence it encoded. encodeUtf8 then copies those bytes out, encoding again
 * only when given a different object, so calling encodedLength first and then encodeUtf8 on the
 * same sequence encodes it once. decodeUtf8 decodes a slice without moving the caller's buffer.
 */
package unnamed;

import com.google.flatbuffers.Utf8;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;

public class ThreadLocalUtf8 extends Utf8 {
    /**
     * Per-thread state: input is the last sequence encoded, and byteBuffer holds its bytes.
     */
    public static class CodingBuffers {
        public CharSequence input;
        public ByteBuffer byteBuffer;
        public final CharsetEncoder encoder;
        public final CharsetDecoder decoder;

        public CodingBuffers() {
            input = null;
            byteBuffer = null;
            encoder = StandardCharsets.UTF_8.newEncoder();
            decoder = StandardCharsets.UTF_8.newDecoder();
        }
    }

    public static final ThreadLocal<CodingBuffers> buffers;

    static {
        // Each thread gets its own buffers and coders, so no locking is needed.
        buffers = ThreadLocal.withInitial(() -> new CodingBuffers());
    }

    @Override
    public int encodedLength(CharSequence charSequence) {
        CodingBuffers soFar = buffers.get();
        // Worst-case size: the JDK's UTF-8 encoder reports 3 bytes per char, so 10 chars need 30
        // bytes, and the buffer is never smaller than 128.
        int sizeNeeded = (int) (charSequence.length() *
                soFar.encoder.maxBytesPerChar());
        if (soFar.byteBuffer == null || soFar.byteBuffer.capacity() < sizeNeeded) {
            soFar.byteBuffer = ByteBuffer.allocate(Math.max(128, sizeNeeded));
        }
        ((Buffer) soFar.byteBuffer).clear();
        // Recorded by reference; encodeUtf8 compares by identity, so the sequence must not change
        // between the two calls.
        soFar.input = charSequence;
        CharBuffer cb = charSequence instanceof CharBuffer
                ? ((CharBuffer) charSequence)
                : CharBuffer.wrap(charSequence);
        // Passing true marks this as the whole input; malformed input such as a lone surrogate
        // comes back as an error and is rethrown as IllegalArgumentException.
        CoderResult cr = soFar.encoder.encode(cb, soFar.byteBuffer, true);
        if (!cr.isError()) {
            // do nothing
        } else {
            try {
                cr.throwException();
            } catch (CharacterCodingException e) {
                throw new IllegalArgumentException("bad character encoding", e);
            }
        }
        ((Buffer) soFar.byteBuffer).flip();
        // After the flip, remaining equals the number of bytes written.
        return soFar.byteBuffer.remaining();
    }

    @Override
    public void encodeUtf8(CharSequence charSequence, ByteBuffer byteBuffer) {
        CodingBuffers soFar = buffers.get();
        // A different object, even with equal content, is encoded again here.
        if (soFar.input != charSequence) {
            this.encodedLength(charSequence);
        }
        // The put advances the cached buffer to its limit, and the destination needs that much
        // free space or the put throws BufferOverflowException.
        byteBuffer.put(soFar.byteBuffer);
    }

    @Override
    public String decodeUtf8(ByteBuffer byteBuffer, int offset, int length) {
        CodingBuffers soFar = buffers.get();
        CharsetDecoder decoder = soFar.decoder;
        // The decoder is reused across calls on the thread, so it is reset each time.
        decoder.reset();

        // The duplicate shares content but has its own position and limit, so the caller's buffer
        // is left unmoved.
        ByteBuffer ab = byteBuffer.duplicate();
        ((Buffer) ab).position(offset);
        ((Buffer) ab).limit(offset + length);
        try {
            return decoder.decode(ab).toString();
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException("Bad encoding", e);
        }
    }
}
