// Stand-in (part P6): what session3.ConnectionProvider and its entries implement: the source of
// the current connection (a library internal under a renamed package that no registry serves).
package connection;

public interface ConnectionSource {
    Connection getConnection();
}
