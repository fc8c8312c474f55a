/*
 * One click listener class that serves two uses, chosen by kind. Kind 0 treats owner as a
 * CarListAdapter and payload as a CarInfo, and passes the car to the adapter presenter's
 * onCarSelected. Any other kind treats owner as a LocationSearchActivity and payload as its
 * LocationSearchViewModel. The casts happen only when a click arrives, so a mismatched owner or
 * payload fails then, not at construction.
 */
package app.carlist;

import android.view.View;

import com.welvolin.explore_car.data.models.CarInfo;
import com.lanletor.location.locationsearch.LocationSearchActivity;

import app.callbacks.ViewModelFunction;
import cardetail.CarDetailViewModel;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import locationsearch.LocationResultHandler;
import locationsearch.LocationSearchViewModel;
import locationsearch.NearMeErrorLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lanletor.location.LocationResult;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultClickListener implements View.OnClickListener {
	public final int kind;
	public final Object owner;
	public final Object payload;

	@Override
	public final void onClick(View view) {
		switch(this.kind) {
			case 0:
				onClickCarItem((CarListAdapter)this.owner, (CarInfo)this.payload, view);
				break;
			default:
				onClickLocationDropDown((LocationSearchActivity)this.owner, (LocationSearchViewModel)this.payload, view);
		}
	}

	private void onClickCarItem(CarListAdapter adapter, CarInfo carInfo, View view) {
		CarDetailViewModel presenter = adapter.presenter;
		presenter.onCarSelected(carInfo);
	}

	// Focuses the search field and, if location is available, looks up the current position's address.
	private void onClickLocationDropDown(LocationSearchActivity activity, LocationSearchViewModel viewModel, View view) {
		activity.binding.locationSearchEditText.requestFocus();
		if (viewModel.locationAccess.isLocationGranted()) {
			// switchMap hands each location to the mapper and drops a pending result for an older
			// location. The false flag ends the stream at the first error. Work runs on the io
			// scheduler and results arrive on the main thread.
			Observable<LocationResult> nearMe = RxJavaPlugins.onAssembly(new ObservableSwitchMapSingle(viewModel.locationProvider.getLocation(), new ViewModelFunction(viewModel, 9), false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
			// Throws if the assembled stream came back null; the long string is only the text of
			// that error.
			Intrinsics.checkNotNullExpressionValue(nearMe,
					"rxLocationProvider.getUpdateLocation()\n            .switchMapSingle { loc ->\n                rxLocationProvider.getAddress(loc.lat, loc.lng, 1).singleOrError()\n                    .map { listAddress ->\n                        val address = listAddress.firstOrNull()\n                        LocationResult(\n                            lat = loc.lat, lng = loc.lng,\n                            address = address?.let { address ->\n                                \"${address.locality}, ${address.adminArea}\"\n                            } ?: \"\",\n                            street = address?.takeIf { it.maxAddressLineIndex >= 0 }?.getAddressLine(0),\n                            city = address?.adminArea,\n                            state = address?.countryName,\n                            zip = address?.postalCode\n                        )\n                    }\n            }\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())");
			// Errors go to NearMeErrorLogger, completion does nothing, and each LocationResult
			// goes to LocationResultHandler.
			Disposable disposable = SubscribersKt.subscribeBy(nearMe,
					NearMeErrorLogger.INSTANCE, () -> Unit.INSTANCE, new LocationResultHandler(viewModel));
			CompositeDisposable compositeDisposable = viewModel.disposable;
			// Adding the subscription to the view model's composite lets it be disposed with the
			// rest; each permitted click adds another subscription.
			compositeDisposable.add(disposable);
		}
	}

	/**
	 * The argument order is owner, payload, kind; CarListAdapter passes 0 for car rows.
	 */
	public SearchResultClickListener(Object owner, Object payload, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.payload = payload;
	}
}
