package com.welvolin.chat.messages.di

/** Implemented by the activity hosting a chat screen (MessageActivity); its fragments build their component from it. */
interface MessagesParentProvider {
    fun createComponent(): MessagesParentComponent
}
