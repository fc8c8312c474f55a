// Stand-in for the chat SDK's (not served) process-wide client state holder that ChatCore keeps
// beside its chat client; ChatCore only creates it.
package app.state

class ChatState
