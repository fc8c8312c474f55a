// Stand-in (part P6): the object app.factories.SecondaryProviderFactory makes on each get();
// nothing in the tree names a member of it.
package app.factories;

public final class SecondaryComponent {
}
