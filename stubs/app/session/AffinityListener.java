// Stand-in (support-chat SDK, not served): told of the LiveAgent connection's phase changes and errors
// and handed the session whose affinity token later requests carry (app/affinity/AffinityInterceptor).
package app.session;

import app.connection2.ConnectionPhase;

public interface AffinityListener {
    void onError(Throwable throwable);

    void onPhaseChanged(ConnectionPhase oldPhase, ConnectionPhase newPhase);

    void setSession(AffinitySession session);
}
