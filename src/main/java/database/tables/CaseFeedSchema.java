/*
 * Builds, once at class load, the SQL that creates the CaseFeed table, which stores the current,
 * next and updates page URLs per case and community pair, with foreign keys to CaseRecord and
 * Community.
 */
package database.tables;

import androidx.camera.core.StringBuilderFactory;

public final class CaseFeedSchema {

    public static final String createSql;

    static {
        StringBuilder builder = StringBuilderFactory.create("CREATE TABLE IF NOT EXISTS CaseFeed ("
                + "case_id_fk TEXT NOT NULL, "
                + "community_id_fk TEXT, "
                + "current_page_url TEXT, "
                + "next_page_url TEXT, "
                + "updates_url TEXT, "
                + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP, ")
                .append(sql.SqlBuilder.primaryKey("case_id_fk", "community_id_fk")).append(",");
        // Each ForeignKey gets its referenced table and column before it is appended, because
        // append takes its toString text at that point.
        sql.SqlBuilder.ForeignKey caseKey = new sql.SqlBuilder.ForeignKey("case_id_fk");
        caseKey.referencedTable = "CaseRecord";
        caseKey.referencedColumn = "id";
        builder.append(caseKey).append(",");
        sql.SqlBuilder.ForeignKey communityKey = new sql.SqlBuilder.ForeignKey("community_id_fk");
        communityKey.referencedTable = "Community";
        communityKey.referencedColumn = "id";
        createSql = builder.append(communityKey).append(");").toString();
    }

}
