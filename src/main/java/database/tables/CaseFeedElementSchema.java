/*
 * Builds, once at class load, the SQL that creates the CaseFeedElement table of feed entries. Each
 * entry is keyed on its id, case and community together, with foreign keys to CaseRecord,
 * Community and Actor.
 */
package database.tables;

import androidx.camera.core.StringBuilderFactory;

public final class CaseFeedElementSchema {

    public static final String createSql;

    static {
        // IF NOT EXISTS makes running this against an existing table a no-op, so column changes
        // here do not reach a table already created.
        StringBuilder builder = StringBuilderFactory.create("CREATE TABLE IF NOT EXISTS CaseFeedElement ("
                + "id TEXT NOT NULL, "
                + "case_id_fk TEXT NOT NULL, "
                + "community_id_fk TEXT, "
                + "actor_id_fk TEXT, "
                + "type TEXT, "
                + "body_text TEXT, "
                + "is_rich_text INTEGER DEFAULT 0 NOT NULL,"
                + "visibility TEXT, "
                + "url TEXT, "
                + "photo_url TEXT, "
                + "created_on INTEGER, "
                + "last_modified_on INTEGER, "
                + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP, ")
                .append(sql.SqlBuilder.primaryKey("id", "case_id_fk", "community_id_fk")).append(",");
        sql.SqlBuilder.ForeignKey caseKey = new sql.SqlBuilder.ForeignKey("case_id_fk");
        caseKey.referencedTable = "CaseRecord";
        caseKey.referencedColumn = "id";
        // Every key clause but the last is followed by a comma, and the last by the closing );, so
        // adding or removing a key must keep that order.
        builder.append(caseKey).append(",");
        sql.SqlBuilder.ForeignKey communityKey = new sql.SqlBuilder.ForeignKey("community_id_fk");
        communityKey.referencedTable = "Community";
        communityKey.referencedColumn = "id";
        builder.append(communityKey).append(",");
        sql.SqlBuilder.ForeignKey actorKey = new sql.SqlBuilder.ForeignKey("actor_id_fk");
        actorKey.referencedTable = "Actor";
        actorKey.referencedColumn = "id";
        createSql = builder.append(actorKey).append(");").toString();
    }

}
