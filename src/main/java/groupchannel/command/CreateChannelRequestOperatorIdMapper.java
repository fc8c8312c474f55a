/*
 * Kotlin-style one-argument function that casts its argument to CurrentUser and returns that
 * user's id. A different type throws ClassCastException. The shared INSTANCE maps operator ids for
 * the JSON create-channel request body.
 */
package groupchannel.command;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import channel.member.CurrentUser;

public final class CreateChannelRequestOperatorIdMapper extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object p1) {
        CurrentUser user = (CurrentUser)p1;
        return user.getUserId();
    }

    public final static CreateChannelRequestOperatorIdMapper INSTANCE = new CreateChannelRequestOperatorIdMapper();

    public CreateChannelRequestOperatorIdMapper() {
        super(1);
    }
}
