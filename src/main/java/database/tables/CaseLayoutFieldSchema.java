/*
 * Builds, once at class load, the SQL that creates the CaseLayoutField table describing the fields
 * of a case layout: label, type, required, read-only and hidden flags, maximum length and default
 * value.
 */
package database.tables;

import androidx.camera.core.StringBuilderFactory;

public final class CaseLayoutFieldSchema {

    public static final String createSql;

    static {
        // The three flags are INTEGER columns that default to 0 and cannot be null. A field is
        // identified by its layout's quick action name plus its own name.
        StringBuilder builder = StringBuilderFactory.create(
                "CREATE TABLE IF NOT EXISTS CaseLayoutField ("
                        + "case_layout_quick_action_name_fk TEXT NOT NULL, "
                        + "name TEXT NOT NULL, "
                        + "label TEXT, "
                        + "type TEXT, "
                        + "is_required INTEGER DEFAULT 0 NOT NULL,"
                        + "is_read_only INTEGER DEFAULT 0 NOT NULL,"
                        + "is_hidden INTEGER DEFAULT 0 NOT NULL,"
                        + "max_length INTEGER,"
                        + "default_value TEXT,"
                        + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP,")
                .append(sql.SqlBuilder.primaryKey("case_layout_quick_action_name_fk", "name")).append(",");
        // Ties each field to CaseLayout through that table's quickActionName column.
        sql.SqlBuilder.ForeignKey layoutKey = new sql.SqlBuilder.ForeignKey("case_layout_quick_action_name_fk");
        layoutKey.referencedTable = "CaseLayout";
        layoutKey.referencedColumn = "quickActionName";
        createSql = builder.append(layoutKey).append(");").toString();
    }

}
