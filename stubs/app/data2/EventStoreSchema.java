// Stand-in (part P6): the event store's schema of the data-transport runtime, as the tree's copy
// (app.data2.EventStoreVersionProvider) names it; the served runtime keeps its own schema class
// package-private. The migrations are the runtime's own, one per schema version up to 4.
package app.data2;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EventStoreSchema {
    /** One step of the schema, from the version before it. */
    public interface Migration {
        void upgrade(SQLiteDatabase db);
    }

    public static final List<Migration> MIGRATIONS = Collections.unmodifiableList(Arrays.<Migration>asList(
            db -> {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
                db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL,FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE)");
                db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX events_backend_id on events(context_id)");
                db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority on transport_contexts(backend_name, priority)");
            },
            db -> {
                db.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
                db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
                db.execSQL("DROP INDEX contexts_backend_priority");
            },
            db -> db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT"),
            db -> {
                db.execSQL("ALTER TABLE events ADD COLUMN inline BOOLEAN NOT NULL DEFAULT 1");
                db.execSQL("DROP TABLE IF EXISTS event_payloads");
                db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL,FOREIGN KEY (event_id) REFERENCES events(_id) ON DELETE CASCADE,PRIMARY KEY (sequence_num, event_id))");
            }));
}
