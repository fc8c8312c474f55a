// Stand-in (part P6): a camera library interface under its R8 name that
// app.callbacks.LockedCameraState implements; nothing in the tree calls a member through it.
package androidx.camera.core;

public interface c0_2 {
}
