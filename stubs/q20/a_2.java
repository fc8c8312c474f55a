// Stand-in for the support-chat SDK (not served): the app's chat listener, under the name the app's
// code uses: a agent joined, b chat updated, c agent joined a conference, e message received,
// f agent left a conference, g agent transferred, i agent typing.
package q20;

import chatdata.AgentInformation;
import chatdata.ChatMessage;

public interface a_2 {
    void a(AgentInformation information);

    void b();

    void c(String conferenceId);

    void e(ChatMessage message);

    void f(String conferenceId);

    void g(AgentInformation information);

    void i(boolean typing);
}
