/*
 * Builds, once at class load, the SQL that creates the CaseCustomField table of key-value pairs
 * per case, keyed on case and key and tied to CaseRecord.
 */
package database.tables;

import androidx.camera.core.StringBuilderFactory;

public final class CaseCustomFieldSchema {

    public static final String createSql;

    static {
        StringBuilder builder = StringBuilderFactory.create("CREATE TABLE IF NOT EXISTS CaseCustomField ("
                + "case_id_fk TEXT NOT NULL, "
                + "key TEXT NOT NULL, "
                + "value TEXT, "
                + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP, ")
                .append(sql.SqlBuilder.primaryKey("case_id_fk", "key")).append(",");
        // The referenced table and column must be set before the append, because append copies the
        // key's toString text at that moment.
        sql.SqlBuilder.ForeignKey caseKey = new sql.SqlBuilder.ForeignKey("case_id_fk");
        caseKey.referencedTable = "CaseRecord";
        caseKey.referencedColumn = "id";
        createSql = builder.append(caseKey).append(");").toString();
    }

}
