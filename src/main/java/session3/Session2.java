/*
 * Closeable wrapper around a session that exposes its underlying connection.
 */
package session3;

import connection.Connection;

import java.io.Closeable;

public interface Session2 extends Closeable  {
    Connection getSession();
}
