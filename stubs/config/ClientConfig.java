// Stand-in (help-centre SDK, not served): the help-centre client's settings an article page needs: the community URL, whose links
// stay in the help centre.
package config;

public final class ClientConfig {
    public final String communityUrl;

    public ClientConfig(String communityUrl) {
        this.communityUrl = communityUrl;
    }
}
