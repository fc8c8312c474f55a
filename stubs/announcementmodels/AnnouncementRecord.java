package announcementmodels;

import java.util.ArrayList;

/**
 * Stand-in for the bug-report SDK's announcement record (an older SDK's model, not in the served
 * 14.3.0 build): the fetched announcement set and the status of its asset download
 * (0 not yet, 1 downloaded, 2 failed).
 */
public class AnnouncementRecord {
    public long id;
    public ArrayList<Announcement> announcements;
    public int assetsStatus;
}
