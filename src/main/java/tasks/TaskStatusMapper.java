package tasks;

import androidx.arch.core.util.Function;

import com.welvolin.usermanager.User;

/**
 * Maps the user to whether the driving-history document is still to be resubmitted; a null user
 * or flag reads as false.
 */
public final class TaskStatusMapper implements Function<User, Boolean> {
    public static final TaskStatusMapper INSTANCE = new TaskStatusMapper();

    @Override
    public Boolean apply(User user) {
        Boolean isAldeNex = user != null ? user.isAldeNex() : null;
        return isAldeNex != null && isAldeNex;
    }
}
