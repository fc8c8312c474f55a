// Stand-in (part P6): the connection type the tree's session3 provider hands out (a library
// internal under a renamed package that no registry serves); nothing in the tree names a member.
package connection;

public interface Connection {
}
