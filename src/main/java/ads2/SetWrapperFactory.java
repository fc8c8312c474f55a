/*
 * Provider that fetches a Set from its source on each get and wraps it in one of three types
 * chosen by kind. Kind 0 gives a SetCollection, kind 1 an OverlayListenerSet, and any other value
 * a FusedSet. The static factories fix the kind: forSetCollection uses 0, forSetLists 1 and
 * forFusedSets 2.
 */
package ads2;

import java.util.Set;

public final class SetWrapperFactory implements Provider {

    public final int kind;
    public final ValueSource source;

    @Override
    public final Object get() {
        Object result;
        switch(this.kind){
            case 0:
                result = this.source.get();
                // The cast fails with ClassCastException if the source does not yield a Set.
                result = new SetCollection((Set) result);
                break;
            case 1:
                result = this.source.get();
                result = new OverlayListenerSet((Set) result);
                break;
            // Reached for kind 2 and for any other value besides 0 and 1.
            default:
                result = this.source.get();
                result = new FusedSet((Set) result);

                break;
        }
        return result;
    }

    public SetWrapperFactory(final ValueSource source, final int kind){
        this.kind = kind;
        this.source = source;
    }

    public static SetWrapperFactory forFusedSets(final ValueSource source){
        return new SetWrapperFactory(source, 2);
    }

    public static SetWrapperFactory forSetCollection(final ValueSource source){
        return new SetWrapperFactory(source, 0);
    }

    public static SetWrapperFactory forSetLists(final ValueSource source){
        return new SetWrapperFactory(source, 1);
    }
}
