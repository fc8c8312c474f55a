/*
 * Navigation entry points used by chat screens, each taking only the identifiers its destination
 * needs.
 */
package app.chat2;

import navigation.NavSource;

public interface ChatNavigator {
    void openChat(String merchantId, String merchantName, String env);

    void openMessage(String id);

    void openOwnerChat(String ownerId, NavSource navSource);

    void openMessageList();
}
