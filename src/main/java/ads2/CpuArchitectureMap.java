/*
 * Fills the table once at class load: ARM7 maps to 1, X86 to 2, ARM64 to 3 and X86_64 to 4, and
 * any other constant keeps 0.
 */
package ads2;

/** Lookup table from {@link CpuArchitecture} constants to switch indices. */
public final class CpuArchitectureMap {
    public static final int[] $SwitchMap$id$CpuArchitecture = new int[CpuArchitecture.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing from the enum at runtime
        // raises NoSuchFieldError, leaves its slot at 0, and does not skip the rest.
        try {
            $SwitchMap$id$CpuArchitecture[CpuArchitecture.ARM7.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$id$CpuArchitecture[CpuArchitecture.X86.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$id$CpuArchitecture[CpuArchitecture.ARM64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$id$CpuArchitecture[CpuArchitecture.X86_64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
