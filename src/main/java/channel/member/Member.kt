// Stand-in for the chat SDK's (not served) channel member: a user as a group channel's event
// lists it (an invitation's invitees).
package channel.member

import app.context2.SyncContext
import com.google.gson.JsonObject

class Member(context: SyncContext, obj: JsonObject) : CurrentUser(context, obj)
