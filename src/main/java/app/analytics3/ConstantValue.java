/*
 * Holds one fixed string per subclass, each reached through a single shared instance of that
 * subclass and read from the value field.
 */
package app.analytics3;

public abstract class ConstantValue {
    public final String value;

    public ConstantValue(String str) {
        this.value = str;
    }

    public final static class Primary extends ConstantValue {
        public static final Primary instance = new Primary();

        public Primary() {
            super("T2RuaW1kY0syNmtxU1RydVV4SEpOOVNySkNLektudXk6Og==");
        }
    }

    public final static class Secondary extends ConstantValue {
        public static final Secondary instance = new Secondary();

        public Secondary() {
            super("SWRzdXlFVGxlUFBzc0Ywb2lSb25FNm9EaG9pYnlTMG4=");
        }
    }
}
