// Stand-in placeholder.
package standin.server;

final class PaymentTokens implements StandInServers.Service {
    private final Model model;

    PaymentTokens(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) {
        return false;
    }
}
