/*
 * Declares a single accessor a() that returns a float value.
 */
package androidx.camera.core;

public interface u2 {
   float a();
}
