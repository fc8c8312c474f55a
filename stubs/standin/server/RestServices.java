// Stand-in placeholder.
package standin.server;

final class RestServices implements StandInServers.Service {
    private final Model model;

    RestServices(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) {
        return false;
    }
}
