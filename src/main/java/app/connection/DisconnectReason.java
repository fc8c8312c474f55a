package app.connection;

/**
 * Represents different reasons for WebSocket disconnection
 */
public enum DisconnectReason {
    /**
     * Disconnection requested by normal means, with no error involved.
     */
    NORMAL,
    
    /** 
     * Disconnection due to expired session key
     */
    SESSION_KEY_EXPIRED,
    
    /** 
     * Disconnection due to revoked session token 
     */
    SESSION_TOKEN_REVOKED,
    
    /**
     * Disconnection caused by a LOGI exception.
     */
    LOGI_EXCEPTION,
    
    /** 
     * Disconnection due to WebSocket not being connected 
     */
    WEB_SOCKET_NOT_CONNECTED,
    
    /** 
     * Disconnection due to reconnection failure 
     */
    RECONNECTION_FAILED,

    /** 
     * Disconnection triggered externally 
     */
    EXTERNAL_DISCONNECT
}
