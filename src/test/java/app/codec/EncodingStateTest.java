package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.aztec.encoder.HighLevelEncoder;
import com.google.zxing.common.BitArray;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Aztec encoder's search states write the same bits as ZXing's own high-level encoder. */
@RunWith(RobolectricTestRunner.class)
public class EncodingStateTest {
    private static BitArray bits(EncodingState state, byte[] data) {
        Deque<EncodeOp> ops = new ArrayDeque<>();
        for (EncodeOp op = state.op; op != null; op = op.parent) ops.push(op);
        BitArray out = new BitArray();
        for (EncodeOp op : ops) op.write(out, data);
        return out;
    }

    @Test
    public void rawBytesGoThroughABinaryShiftRunThatIsFlushed() {
        byte[] data = {(byte) 0xFF, (byte) 0xFE};
        EncodingState open = EncodingState.INITIAL.advance(0).advance(1);
        assertEquals(2, open.bytes);
        // 5 bits of shift, 5 of length, then 8 a byte
        assertEquals(5 + 5 + 16, open.bits);
        EncodingState closed = open.flush(2);
        assertEquals(0, closed.bytes);
        assertEquals(new HighLevelEncoder(data).encode().toString(), bits(closed, data).toString());
        // an open run costs 10 header bits more than a closed state with the same bits
        assertTrue(closed.isCheaperThan(new EncodingState(EncodeOp.EMPTY, 0, 1, closed.bits + 10)));
    }
}
