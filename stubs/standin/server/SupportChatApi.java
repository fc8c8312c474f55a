// Stand-in placeholder.
package standin.server;

final class SupportChatApi implements StandInServers.Service {
    private final Model model;

    SupportChatApi(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) {
        return false;
    }
}
