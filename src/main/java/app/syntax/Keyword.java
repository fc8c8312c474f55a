/*
 * Three constants whose toString returns the lowercase word, so printing or concatenation gives
 * "if", "then" or "else" while name() still returns the uppercase constant.
 */
package app.syntax;

public enum Keyword {
        IF
                {
                    @Override
                    public String toString() {
                        return "if";
                    }
                },


        THEN
                {
                    @Override
                    public String toString() {
                        return "then";
                    }
                },


        ELSE
                {
                    @Override
                    public String toString() {
                        return "else";
                    }
                }
}
