/*
 * Checks the message cache's Room DAO against a fresh in-memory database for each test, with
 * queries allowed on the test thread. Messages go in as a batch or one at a time, and findMessages
 * looks them up by channel and a LIKE pattern. blockingGet gives null when no message matches.
 */
package com.welvolin.chat.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat's message cache (the checked-in Room database): messages are stored a batch at a time
 * and searched by channel and a LIKE pattern, as the keyword search does.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedMessageDaoTest {
    private SendBirdCachedDatabase db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // In-memory, so each test starts empty and nothing stays on disk; main-thread queries let
        // the DAO be called straight from the test.
        db = Room.inMemoryDatabaseBuilder(context, SendBirdCachedDatabase.class).allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void storedMessagesAreFoundByChannelAndKeyword() {
        CachedMessageDAO dao = db.messageDao();
        dao.insertAll2(Arrays.asList(
                new CachedMessage(1L, "owner-chat", "Is the car ready for pickup?"),
                new CachedMessage(2L, "other-chat", "The car is ready")));
        // other-chat also contains "ready", but only the message in owner-chat, id 1, may be
        // returned.
        assertEquals(1L, dao.findMessages("owner-chat", "%ready%").blockingGet().getMid());
        assertNull(dao.findMessages("owner-chat", "%keys%").blockingGet());
        // A channel with no stored messages gives no match, even for a keyword that exists
        // elsewhere.
        assertNull(dao.findMessages("third-chat", "%ready%").blockingGet());
    }

    @Test
    public void aSecondCopyOfAMessageReplacesTheFirst() {
        CachedMessageDAO dao = db.messageDao();
        dao.insert(new CachedMessage(7L, "owner-chat", "first text"));
        // The same id 7 is inserted again, and the lookup must return the later text.
        dao.insert(new CachedMessage(7L, "owner-chat", "edited text"));
        assertEquals("edited text", dao.findMessages("owner-chat", "%text%").blockingGet().getContent());
    }
}
