/*
 * Checks how the recogniser wrappers release their native handles, with StandInSmmaNative
 * installed as the shadow of smmaJNI. That shadow records each delete by kind and handle, and it
 * throws for any handle that is not in its live set. Each test seeds the live handles, sets the
 * wrapper's pointer fields directly and calls release.
 */
package com.veldenia.smma;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The selfie recogniser's wrappers free their native objects once, through the native library. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInSmmaNative.class)
public class MultiRecognizerReleaseTest {

    /**
     * live and deleted are static and shared by every test, so both are emptied first.
     */
    @Before
    public void reset() {
        StandInSmmaNative.live.clear();
        StandInSmmaNative.deleted.clear();
    }

    @Test
    public void releaseDeletesTheOwnedHandleOnceAndZeroesBoth() {
        StandInSmmaNative.live.addAll(Arrays.asList(7L, 9L));
        MultiEnroller enroller = new MultiEnroller();
        enroller.multiPtr = 7;
        enroller.nativePtr = 9;
        enroller.ownsNative = true;

        // The second release must do nothing. Deleting 7 again would throw from the shadow,
        // because the first delete removed it from the live set.
        enroller.release();
        enroller.release();

        // Ownership is given up with the first delete, so the base handle is only forgotten.
        assertEquals(Collections.singletonList("MultiRecognizer:7"), StandInSmmaNative.deleted);
        assertEquals(0, enroller.multiPtr);
        assertEquals(0, enroller.nativePtr);
    }

    @Test
    public void aBorrowedHandleIsNeverDeleted() {
        StandInSmmaNative.live.add(5L);
        MultiAuthenticator borrowed = new MultiAuthenticator();
        borrowed.nativePtr = 5;

        // This wrapper never took ownership, so release only zeroes its pointer and handle 5 stays
        // live.
        borrowed.release();

        assertEquals(Collections.emptyList(), StandInSmmaNative.deleted);
        assertEquals(0, borrowed.nativePtr);
    }
}
