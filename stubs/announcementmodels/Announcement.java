package announcementmodels;

import java.util.ArrayList;

/**
 * Stand-in for the bug-report SDK's announcement model (an older SDK's model, not in the served
 * 14.3.0 build): one announcement and the assets (images) it shows.
 */
public class Announcement {
    public long id;
    public ArrayList<AnnouncementAsset> assets;
}
