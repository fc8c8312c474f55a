// Stand-in for the chat SDK's (not served) open channel handler: the channel handler of open
// channels (users entering and leaving, participant counts). The tree's open-channel broadcasts
// only name it; the app opens no open channel, so nothing registers one.
package app.channel2

abstract class OpenChannelHandler : GroupChannelHandler(null)
