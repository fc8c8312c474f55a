package androidx.recyclerview.widget;

/**
 * String-building helpers the callers share (outlined by the build): strings built from five parts.
 */
public final class StringBuilderHelpers {
    private StringBuilderHelpers() {
    }

    /** new StringBuilder().append(s1).append(s2).append(s3).append(s4).append(s5). */
    public static StringBuilder start(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        sb.append(s5);
        return sb;
    }

    /** new StringBuilder().append(s1).append(i1).append(s2).append(i2).append(s3). */
    public static StringBuilder start(String s1, int i1, String s2, int i2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(i1);
        sb.append(s2);
        sb.append(i2);
        sb.append(s3);
        return sb;
    }
}
