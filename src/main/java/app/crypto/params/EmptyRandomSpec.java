/*
 * Random parameter spec with no fields; an instance carries only its type.
 */
package app.crypto.params;

import java.security.spec.AlgorithmParameterSpec;

public final class EmptyRandomSpec implements AlgorithmParameterSpec {
}
