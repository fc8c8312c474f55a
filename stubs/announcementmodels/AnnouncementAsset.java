package announcementmodels;

/**
 * Stand-in for the bug-report SDK's announcement asset model (an older SDK's model, not in the
 * served 14.3.0 build): an image an announcement shows, by id and download URL.
 */
public class AnnouncementAsset {
    public String id;
    public String url;
}
