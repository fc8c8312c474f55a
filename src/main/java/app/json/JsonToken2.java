/*
 * Enumerates JSON token kinds, from array and object bounds through names and scalar values to
 * END_DOCUMENT.
 */
package app.json;

public enum JsonToken2 {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
