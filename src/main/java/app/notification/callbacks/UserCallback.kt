// Stand-in for the chat SDK's (not served) connect handler: gets the signed-in user, or the
// error of the connect.
package app.notification.callbacks

import channel.member.CurrentUser
import com.sendbird.android.exception.SendbirdException

fun interface UserCallback {
    fun onResult(user: CurrentUser?, e: SendbirdException?)
}
