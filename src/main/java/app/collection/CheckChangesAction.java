/*
 * Reacts to a fresh copy of the channel by its member state. When the user is JOINED, it
 * re-initializes the collection, requests changelogs, fills a huge head gap if one is detected,
 * and re-checks whether newer messages exist. In any other state, it posts a request that removes
 * the channel from the collection. The collection is captured at construction, and the invoked
 * argument supplies the channel.
 */
package app.collection;

import kotlin.Unit;
import app.channel.BaseChannel;
import app.channel.GroupChannel;
import app.events.EventBus2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.log2.Logger2;
import channel.member.MemberState;
import tasks.HugeGapFillTask;

public final class CheckChangesAction extends Lambda implements Function1 {

    public final BaseMessageCollection<BaseChannel> collection;

    @Override
    public final Object invoke(Object obj) {
        GroupChannel groupChannel = (GroupChannel) obj;
        Intrinsics.checkNotNullParameter(groupChannel, "groupChannel");
        Logger2.debug(Intrinsics.stringPlus(">> BaseMessageCollection::checkChanges(), memberState: ", groupChannel.memberState));
        if (groupChannel.memberState == MemberState.JOINED) {
            this.collection.initialize();
            this.collection.requestChangeLogs2();
            BaseMessageCollection<BaseChannel> baseMessageCollection = this.collection;
            Logger2.debug(Intrinsics.stringPlus("internalCheckHugeGapAndFillGap(). cachedMessages size=", Integer.valueOf(baseMessageCollection.messageList.size())));
            // Both checks must pass before a fill task is submitted. If the executor is
            // unavailable, the gap check is skipped for this run.
            if (baseMessageCollection.headGapExecutor.isAvailable()) {
                if (baseMessageCollection.needsHugeGapFill()) {
                    baseMessageCollection.headGapExecutor.submit(new HugeGapFillTask(baseMessageCollection, 1));
                }
            }
            // While newer messages are still pending, the latest message is cleared with null
            // before hasNext is confirmed again.
            if (this.collection.hasNext) {
                this.collection.updateLatestMessage(null);
                this.collection.confirmHasNext2();
            }
        } else {
            // Any member state other than JOINED leads to removal. The removal is posted through
            // the event bus rather than done inline.
            BaseMessageCollection<BaseChannel> baseMessageCollection2 = this.collection;
            EventBus2.post(baseMessageCollection2, new ChannelChangelogRequest(baseMessageCollection2));
        }
        return Unit.INSTANCE;
    }

    public CheckChangesAction(BaseMessageCollection<BaseChannel> baseMessageCollection) {
        super(1);
        this.collection = baseMessageCollection;
    }
}
