// Stand-in placeholder.
package standin.server;

final class LinkApi implements StandInServers.Service {
    private final Model model;

    LinkApi(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) {
        return false;
    }
}
