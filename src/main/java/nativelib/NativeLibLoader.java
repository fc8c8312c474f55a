package nativelib;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/*
    Used only to load ibg-native lib;
    Contains no native methods;
 */
@Deprecated
@SuppressFBWarnings({"RR_NOT_CHECKED", "RV_RETURN_VALUE_IGNORED_BAD_PRACTICE"})
public final class NativeLibLoader
{
    static
    {
        try
        {
            System.loadLibrary("ibg-native");
        } catch(UnsatisfiedLinkError ignored) {}
    }
}
