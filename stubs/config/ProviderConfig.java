// Stand-in (part P6): the settings session3.ConnectionProvider is made with and keeps (a library
// internal under a renamed package that no registry serves); nothing in the tree reads a member.
package config;

public final class ProviderConfig {
}
