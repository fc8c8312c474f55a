package app.claim;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Lambda;
import com.lanletor.location.GeoLoc;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.Objects;

public final class GeoLocHandler extends Lambda implements Function1 {
	public final DamageReportViewModel viewModel;

	public GeoLocHandler(DamageReportViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	/**
	 * Starts an address lookup for the location's coordinates on the io scheduler, and
	 * SaveLocationLambda stores the found address with the coordinates; a failed lookup is logged by
	 * LocationErrorLogger.
	 */
	public final Object invoke(Object obj) {
		GeoLoc loc = (GeoLoc) obj;
		DamageReportViewModel model = viewModel;
		Intrinsics.checkNotNullExpressionValue(loc, "it");
		Objects.requireNonNull(model);
		// looks up the address of the location and keeps the subscription for disposal
		Disposable disposable = SubscribersKt.subscribeBy(android.support.v4.media.MainThreadSingles.observeOnMain(
				model.accidentStore.geocoder.fetchAddressRx(loc.getLat(), loc.getLng()).subscribeOn(Schedulers.io()),
				"cynoDorRepository.locationUtils.getCompleteAddress(geoLoc.lat, geoLoc.lng)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())"),
				LocationErrorLogger.INSTANCE, new SaveLocationLambda(model, loc));
		// Adding the subscription to the model's compositeDisposable ties it to that container's
		// lifetime, so disposing the container cancels the lookup.
		CompositeDisposable compositeDisposable = model.disposables;
		Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
		compositeDisposable.add(disposable);
		return Unit.INSTANCE;
	}
}
