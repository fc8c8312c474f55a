/*
 * Immutable search state for encoding a byte array: the op chain emitted so far, the current mode,
 * the length of a pending byte run not yet turned into a LiteralRun, and the running bit cost.
 * Each transition returns a new state that shares the old chain, so many candidates can branch
 * from one. advance grows the run, flush closes it into a LiteralRun, withCode and withOffset add
 * codes, and isCheaperThan compares two states, including the latch cost between their modes.
 */
package app.codec;

public final class EncodingState {

    public static final EncodingState INITIAL = new EncodingState(EncodeOp.EMPTY, 0, 0, 0);

    public final EncodeOp op;
    public final int mode;
    public final int bytes;
    public final int bits;

    public EncodingState(EncodeOp op, int mode, int bytes, int bits) {
        this.op = op;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final EncodingState advance(int cur) {
        int cost;
        EncodeOp op = this.op;
        int mode = this.mode;
        int bits = this.bits;
        // From mode 4 or 2, a latch to mode 0 is emitted first; each table entry packs the code in
        // its low 16 bits and its bit length above them.
        if (mode == 4 || mode == 2) {
            cost = EncoderTables.latchCodes[mode][0];
            op = new RawBits(op, cost & 0xFFFF, cost >> 16);
            bits += cost >> 16;
            mode = 0;
        }
        // Header cost is charged ahead of time: the first byte costs 18, bytes 2 to 31 cost 8, the
        // 32nd costs 18, and the 63rd costs 9, where two 10-bit headers become one 21-bit header.
        // A run of 63 therefore totals 18+240+18+240+9 = 525 = 21 + 63*8, matching LiteralRun.
        bits += (cost =
                (cost = bytes) == 0 || cost == 31
                ? 18
                : cost == 62
                    ? 9
                    : 8);

        EncodingState next = new EncodingState(op, mode, cost = bytes + 1, bits);

        // the pending byte run is closed once it reaches its longest encodable length
        return cost == 2078 ? next.flush(cur + 1) : next;
    }

    /**
     * cur is one past the run's last byte and the run starts at cur - bytes: cur 10 with bytes 3
     * gives a LiteralRun over 7 to 9. bits stays the same because advance already charged the run.
     */
    public final EncodingState flush(int cur) {
        if (bytes == 0) {
            return this;
        }
        return new EncodingState(
                new LiteralRun(op, cur - bytes, bytes),
                mode, 0, bits
        );
    }

    public final boolean isCheaperThan(EncodingState other) {
        int w = bits + (EncoderTables.latchCodes[mode][other.mode] >> 16);
        // Adds 10 bits when other has a pending run and this state has none or a longer one; since
        // the test is <=, a tie counts as cheaper.
        if (other.bytes > 0 && (bytes == 0 || bytes > other.bytes)) {
            w += 10;
        }
        return w <= other.bits;
    }

    /**
     * bytes is reset to 0 without creating a LiteralRun, so a pending run must be flushed before
     * calling this or it is lost from the chain.
     */
    public final EncodingState withCode(int mode, int value) {
        EncodeOp op = this.op;
        int bits = this.bits;
        if (mode != this.mode) {
            int latch = EncoderTables.latchCodes[this.mode][mode];
            op = new RawBits(op, latch & 0xFFFF, latch >> 16);
            bits += latch >> 16;
        }
        // After any latch, a code is 4 bits in mode 2 and 5 bits otherwise.
        int bitCount = (mode == 2) ? 4 : 5;
        return new EncodingState(new RawBits(op, value, bitCount), mode, 0, bits + bitCount);
    }

    /**
     * A shift keeps the current mode: the shift code, sized by the current mode, is followed by a
     * 5-bit offset; like withCode, it drops any unflushed run.
     */
    public final EncodingState withOffset(int mode, int offset) {
        EncodeOp op = this.op;
        int value = (this.mode == 2) ? 4 : 5;
        op = new RawBits(op, EncoderTables.shiftCodes[this.mode][mode], value);
        op = new RawBits(op, offset, 5);
        return new EncodingState(op, this.mode, 0, bits + value + 5);
    }

    @Override
    public final String toString() {
        // modeNames is indexed by mode, so mode must be a valid index into it.
        return String.format("%s bits=%d bytes=%d", EncoderTables.modeNames[mode], bits, bytes);
    }
}
