// Stand-in for the chat SDK's (not served) socket command types: the four-letter code that
// starts each command the chat server and the client exchange.
package command

enum class CommandType {
    LOGI, MESG, FILE, ADMM, BRDM, MEDI, AEDI, FEDI, MRCT, READ, DLVR, SYEV, DELM, MTHD, PEDI, VOTE,
    MCNT, USEV, EROR, ENTR, EXIT, MACK, TPST, TPEN, PING, PONG, EXPR, UNRD;

    /** Whether the client waits for the server's answer to a command of this type. */
    fun isAckRequired(): Boolean = when (this) {
        MESG, FILE, ENTR, EXIT, READ, MEDI, FEDI, MACK, VOTE, DELM -> true
        else -> false
    }

    companion object {
        /** The type of a raw command: its first four characters. */
        @JvmStatic
        fun from(payload: String): CommandType? = values().firstOrNull { payload.startsWith(it.name) }
    }
}
