package formatting;

import com.welvolin.usermanager.User;

/** User text helpers (an R8-merged helper class; only the member the callers use). */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /**
     * The user's name as the support chat shows it: first and last name joined by a space, either
     * left out when blank, e.g. "Ana" and "Lopez" give "Ana Lopez"; null when neither is set.
     */
    public static String getDisplayName(User user) {
        StringBuilder name = new StringBuilder();
        for (String part : new String[]{user.getFirstName(), user.getLastName()}) {
            if (part != null && !part.trim().isEmpty()) {
                if (name.length() > 0) {
                    name.append(' ');
                }
                name.append(part.trim());
            }
        }
        return name.length() == 0 ? null : name.toString();
    }

    /** The same name, under the name the profile's support row uses. */
    public static String getFullName(User user) {
        return getDisplayName(user);
    }
}
