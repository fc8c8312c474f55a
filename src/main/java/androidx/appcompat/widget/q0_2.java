package androidx.appcompat.widget;

/**
 * R8 outline: new StringBuilder().append(first).append(value).append(second).
 */
public final class q0_2 {
    private q0_2() {
    }

    public static StringBuilder d(String first, int value, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }
}
