package com.lanlazo.misnap.mibidata;

/** Thrown when the MIBI data of a capture session cannot be put together. */
public class MibiDataException extends Exception {
    public MibiDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
