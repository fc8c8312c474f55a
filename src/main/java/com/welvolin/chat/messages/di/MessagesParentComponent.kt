package com.welvolin.chat.messages.di

import app.messages.di.AppDependencies

/** What a chat screen's fragments take from their activity's component (di.FeatureComponent). */
interface MessagesParentComponent : AppDependencies
