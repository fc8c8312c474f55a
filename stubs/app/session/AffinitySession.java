// Stand-in (support-chat SDK, not served): a LiveAgent session as the affinity interceptor sees it: the
// affinity token the server gave it, which each request's "x-rendavan-affinity" header must carry.
package app.session;

public class AffinitySession {
    public final String token;

    public AffinitySession(String token) {
        this.token = token;
    }
}
