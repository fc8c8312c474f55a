/*
 * Holds one static shared DebugSettings instance with a mutable label.
 */
package app.elnobex;

public final class DebugSettings {
    public static DebugSettings instance;
    public String label;
}
