// Stand-in placeholder.
package standin.server;

final class CarSearch implements StandInServers.Service {
    private final Model model;

    CarSearch(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) {
        return false;
    }
}
