/*
 * Holds two map-field schemas. The full one is created by reflection from
 * com.google.protobuf.MapFieldSchemaFull and stays null if any exception occurs; the lite one is
 * always a new MapSchema.
 */
package app.measurement.proto;

public final class MapFieldSchemas {
    public static final MapSchema FULL_SCHEMA;
    public static final MapSchema LITE_SCHEMA;

    static {
        MapSchema schema = null;
        try {
            schema = (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            // stays null when the class is not available
        }
        FULL_SCHEMA = schema;
        LITE_SCHEMA = new MapSchema();
    }
}
