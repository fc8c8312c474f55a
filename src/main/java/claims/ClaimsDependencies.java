package claims;

/** The authentication graph as the claims screens' dependencies: they read nothing from it yet. */
public interface ClaimsDependencies {
}
