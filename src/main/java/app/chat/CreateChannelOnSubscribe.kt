// Stand-in for the chat SDK's (not served) channel create, as the repository names it (see below).
package app.chat

import io.reactivex.SingleOnSubscribe

/**
 * The repository's channel create (SendbirdChannelRepository.updateChannels): the chat SDK's create
 * path, CreateGroupChannelTask, which opens the distinct channel of the current user with the given
 * users (made on the chat server when there is none yet) and emits its URL once it is cached.
 */
class CreateChannelOnSubscribe(userIdList: List<String>, owner: ChatCollectionManager) :
    SingleOnSubscribe<String> by CreateGroupChannelTask(userIdList, owner)
