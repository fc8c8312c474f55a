package barcode

import android.net.Uri
import bgc.frontlicense.FrontLicenseViewModel
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import java.io.File

/**
 * The barcode path of the back-license capture: shows the stored picture as the license photo and
 * keeps the scanned barcode ([barcode]) in the repository, which submits it in place of a back image.
 */
class BarcodeCacheFunction(
    private val viewModel: FrontLicenseViewModel,
    private val barcode: String
) : Function<File, CompletableSource> {

    override fun apply(file: File): CompletableSource {
        viewModel.photoUri.postValue(Uri.fromFile(file))
        return viewModel.repository.getCouponInfo(barcode)
    }
}
