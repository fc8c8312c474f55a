/*
 * Packs several unrelated single-method callbacks into one class: a mapper, a future resolver, and
 * Apollo input and response marshallers. Each method casts target to its own type and switches on
 * kind by itself, so target must have the type that the called method expects for that kind. The
 * resolver method ignores kind and always treats target as a SignUpInfoBinding.
 */
package app.callbacks;

import com.welvolin.chat.data.CachedMessage;
import com.welvolin.graphql.api.AcceptTosMutation;
import com.welvolin.graphql.api.AcceptTosMutation$variables$1;
import com.welvolin.graphql.api.GetCouponQuery;
import com.welvolin.graphql.api.GetCouponQuery$variables$1;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.TosVersionQuery;
import com.welvolin.graphql.api.UpdateProfileMutation;
import com.welvolin.graphql.api.fragment.Auth;
import com.welvolin.graphql.api.type.EnterpriseInformation;
import com.lanletor.location.GeoLoc;

import locationsearch.LocationSearchViewModel;
import lambdas.IndexedFunction;
import rx.Mapper;
import rxops.MappedSingle;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.Objects;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionDispatcher implements CallbackToFutureAdapter.Resolver, Mapper, InputFieldMarshaller
        , ResponseFieldMarshaller {

    public final int kind;
    public final Object target;

    public FunctionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        Object result;
        switch (kind) {
            case 1: {
                String channelUrl = (String) this.target;
                CachedMessage it = (CachedMessage) value;
                Intrinsics.checkNotNullParameter(channelUrl, "$channelUrl");
                Intrinsics.checkNotNullParameter(it, "it");
                // Kind 1 maps any cached message to the captured channel URL; the message is only
                // null-checked.
                result = channelUrl;
                break;
            }
            default: {
                LocationSearchViewModel this$0 = (LocationSearchViewModel) this.target;
                GeoLoc loc = (GeoLoc) value;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(loc, "loc");
                // Reverse geocoding goes through the view model's location provider using the
                // point's getLat and getLng values. Its result is then mapped by an
                // IndexedFunction that also holds the original point.
                Single single = this$0.locationProvider.reverseGeocode(loc.getLat(), loc.getLng(), 1).A();
                IndexedFunction mapper = new IndexedFunction(loc, 8);
                Objects.requireNonNull(single);
                // Wrapping in RxJavaPlugins.onAssembly lets any installed assembly hook see the
                // MappedSingle.
                result = RxJavaPlugins.onAssembly(new MappedSingle(single, mapper));
            }
        }

        return result;
    }

    @Override
    public final Object a(CallbackToFutureAdapter.Completer completer) {
        SignUpInfoBinding binding = (SignUpInfoBinding) this.target;
        // The session config update runs on the binding's executor as SessionTask kind 0, and the
        // method returns a fixed name string.
        binding.executor.execute(new SessionTask(binding, completer, 0));
        return "updateSessionConfigAsync";
    }

    @Override
    public final void f(ResponseWriter writer) {
        // Kinds 4 to 6 pick query and mutation data writers; every other kind writes target as
        // Auth fields.
        switch (kind) {
            case 4: {
                GetQuaroDorByIdQuery.Data.marshal((GetQuaroDorByIdQuery.Data) this.target, writer);
                break;
            }
            case 5: {
                TosVersionQuery.Data.marshal((TosVersionQuery.Data) this.target, writer);
                break;
            }
            case 6: {
                UpdateProfileMutation.Data.writeFields((UpdateProfileMutation.Data) this.target, writer);
                break;
            }
            default: {
                Auth.writeFields((Auth) this.target, writer);
                break;
            }
        }

    }

    @Override
    public final void d(InputFieldWriter writer) throws IOException {
        // Kinds 2 and 3 write operation variables; any other kind casts target to
        // EnterpriseInformation.
        switch (kind) {
            case 2: {
                AcceptTosMutation$variables$1.marshal((AcceptTosMutation) this.target, writer);
                break;
            }
            case 3: {
                GetCouponQuery$variables$1.marshal((GetCouponQuery) this.target, writer);
                break;
            }
            default: {
                EnterpriseInformation.marshal((EnterpriseInformation) this.target, writer);
                break;
            }
        }

    }

}
