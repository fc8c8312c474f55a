package app.deeplink.api;

import io.reactivex.internal.functions.Functions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred action that sends the click id once a session exists. The result and any error are
 * ignored.
 */
public final class UpdateImpactClickIdAction extends Lambda implements Function0 {
    public final String $clickId;
    public final ImpactTracker this$0;

    public UpdateImpactClickIdAction(ImpactTracker impactTracker, String str) {
        super(0);
        this.this$0 = impactTracker;
        this.$clickId = str;
    }

    @Override
    public final Object invoke() {
        this.this$0.updateClickMutation(this.$clickId).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        return Unit.INSTANCE;
    }
}
