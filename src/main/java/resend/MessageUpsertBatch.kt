// Stand-in for the chat SDK's (not served) local upsert event: messages changed in the local
// cache (e.g. pending ones cancelled), told to the channel manager's local listeners.
package resend

import app.messagecache.MessageUpsertResult

class MessageUpsertBatch(@JvmField val results: List<MessageUpsertResult>)
