// Stand-in for the help-centre SDK (not served): the SQL pieces its case cache tables are built
// from, a composite primary key and a foreign key clause.
package sql;

public final class SqlBuilder {
    private SqlBuilder() {
    }

    public static String primaryKey(String... columns) {
        return "PRIMARY KEY(" + String.join(", ", columns) + ")";
    }

    public static final class ForeignKey {
        public final String column;
        public String referencedTable;
        public String referencedColumn;

        public ForeignKey(String column) {
            this.column = column;
        }

        @Override
        public String toString() {
            return "FOREIGN KEY(" + column + ") REFERENCES " + referencedTable + "(" + referencedColumn + ")";
        }
    }
}
