// Stand-in for the chat SDK's (not served) user-list callback: one page of users, or the error
// that ended the request.
package callback;

import com.sendbird.android.exception.SendbirdException;

import java.util.List;

import channel.member.CurrentUser;

public interface QueryCallback {
    /** Exactly one of users and e is null. */
    void onResult(List<? extends CurrentUser> users, SendbirdException e);
}
