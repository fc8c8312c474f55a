/*
 * Maps one channel URL to a Maybe that searches that channel's cached messages for the query text.
 * The DAO result is mapped through a ReturnValueFunction built with the same URL, so each search
 * stays tied to its channel.
 */
package app.chat;

import com.welvolin.chat.data.CachedMessageDAO;

import functions.ReturnValueFunction;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeMap;
import io.reactivex.plugins.RxJavaPlugins;

public final class KeywordMessageQuery implements Function {
    public final ChannelCache store;
    public final String query;

    public KeywordMessageQuery(ChannelCache store, String query) {
        this.store = store;
        this.query = query;
    }

    @Override
    public final Object apply(Object element) {
        String channelUrl = (String) element;
        // The query is wrapped in % on both sides, e.g. "tax" becomes "%tax%".
        Maybe matches = ((CachedMessageDAO) store.messageDao$delegate.getValue()).findMessages(channelUrl, "%" + query + "%");
        ReturnValueFunction toChannelUrl = new ReturnValueFunction(channelUrl, 1);
        return RxJavaPlugins.onAssembly(new MaybeMap(matches, toChannelUrl));
    }
}
