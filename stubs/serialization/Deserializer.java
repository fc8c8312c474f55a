// Stand-in (part P1): the monitoring SDK's deserializer interface (Datadog; not served) that the
// tree's network-info reader (app/network/info/NetworkInfoDeserializer) implements, written from its
// override: the model read from its serialized text, or null.
package serialization;

public interface Deserializer<T> {
    T deserialize(String serializedObject);
}
