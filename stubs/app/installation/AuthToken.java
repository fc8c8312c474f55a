// Stand-in (part P6): the app-installations client's auth token that an
// app.installation.InstallationResponse carries (that client is not served); the tree's value
// class only holds and compares it.
package app.installation;

public abstract class AuthToken {
}
