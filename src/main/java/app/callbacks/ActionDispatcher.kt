package app.callbacks

import android.app.Activity
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import app.bgc.LicensePhotoViewModel
import app.car.CarViewModel
import app.deletion.DeleteViewModel
import app.graphql.FieldMarshaller
import app.graphql.FieldWriter
import app.graphql.InputMarshaller
import app.graphql.InputWriter
import app.link.LinkEvent
import app.map.MapViewModel
import app.math.CalendarMath
import app.reactive.ValueEmitter
import app.reactive.ValueTask
import app.reactive.disposables.Disposable
import app.reactive.functions.ValueConsumer
import app.reactive.functions.ValueFunction
import app.reactive.functions.ValuePredicate
import app.reactive.value.ValueCreate
import app.text.regex.StringPrefixMatcher
import app.ui.hideKeyboard
import app.ui.showError
import app.ui.shows

import com.belsaro.ui.features.connection.error.LinkItemErrorFragment
import com.welvolin.authentication.forgotpassword.ForgotPasswordFragment
import com.welvolin.authentication.sociallogin.SocialLoginFragment
import com.welvolin.graphql.api.AndroidGetUserPhoneSummaryQuery
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery
import com.welvolin.graphql.api.ResetPasswordMutation
import com.welvolin.graphql.api.UpdateImpactClickIdMutation
import com.welvolin.graphql.api.UpdateSocialInfoMutation
import com.welvolin.graphql.api.`UpdateSocialInfoMutation$variables$1`
import com.welvolin.graphql.api.fragment.UserPrivateDetails
import com.welvolin.graphql.api.type.FileTypeEnum
import com.welvolin.graphql.api.type.UpdatePaymentInfoInput
import com.welvolin.profile.edit.UpdatePhoneFragment
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoArea

import java.io.File
import java.io.IOException

/**
 * One class stands in for many callback interfaces; kind selects the branch, and target must be
 * the type each branch casts it to, or a ClassCastException follows.
 */
internal class ActionDispatcher(
    private val target: Any,
    private val kind: Int,
) : ValueConsumer<Disposable>,
    ValueTask,
    ValuePredicate<GeoArea>,
    FieldMarshaller,
    InputMarshaller,
    Observer<Any?>,
    ValueFunction<File, Any?> {

    /**
     * Kind 0 flags a car load as started and every other kind flags a deletion, both on
     * subscription.
     */
    override fun accept(disposable: Disposable?) = when (kind) {
        0 -> target.let {
            with(it as CarViewModel) { isCarLoading.l(true) }
        }

        else -> target.let {
            with(it as DeleteViewModel) { isDeleting.l(true) }
        }
    }

    /**
     * Shows the chosen file as the license photo before uploading it as the back of the license.
     */
    override fun apply(file: File) =
        target.let {
            with(it as LicensePhotoViewModel) {
                photoUri.l(Uri.fromFile(file))
                repository.uploadImage(file = file, fileType = FileTypeEnum.LICENSE_PHOTO_BACK)
            }
        }

    override fun lookup(emitter: ValueEmitter) {
        val target = target as Activity
        val appLinkData = target.intent.data
        val emitter = emitter as ValueCreate.CreateEmitter
        // Only links whose host matches one of the two configured hosts are passed on; a missing
        // intent data or host counts as unsupported.
        val isSupportedAdjustLink = appLinkData?.host?.let {
            it.contentEquals(target.getString(R.string.ADJUST_HOST)) ||
                    it.contentEquals(target.getString(R.string.ADJUST_HOST_ALTERNATE))
        } ?: false
        // Unsupported links yield an empty string rather than an error, so the emitter always
        // succeeds.
        val result = if (isSupportedAdjustLink) appLinkData.toString() else ""

        emitter.onSuccess(result)
    }

    override fun onChanged(`object`: Any?) {
        when (kind) {

            0 -> target.let {
                LinkItemErrorFragment.b(it as LinkItemErrorFragment, `object` as LinkEvent)
            }

            1 -> {
                target.let {
                    val fragment = it as ForgotPasswordFragment
                    with(fragment) {
                        val isSuccess = `object` as Boolean
                        binding.successLayout shows isSuccess
                        binding.inputEmailLayout shows !isSuccess
                        // The email input and this view are hidden together once the reset
                        // succeeds, and the keyboard is dismissed only then.
                        Y().O() shows !isSuccess
                        if (isSuccess) {
                            hideKeyboard()
                            (activity as? AppCompatActivity)?.supportActionBar?.f()
                        }
                    }
                }
            }

            2 -> {
                target?.let {
                    val fragment = it as SocialLoginFragment
                    with(fragment) {
                        // The message may be null and is still shown as a toast.
                        val message = `object` as String?
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        activity?.supportFragmentManager?.apply {
                            Z()
                        }
                    }
                }
            }

            3 -> {
                target.let {
                    val fragment = it as UpdatePhoneFragment
                    val phoneError = `object` as String
                    fragment.binding.profilePhoneLayout.showError(phoneError)
                    // The submit button stays enabled only while there is no phone error text.
                    fragment.binding.submitButton.setEnabled(StringPrefixMatcher.isBlank(phoneError))
                }
            }

            else -> {
                target.let {
                    // The response value is read but ignored; the stored function always runs on
                    // any change.
                    val continueIfPrerequisitesReady = it as () -> Any?
                    val response = `object` as Boolean?
                    continueIfPrerequisitesReady.invoke()
                }
            }
        }
    }

    override fun test(area: GeoArea) =
        target.let {
            with(it as MapViewModel) {
                // A new area is accepted when none is stored yet, or when both corners moved more
                // than 50 units; a missing distance counts as 0 and so blocks the update.
                if (currentArea == null || currentArea?.bottomRight?.let {
                        CalendarMath.distanceBetween(it, area.bottomRight)
                    } ?: 0 > 50 && currentArea?.topLeft?.let {
                        CalendarMath.distanceBetween(it, area.topLeft)
                    } ?: 0 > 50) {
                    // Storing the area here makes later small moves compare against the last
                    // accepted area, not the first.
                    currentArea = area
                    true
                } else {
                    false
                }
            }
        }

    @Throws(IOException::class)
    override fun marshal(writer: InputWriter) {
        // Kind 8 writes the social-info variables; every other kind is treated as payment info
        // input.
        when (kind) {
            8 -> `UpdateSocialInfoMutation$variables$1`.marshal(target as UpdateSocialInfoMutation, writer)
            else -> UpdatePaymentInfoInput.marshal(target as UpdatePaymentInfoInput, writer)
        }
    }

    override fun marshal(writer: FieldWriter) {
        // Kinds 4 to 7 choose the response object to write; any other kind is treated as a user
        // location.
        when (kind) {
            4 -> AndroidGetUserPhoneSummaryQuery.PhoneVerification.marshal(
                target as AndroidGetUserPhoneSummaryQuery.PhoneVerification,
                writer
            )

            5 -> GetDriverRentalsByRentalStateQuery.Node.Fragments.writeTo(
                target as GetDriverRentalsByRentalStateQuery.Node.Fragments,
                writer
            )

            6 -> ResetPasswordMutation.Data.writeFields(target as ResetPasswordMutation.Data, writer)

            7 -> UpdateImpactClickIdMutation.Data.marshal(target as UpdateImpactClickIdMutation.Data, writer)

            else -> UserPrivateDetails.Location.marshal(target as UserPrivateDetails.Location, writer)
        }
    }
}
