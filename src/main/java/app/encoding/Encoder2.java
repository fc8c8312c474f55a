/*
 * Writes one value into an encoding context; I/O failures surface as IOException.
 */
package app.encoding;

import java.io.IOException;

public interface Encoder2<TValue, TContext> {
    void encode(TValue tvalue, TContext tcontext) throws IOException;
}
