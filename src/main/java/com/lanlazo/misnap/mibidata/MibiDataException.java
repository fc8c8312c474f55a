// Stand-in for a piece of the capture SDK (not served) that its copy in the tree names (see below).
package com.lanlazo.misnap.mibidata;

/** Thrown when the MIBI data of a capture session cannot be put together. */
public class MibiDataException extends Exception {
    public MibiDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
