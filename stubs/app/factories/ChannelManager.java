// Stand-in (part P6): the object app.factories.ProviderFactory makes on each get(); nothing in the
// tree names a member of it.
package app.factories;

public final class ChannelManager {
}
