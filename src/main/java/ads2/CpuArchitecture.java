/*
 * Lists CPU architectures, each carrying the fixed number that getNumber returns. The numbers are
 * sparse (0, 2, 4, 5, 6, 999), so ordinal() does not match getNumber(); for example, ARM64 has
 * ordinal 3 but number 5.
 */
package ads2;

public enum CpuArchitecture implements ProtoEnum {
    UNSUPPORTED(0),
    ARM7(2),
    X86(4),
    ARM64(5),
    X86_64(6),
    UNKNOWN(999);
    
    private static final EnumConverter<CpuArchitecture> VALUE_CONVERTER = new CaseDatabaseSchema();
    private final int value;

    private CpuArchitecture(int value2) {
        this.value = value2;
    }

    @Override
    public final String toString() {
        int num = getNumber();
        String name = name();
        // 48 characters plus the name length is only the starting capacity, and the builder grows
        // if the class name and hash need more. The result looks like
        // "<ads2.CpuArchitecture@1b6d3586 number=5 name=ARM64>", where the hex part changes from
        // run to run.
        StringBuilder sb = new StringBuilder(48 + String.valueOf(name).length());
        sb.append("<");
        sb.append(CpuArchitecture.class.getName());
        sb.append('@');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" number=");
        sb.append(num);
        sb.append(" name=");
        sb.append(name);
        sb.append('>');
        return sb.toString();
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
