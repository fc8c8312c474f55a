package app.bgc.checkout

import booking.BookingFlowViewModel
import booking.CityAddressConsumer
import booking.CityAddressErrorHandler
import carinfo.CarInfoLoader
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.rentals.model.Rental
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import cardlist.CardListViewModel
import rentals.RentalViewModel
import submission.SubmissionViewModel
import app.driver.DriverVerificationStatus

/**
 * Consumer shared by several subscriptions; [kind] selects what is done with the received value.
 */
class DispatchingConsumer(
    val target: Any,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(input: Any) {
        // Each value of kind expects its own target and input type; a mismatch throws
        // ClassCastException here, and any kind other than 0 to 4 is treated as
        // SubmissionViewModel.
        when (kind) {
            0 -> {
                (target as CheckoutViewModel).sessionManager.updateUser(
                    (target.sessionManager.currentUser)?.copy(driverVerificationStatus = input as DriverVerificationStatus) ?: return
                )
            }
            1 -> {
                val viewModel = target as BookingFlowViewModel
                // A car without a geo location ends here and no address lookup starts.
                val geoLoc = (input as CarInfo).getGeoLoc() ?: return
                // The lookup runs on the io scheduler and delivers on the main thread, where the
                // view model's LiveData are updated.
                val disposable = viewModel.bookingFlowRepository.getCityAddress(geoLoc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(CityAddressErrorHandler, CityAddressConsumer(viewModel))
                // Adding to the view model's composite disposable lets the lookup be disposed
                // together with the view model.
                viewModel.compositeDisposable.add(disposable)
            }
            2 -> {
                (target as CarInfoLoader).listener.onCarInfo(input as CarInfo)
            }
            3 -> {
                (target as CardListViewModel).isLoading.value = true
            }
            4 -> {
                (target as RentalViewModel).rental.k(input as Rental)
            }
            else -> {
                (target as SubmissionViewModel).isLoading.k(true)
            }
        }
    }
}
