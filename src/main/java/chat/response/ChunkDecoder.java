/*
 * Converts text in which each character carries a 6-bit value into 8-bit characters. The method a
 * reads the context's input, packs every four values through unpackChunk into three characters and
 * passes them to context.h(String), then pads and settles any leftovers. INSTANCE has no fields,
 * so all state lives in the context passed in.
 */
package chat.response;

import app.concurrent.c1_2;
import app.concurrent.d1_2;
import app.concurrent.e1_2;

import ads2.u91;

import sd.f8_2;

import td.v0_2;

public final class ChunkDecoder implements v0_2, pj.c_2, c1_2, u91 {
    public static final ChunkDecoder INSTANCE = new ChunkDecoder();

    // Encodes the input in groups of four 6-bit values, then handles the end of the data.
    @Override
    public void a(pj.d_2 context) {
        StringBuilder buffer = new StringBuilder();
        while (context.d()) {
            int current = context.b();
            // Characters 32 to 63 keep their code and 64 to 94 drop 64, so '@' gives 0 and every
            // value fits in six bits.
            if (current >= 32 && current <= 63) {
                buffer.append((char) current);
            } else if (current >= 64 && current <= 94) {
                buffer.append((char) (current - 64));
            } else {
                b5.d_2.o((char) current);
                throw null;
            }
            context.f++;
            if (buffer.length() < 4) {
                continue;
            }
            // Four values give three characters, and the delete empties the buffer, so at most
            // three values carry over.
            context.h(ChunkDecoder.unpackChunk(buffer));
            buffer.delete(0, 4);
            if (b5.d_2.s(context.a, context.f, 4) != 4) {
                context.g = 0;
                break;
            }
        }
        // Value 31 pads the tail, so count is 1 to 4, and a count of 1 means there are no
        // leftovers.
        buffer.append((char) 31);
        try {
            int count = buffer.length();
            if (count != 0) {
                if (count == 1) {
                    context.e();
                    int available = context.h.b - context.a();
                    int remaining = context.c();
                    if (remaining > available) {
                        context.f(context.a() + 1);
                        available = context.h.b - context.a();
                    }
                    if (remaining <= available && available <= 2) {
                        return;
                    }
                }
                if (count > 4) {
                    throw new IllegalStateException("Count must not exceed 4");
                }
                String encoded = ChunkDecoder.unpackChunk(buffer);
                // This is the number of real leftover values, without the padding.
                int restChars = count - 1;
                boolean restInAscii = !(context.d() || restChars > 2);
                if (restChars <= 2) {
                    context.f(context.a() + restChars);
                    if (context.h.b - context.a() >= 3) {
                        context.f(context.a() + encoded.length());
                        restInAscii = false;
                    }
                }
                // Leftovers are rewound only when input is exhausted, there are at most two of
                // them, and h.b minus a() was below 3 after advancing. In that case f steps back
                // by restChars so those characters count as unread.
                if (restInAscii) {
                    context.h = null;
                    context.f -= restChars;
                } else {
                    context.h(encoded);
                }
            }
        } finally {
            // g returns to 0 on every exit from the tail, including exceptions.
            context.g = 0;
        }
    }

    @Override
    public Object zza() {
        d1_2<Long> flag = e1_2.b;
        return f8_2.b.zza().t();
    }

    // Packs up to four 6-bit values into up to three characters.
    public static String unpackChunk(CharSequence sequence) {
        int length = sequence.length() - 0;
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        char second = length >= 2 ? sequence.charAt(1) : 0;
        int first = sequence.charAt(0) << 18;
        char third = length >= 3 ? sequence.charAt(2) : 0;
        char fourth = length >= 4 ? sequence.charAt(3) : 0;
        // Values 1, 2, 3, 4 sum to 262144 + 8192 + 192 + 4 = 270532 = 0x0420C4, giving 0x04, 0x20
        // and 0xC4. Here + binds before >>, which binds before &.
        char high = (char) (first + (second << 12) + (third << 6) + fourth >> 16 & 0xFF);
        char middle = (char) (first + (second << 12) + (third << 6) + fourth >> 8 & 0xFF);
        char low = (char) (first + (second << 12) + (third << 6) + fourth & 0xFF);
        StringBuilder builder = new StringBuilder(3);
        builder.append(high);
        // One value gives one character, two give two, and three or four give three.
        if (length >= 2) {
            builder.append(middle);
        }
        if (length >= 3) {
            builder.append(low);
        }
        return builder.toString();
    }
}
