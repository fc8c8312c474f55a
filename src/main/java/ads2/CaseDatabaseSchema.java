/*
 * Defines the SQLite tables of the CASE module, at version 2, and creates them in a fixed order or
 * drops them by name through an SQLCipher database handle. It also hands out single-thread
 * executors, each registered with a shared registry, and copies byte ranges into new arrays. Its
 * largest job, buildBatchDTOs, groups sessions into batch DTOs. Each annotated field value that
 * all sessions in a batch share is sent once in a common map, and the values that differ stay on
 * each session's own remote entity. The class holds no instance state, so any instance gives the
 * same results.
 */
package ads2;

import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.util.ListUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import annotations.BatchedField;
import app.util.SessionFieldKeys;
import buffers.ByteCopier;
import buffers.CopierOptions;
import database.DatabaseUtils;
import database.tables.CaseCustomFieldSchema;
import database.tables.CaseFeedElementSchema;
import database.tables.CaseFeedSchema;
import database.tables.CaseLayoutFieldSchema;
import database.tables.CaseLayoutPickListOptionSchema;
import executors.ExecutorRegistry;
import providers.ExecutorFactory;
import reflection.FieldAccess;
import reflection.FieldLookup;
import registry.Registrable;
import threads.ExecutorThreadFactory;

import net.sqlcipher.database.SQLiteDatabase;

/** @noinspection ALL*/
public final class CaseDatabaseSchema implements DatabaseSchema, ByteRangeCopier, ByteCopier, ExecutorFactory, Registrable {

    /**
     * None of the constructors keeps its argument, so every instance behaves the same whichever
     * one is used.
     */
    public CaseDatabaseSchema() {
    }

    public CaseDatabaseSchema(SchemaConfig config) {
    }

    public CaseDatabaseSchema(CopierOptions options) {
    }

    @Override
    public final String getModuleName() {
        return "CASE";
    }

    @Override
    public final int getVersion() {
        return 2;
    }

    @Override
    public final Object createExecutor() {
        // A single worker thread runs submitted tasks one at a time in submission order; the
        // threads come from the shared factory instance.
        ExecutorService executor = Executors.newSingleThreadExecutor(ExecutorThreadFactory.INSTANCE);
        // Registration happens before the executor is returned, so the registry holds every
        // executor this method creates.
        ExecutorRegistry.register(executor);
        return executor;
    }

    @Override
    public final void createTables(SQLiteDatabase db) {

        // Runs ten CREATE statements in sequence; the inline ones use IF NOT EXISTS, so running
        // this again on a database that already has those tables leaves them and their rows
        // untouched.
        createCommunity(db);
        createCaseRecord(db);
        db.execSQL(CaseCustomFieldSchema.createSql);
        createActor(db);
        db.execSQL(CaseFeedSchema.createSql);
        db.execSQL(CaseFeedElementSchema.createSql);
        createCaseLayout(db);
        db.execSQL(CaseLayoutFieldSchema.createSql);
        db.execSQL(CaseLayoutPickListOptionSchema.createSql);
        createListView(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db) {
    }

    @Override
    public final void dropTables(SQLiteDatabase db) {
        // Each table is dropped by the same name its CREATE statement uses, so a table added to
        // createTables needs a matching line here.
        DatabaseUtils.dropTable(db, "Community");
        DatabaseUtils.dropTable(db, "CaseRecord");
        DatabaseUtils.dropTable(db, "CaseCustomField");
        DatabaseUtils.dropTable(db, "Actor");
        DatabaseUtils.dropTable(db, "CaseFeed");
        DatabaseUtils.dropTable(db, "CaseFeedElement");
        DatabaseUtils.dropTable(db, "CaseLayout");
        DatabaseUtils.dropTable(db, "CaseLayoutField");
        DatabaseUtils.dropTable(db, "CaseLayoutPickListOption");
        DatabaseUtils.dropTable(db, "ListView");
    }

    private void createCommunity(SQLiteDatabase db) {
        // cached_on takes the insertion time from SQLite's CURRENT_TIMESTAMP when a row does not
        // supply it.
        db.execSQL("CREATE TABLE IF NOT EXISTS Community ("
                + "id TEXT NOT NULL PRIMARY KEY, "
                + "site_url TEXT NOT NULL,"
                + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");
    }

    private void createCaseRecord(SQLiteDatabase db) {
        // Flag columns are INTEGER with NOT NULL DEFAULT 0, so an insert that omits a flag stores
        // it as false. Event times are INTEGER columns, while cached_on is filled by SQLite's
        // CURRENT_TIMESTAMP.
        db.execSQL("CREATE TABLE IF NOT EXISTS CaseRecord ("
                + "id TEXT NOT NULL PRIMARY KEY, "
                + "case_number TEXT NOT NULL,"
                + "subject TEXT,"
                + "body TEXT,"
                + "community_id TEXT,"
                + "owner_id TEXT,"
                + "is_read INTEGER DEFAULT 0 NOT NULL,"
                + "last_read_on INTEGER,"
                + "is_hidden INTEGER DEFAULT 0 NOT NULL,"
                + "is_deleted INTEGER DEFAULT 0 NOT NULL,"
                + "is_closed INTEGER DEFAULT 0 NOT NULL,"
                + "closed_on INTEGER,"
                + "is_escalated INTEGER DEFAULT 0 NOT NULL,"
                + "contact_id TEXT,"
                + "asset_id TEXT,"
                + "feed_item_id TEXT,"
                + "source_id TEXT,"
                + "supplied_name TEXT,"
                + "supplied_email TEXT,"
                + "type TEXT,"
                + "record_type_id TEXT,"
                + "status TEXT,"
                + "reason TEXT,"
                + "priority TEXT,"
                + "description TEXT,"
                + "has_comments_unread_by_owner INTEGER DEFAULT 0 NOT NULL,"
                + "has_self_service_comments INTEGER DEFAULT 0 NOT NULL,"
                + "created_by TEXT,"
                + "creator_name TEXT,"
                + "creator_full_photo_url TEXT,"
                + "creator_small_photo_url TEXT,"
                + "created_on INTEGER,"
                + "last_viewed_on INTEGER,"
                + "last_referenced_on INTEGER,"
                + "last_modified_by TEXT,"
                + "last_modified_on INTEGER,"
                + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
    }

    private void createActor(SQLiteDatabase db) {
        // Same layout as CaseRecord: flags default to 0, and cached_on is set on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS Actor ("
                + "id TEXT NOT NULL PRIMARY KEY, "
                + "type TEXT, "
                + "title TEXT, "
                + "company_name TEXT, "
                + "display_name TEXT, "
                + "first_name TEXT, "
                + "last_name TEXT, "
                + "is_active INTEGER DEFAULT 0 NOT NULL,"
                + "is_in_this_community INTEGER DEFAULT 0 NOT NULL,"
                + "photo_url TEXT, "
                + "photo_large_url TEXT, "
                + "photo_small_url TEXT, "
                + "photo_full_email_url TEXT, "
                + "photo_standard_email_url TEXT, "
                + "photo_version_id TEXT, "
                + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
    }

    private void createCaseLayout(SQLiteDatabase db) {
        // Rows are keyed by quickActionName, not an id, so a second insert with the same name
        // breaks the primary-key constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS CaseLayout ("
                + "quickActionName TEXT NOT NULL PRIMARY KEY, "
                + "name TEXT, "
                + "label TEXT, "
                + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
    }

    private void createListView(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS ListView ("
                + "id TEXT NOT NULL PRIMARY KEY, "
                + "label TEXT,"
                + "case_list_name TEXT,"
                + "scope TEXT,"
                + "filter_condition TEXT,"
                + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
    }

    // Splits the sessions into batches; annotated field values shared by every session
    // of a batch go into the batch's common map, the rest stay per session.
    public final List<SessionsBatchDTO> buildBatchDTOs(List<CoreSession> sessions, int batchSize) {

        // Each chunk becomes exactly one DTO, in order, so the result has one entry per chunk.
        final List<List<CoreSession>> batches = ListUtils.split(sessions, batchSize);
        final List<SessionsBatchDTO> dtos = new ArrayList<>();

        for (List<CoreSession> batch : batches) {

            SessionsBatchDTO dto;
            switch (batch.size()) {
                // An empty chunk still yields a DTO, with no common values and no sessions.
                case 0:
                    dto = SessionMapper.toDTO(
                            Collections.<String, Object>emptyMap(),
                            Collections.<SessionRemoteEntity>emptyList()
                    );
                    break;
                case 1:
                    // A lone session is mapped whole, since factoring out common values only pays
                    // off with two or more sessions.
                    final SessionRemoteEntity sessionEntity = SessionMapper.toRemoteEntity(batch.get(0));
                    dto = SessionMapper.toDTO(sessionEntity);
                    break;
                default:
                    // The first session is the reference; each of its annotated fields is compared
                    // against the rest of the batch.
                    final CoreSession baseSession = batch.get(0);
                    final List<CoreSession> otherSessions = batch.subList(1, batch.size());

                    final Map<String, Object> extractedBase = new HashMap<>();
                    // getDeclaredFields covers only fields declared on the session's runtime
                    // class, so inherited annotated fields are not considered.
                    for (Field field : baseSession.getClass().getDeclaredFields()) {
                        field.setAccessible(true);
                        final boolean isAnnotated = field.getAnnotation(BatchedField.class) != null;
                        if (!isAnnotated) {
                            continue;
                        }

                        // A field is common only if every other session has a field of that name
                        // holding an equal value. For example, with os values "android",
                        // "android", "android" it is common, but if the third is "ios" it stays
                        // per session.
                        boolean equalInAll = true;
                        for (CoreSession otherSession : otherSessions) {
                            final Class<?> clazz = otherSession.getClass();
                            final String fieldName = field.getName();
                            final Field otherField = FieldAccess.EXECUTOR.executeAndGet(
                                    new FieldLookup(clazz, fieldName));
                            // A session whose class lacks the field makes the field per-session
                            // for the whole batch.
                            if (otherField == null) {
                                equalInAll = false;
                                break;
                            }
                            final Object baseValue = FieldAccess.getValue(field, baseSession);
                            final Object otherValue = FieldAccess.getValue(otherField, otherSession);
                            // A null base value is never treated as common, even when every
                            // session holds null.
                            if (baseValue == null || !baseValue.equals(otherValue)) {
                                equalInAll = false;
                                break;
                            }
                        }
                        if (!equalInAll) {
                            continue;
                        }

                        // The key depends on the base session's users-page flag, so the same field
                        // can map to different keys.
                        final String key = SessionFieldKeys.keyFor(field,
                                baseSession.isUsersPageEnabled());
                        final Object value = FieldAccess.getValue(field, baseSession);
                        if (value != null) {
                            extractedBase.put(key, value);
                        }
                    }

                    // The second pass includes the base session too, so its common values are also
                    // removed from its own entity.
                    final List<SessionRemoteEntity> remotes = new ArrayList<>();
                    for (CoreSession session : batch) {
                        final Set<String> commonKeys = extractedBase.keySet();
                        final Map<String, Object> extractedVariant = new HashMap<>();
                        for (Field field : session.getClass().getDeclaredFields()) {
                            field.setAccessible(true);
                            final boolean isAnnotated =
                                    field.getAnnotation(BatchedField.class) != null;
                            if (!isAnnotated) {
                                continue;
                            }
                            final String key = SessionFieldKeys.keyFor(field,
                                    session.isUsersPageEnabled());
                            // A field is skipped when its key, computed with this session's own
                            // flag, is already in the common map.
                            if (commonKeys.contains(key)) {
                                continue;
                            }
                            final Object value = FieldAccess.getValue(field, session);
                            // Null values are left out of the per-session map rather than sent as
                            // explicit nulls.
                            if (value != null) {
                                extractedVariant.put(key, value);
                            }
                        }
                        remotes.add(
                                SessionMapper.toRemoteEntity(session.getId(), extractedVariant));
                    }

                    // The DTO pairs the shared values with one id-tagged entity per session, in
                    // batch order.
                    dto = SessionMapper.toDTO(extractedBase, remotes);
                    break;
            }

            // Production usage comes from the last session of the batch; the guard is needed
            // because an empty batch has no last element.
            if (!batch.isEmpty()) {
                dto.setProductionUsage(
                        batch.get(batch.size() - 1).getProductionUsage());
            }

            dtos.add(dto);
        }

        return dtos;
    }

    @Override
    public final byte[] copyByteRange(byte[] source, int start, int segmentLength) {
        // Returns a new array of segmentLength bytes starting at start. For example, source
        // {1,2,3,4,5} with start 1 and length 3 gives {2,3,4}. A negative length throws
        // NegativeArraySizeException, and a range past the source end throws
        // IndexOutOfBoundsException.
        byte[] destination = new byte[segmentLength];
        System.arraycopy(source, start, destination, 0, segmentLength);
        return destination;
    }

    @Override
    public final byte[] copyBytes(byte[] source, int start, int segmentLength) {
        // Gives the same result as copyByteRange for the same arguments, including the same
        // exceptions for bad ranges.
        byte[] destination = new byte[segmentLength];
        System.arraycopy(source, start, destination, 0, segmentLength);
        return destination;
    }
}
