// Stand-in for the chat SDK's (not served) socket command: what goes over the chat connection.
package command

interface Command
