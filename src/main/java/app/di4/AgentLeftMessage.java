/*
 * A Kotlin one-argument function that builds the chat notice shown when an agent leaves. It casts
 * the argument to a String name, throws if the name is null, and fills it into the
 * sf_agent_left_chat string resource of the held Application.
 */
package app.di4;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AgentLeftMessage extends Lambda implements Function1 {
    public final Application app;

    @Override
    public final Object invoke(Object value) {
        String name = (String) value;
        Intrinsics.checkNotNullParameter(name, "name");
        // The name is the only format argument, so the resource must use exactly one placeholder
        // for it to appear.
        String string = this.app.getResources().getString(com.lanletor.hyrecarandroid.R.string.sf_agent_left_chat, name);
        Intrinsics.checkNotNullExpressionValue(string,
                "app.resources.getString(\n                    R.string.sf_agent_left_chat,\n                    name\n                )");
        return string;
    }

    public AgentLeftMessage(Application application) {
        super(1);
        this.app = application;
    }
}
