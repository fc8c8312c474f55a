/*
 * Builds, once at class load, the SQL that creates the CaseLayoutPickListOption table of
 * label-value choices for a layout field, with foreign keys to CaseLayout and CaseLayoutField.
 */
package database.tables;

import androidx.camera.core.StringBuilderFactory;

public final class CaseLayoutPickListOptionSchema {

    public static final String createSql;

    static {
        // The primary key spans layout, field, label and value, so one field can list the same
        // label with different values but not the same pair twice.
        StringBuilder builder = StringBuilderFactory.create(
                "CREATE TABLE IF NOT EXISTS CaseLayoutPickListOption ("
                        + "case_layout_quick_action_name_fk TEXT NOT NULL, "
                        + "case_layout_field_name_fk TEXT NOT NULL, "
                        + "label TEXT, "
                        + "value TEXT, "
                        + "cached_on TIMESTAMP DEFAULT CURRENT_TIMESTAMP,")
                .append(sql.SqlBuilder.primaryKey("case_layout_quick_action_name_fk", "case_layout_field_name_fk", "label", "value"))
                .append(",");
        sql.SqlBuilder.ForeignKey layoutKey = new sql.SqlBuilder.ForeignKey("case_layout_quick_action_name_fk");
        layoutKey.referencedTable = "CaseLayout";
        layoutKey.referencedColumn = "quickActionName";
        builder.append(layoutKey).append(",");
        sql.SqlBuilder.ForeignKey fieldKey = new sql.SqlBuilder.ForeignKey("case_layout_field_name_fk");
        fieldKey.referencedTable = "CaseLayoutField";
        fieldKey.referencedColumn = "name";
        createSql = builder.append(fieldKey).append(");").toString();
    }

}
