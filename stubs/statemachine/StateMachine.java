// Stand-in for the support-chat SDK (not served): the session's current state; the last state is
// final and no state follows it.
package statemachine;

public final class StateMachine<S extends Enum<S>, M extends Enum<M>> {
    public final S[] states;
    public volatile S current;

    StateMachine(S[] states) {
        this.states = states;
        this.current = states[0];
    }

    public boolean isFinal() {
        return current == states[states.length - 1];
    }

    /** Moves to the given state and returns the one before it; null when nothing moved. */
    public synchronized S moveTo(S state) {
        if (isFinal() || state == current) {
            return null;
        }
        S old = current;
        current = state;
        return old;
    }

    public static final class Builder<S, M> {
        public <A extends Enum<A>, B extends Enum<B>> StateMachine<A, B> build(Class<A> states, Class<B> metrics) {
            return new StateMachine<>(states.getEnumConstants());
        }
    }
}
