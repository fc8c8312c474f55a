package explore;

/** The authentication graph as the explore screens' dependencies: they read nothing from it yet. */
public interface ExploreDependencies {
}
