/*
 * Subclass of f_2 that declares no members and inherits everything.
 */
package androidx.camera.core;

import graphql.mapping.f_2;

public final class v1_2 extends f_2 {
}
