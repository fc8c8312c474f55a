/*
 * Adapts one wrapped target object to RxJava, Apollo marshalling and LiveData callback interfaces,
 * so the same class can be passed wherever any of them is expected. Each callback casts target to
 * the type it needs and then acts on that object. Where one method serves several target types,
 * kind picks the branch. The same kind means different things in different methods: 0 is the
 * checkout view model in accept but the link-item error fragment in onChanged. A target that does
 * not match the kind fails with a ClassCastException only when the callback runs.
 */
package app.callbacks

import android.app.Activity
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import accountdeletion.DeleteAccountViewModel
import app.booking.OfferCheckoutViewModel
import app.forms2.Event
import app.forms2.FormUploadsKt
import bgc.frontlicense.FrontLicenseViewModel
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import explore.map.ExploreCarsViewModel2
import extensions.hideKeyboard
import extensions.setVisible
import app.map.CalendarMath
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import com.belsaro.ui.features.connection.error.LinkItemErrorFragment
import com.welvolin.authentication.forgotpassword.ForgotPasswordFragment
import com.welvolin.authentication.sociallogin.SocialLoginFragment
import com.welvolin.graphql.api.AndroidGetUserPhoneSummaryQuery
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery
import com.welvolin.graphql.api.ResetPasswordMutation
import com.welvolin.graphql.api.UpdateImpactClickIdMutation
import com.welvolin.graphql.api.UpdateSocialInfoMutation
import com.welvolin.graphql.api.fragment.UserPrivateDetails
import com.welvolin.graphql.api.type.FileTypeEnum
import com.welvolin.graphql.api.type.UpdatePaymentInfoInput
import com.welvolin.profile.edit.UpdatePhoneFragment
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoArea

import java.io.File
import java.io.IOException

internal class ActionDispatcher(
    private val target: Any,
    private val kind: Int,
) : Consumer<Disposable>,
    SingleOnSubscribe<String>,
    Predicate<GeoArea>,
    ResponseFieldMarshaller,
    InputFieldMarshaller,
    Observer<Any?>,
    Function<File, Any?> {

    /**
     * On subscription, kind 0 marks the checkout car as loading, and every other kind marks
     * account deletion as in progress.
     */
    override fun accept(disposable: Disposable) = when (kind) {
        0 -> target.let {
            with(it as OfferCheckoutViewModel) { isCarLoading.postValue(true) }
        }

        else -> target.let {
            with(it as DeleteAccountViewModel) { isDeleting.setValue(true) }
        }
    }

    /**
     * Posts the file as a Uri for display, then returns the repository's upload result as the
     * mapped value. The file is always uploaded as the back licence photo.
     */
    override fun apply(file: File): Any? =
        target.let {
            with(it as FrontLicenseViewModel) {
                photoUri.postValue(Uri.fromFile(file))
                repository.uploadImage(image = file, fileType = FileTypeEnum.LICENSE_PHOTO_BACK)
            }
        }

    override fun subscribe(emitter: SingleEmitter<String>) {
        val target = target as Activity
        val appLinkData = target.intent.data
        // A link counts as supported only if its host equals one of the two string resources
        // exactly. A missing link or host gives false.
        val isSupportedAdjustLink = appLinkData?.host?.let {
            it.contentEquals(target.getString(R.string.ADJUST_HOST)) ||
                    it.contentEquals(target.getString(R.string.ADJUST_HOST_ALTERNATE))
        } ?: false
        // An unsupported link becomes an empty string rather than an error, so the Single succeeds
        // in both cases.
        val result = if (isSupportedAdjustLink) appLinkData.toString() else ""

        emitter.onSuccess(result)
    }

    /**
     * The value's type depends on kind: an Event for 0, a Boolean for 1, a nullable String for 2,
     * a String for 3, and anything for other kinds.
     */
    override fun onChanged(`object`: Any?) {
        when (kind) {

            0 -> target.let {
                val fragment = it as LinkItemErrorFragment
                @Suppress("UNCHECKED_CAST")
                FormUploadsKt.showEventError(fragment, `object` as Event<out Throwable>,
                    com.belsaro.R.id.linkItemErrorFragment, fragment.internalErrorModel)
            }

            1 -> {
                target.let {
                    val fragment = it as ForgotPasswordFragment
                    with(fragment) {
                        // True shows the success layout and hides the email input, and false does
                        // the reverse.
                        val isSuccess = `object` as Boolean
                        binding.successLayout.setVisible(isSuccess)
                        binding.inputEmailLayout.setVisible(!isSuccess)
                        // The email input and the action button are hidden together once the
                        // reset succeeds, and the keyboard is dismissed only then.
                        actionButtonProvider.imageButton.setVisible(!isSuccess)
                        if (isSuccess) {
                            view?.hideKeyboard()
                            (activity as? AppCompatActivity)?.supportActionBar?.hide()
                        }
                    }
                }
            }

            2 -> {
                target?.let {
                    val fragment = it as SocialLoginFragment
                    with(fragment) {
                        val message = `object` as String?
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        // The message is shown first, then the host activity's back stack is
                        // popped. Without an activity, the pop is skipped.
                        activity?.supportFragmentManager?.apply {
                            popBackStack()
                        }
                    }
                }
            }

            3 -> {
                target.let {
                    val fragment = it as UpdatePhoneFragment
                    val phoneError = `object` as String
                    // A blank error clears the field error and enables submit. For example, ""
                    // shows no error and enables the button, while "Invalid number" shows that
                    // text and disables it.
                    fragment.binding.inputLayout.error = phoneError.ifBlank { null }
                    fragment.binding.submitButton.setEnabled(phoneError.isBlank())
                }
            }

            else -> {
                target.let {
                    // Any other kind treats target as a callback and runs it on every change,
                    // whatever the value.
                    val continueIfPrerequisitesReady = it as () -> Any?
                    val response = `object` as Boolean?
                    continueIfPrerequisitesReady.invoke()
                }
            }
        }
    }

    /**
     * Accepts an area only if none is stored yet, or if both corners moved more than 50 by
     * distanceMeters. An accepted area replaces currentArea, so later areas are measured against
     * it.
     */
    override fun test(area: GeoArea): Boolean =
        target.let {
            with(it as ExploreCarsViewModel2) {
                // A missing stored corner counts as distance 0, which fails the check. For
                // example, if bottom-right moved 80 and top-left moved 30, the result is false and
                // the old area stays.
                if (currentArea == null || currentArea?.bottomRight?.let {
                        CalendarMath.distanceMeters(it, area.bottomRight)
                    } ?: 0 > 50 && currentArea?.topLeft?.let {
                        CalendarMath.distanceMeters(it, area.topLeft)
                    } ?: 0 > 50) {
                    currentArea = area
                    true
                } else {
                    false
                }
            }
        }

    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // Only kind 8 writes the social-info mutation variables; every other kind writes the
        // payment input.
        when (kind) {
            8 -> (target as UpdateSocialInfoMutation).variables().marshaller().marshal(writer)
            else -> (target as UpdatePaymentInfoInput).marshaller().marshal(writer)
        }
    }

    override fun marshal(writer: ResponseWriter) {
        // Kinds 4 to 7 each select a specific response type, and any other kind is written as a
        // user location.
        when (kind) {
            4 -> (target as AndroidGetUserPhoneSummaryQuery.PhoneVerification).marshaller().marshal(writer)

            5 -> (target as GetDriverRentalsByRentalStateQuery.Node.Fragments).marshaller().marshal(writer)

            6 -> (target as ResetPasswordMutation.Data).marshaller().marshal(writer)

            7 -> (target as UpdateImpactClickIdMutation.Data).marshaller().marshal(writer)

            else -> (target as UserPrivateDetails.Location).marshaller().marshal(writer)
        }
    }
}
