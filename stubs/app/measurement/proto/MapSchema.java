// Stand-in (part P6): the protobuf-lite map-field schema that app.measurement.proto.MapFieldSchemas
// holds (the lite one it builds, the full one it looks up by reflection when present); the
// served protobuf runtime keeps its schemas package-private. Nothing calls a member of it.
package app.measurement.proto;

public class MapSchema {
}
