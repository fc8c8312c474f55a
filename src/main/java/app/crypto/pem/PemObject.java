package app.crypto.pem;

/**
 * General interface for PEM objects.
 */
public interface PemObject
{
    // Marker Interface
}
