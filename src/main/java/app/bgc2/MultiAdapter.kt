/*
 * Bundles several unrelated callbacks behind one class: an RxJava Function, the ec0.e_2 method c,
 * and Apollo input and response marshallers, each of which casts the shared target to the type it
 * expects. apply turns a picked File into a profile-photo upload on a BgcViewModel. c connects
 * chat for a ChatCollectionManager and reports the result through a CompletableEmitter. d writes a
 * NameInput, and f writes one of several GraphQL response types. Only f reads id; the other
 * methods depend only on target having the right type when they are called.
 */
package app.bgc2

import android.net.Uri

import chat.response.m_2

import com.welvolin.graphql.api.AndroidAccountDeletionRequestMutation
import com.welvolin.graphql.api.CarByIdQuery
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery
import com.welvolin.graphql.api.GetDriverEligibilityQuery
import com.welvolin.graphql.api.PostAccountTypeMutation
import com.welvolin.graphql.api.TrackReferrerMutation
import com.welvolin.graphql.api.UpdateProfileMutation
import com.welvolin.graphql.api.fragment.CouponInfo
import com.welvolin.graphql.api.fragment.Stripe
import com.welvolin.graphql.api.type.FileTypeEnum
import com.welvolin.graphql.api.type.NameInput
import com.lanletor.coremodule.core.NullUserIdException

import app.chat.ChatCollectionManager
import app.chat.PushRegistrationCallback

import app.notification.q
import app.notification.s

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter as p_2

import app.context2.j_2

import java.io.File
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Function

public class MultiAdapter : Function<Any, Any>, ec0.e_2, ResponseFieldMarshaller, InputFieldMarshaller {

    /**
     * Receiver that each method casts for itself: BgcViewModel in apply, ChatCollectionManager in
     * c, NameInput in d, and in f a response type chosen by id; a target of the wrong type throws
     * ClassCastException at the cast.
     */
    @JvmField
    public val target: Any

    /**
     * Read only by f; apply, c and d ignore it.
     */
    @JvmField
    public val id: Int

    public constructor(target: Any, id: Int) {
        this.target = target
        this.id = id
    }

    override fun apply(
        image: Any,
    ): Any {
        // The input must be a File. Its URI is handed to photoUri before uploadImage is called, so
        // the URI is recorded before the upload result exists. The method returns whatever
        // uploadImage returns, with PROFILE_PHOTO as the file type.
        image as File
        val state = target as BgcViewModel
        state.photoUri.l(Uri.fromFile(image))
        return state.repository.uploadImage(file = image, fileType = FileTypeEnum.PROFILE_PHOTO)
    }

    override fun c(
        emitter: CompletableEmitter,
    ): Unit {
        val state = target as ChatCollectionManager
        // A missing user and a missing driver id both become the empty string, which the next
        // check turns into NullUserIdException on the emitter without attempting any connection.
        val driverId = state.config.currentUser?.driverId ?: ""
        if (driverId.isEmpty()) {
            (emitter as CompletableEmitter).onError(NullUserIdException())
        } else if (q.d() == h60.c_2.OPEN) {
            (emitter as CompletableEmitter).onComplete()
        } else {
            // Reached only when q.d() is not h60.c_2.OPEN, since OPEN completes the emitter at
            // once; the connect outcome is delivered through this handler wrapping the emitter and
            // the manager.
            val handler = PushRegistrationCallback(emitter, state)
            val chat = q.a_5
            w60.e_2.c("-- isInitialized=" + q.h())
            // A false q.h() is logged and thrown as RuntimeException straight out of c, not passed
            // to the emitter.
            if (!q.h()) {
                w60.e_2.j("SendbirdChat instance hasn't been initialized. Try SendbirdChat.init().")
                throw RuntimeException("SendbirdChat instance hasn't been initialized.")
            }
            if (driverId.isEmpty()) {
                w70.g_2.c(handler, s.a)
            } else {
                val chatMain = chat.j(true)
                val connectHandler = h60.n_2(handler)
                // Holding chatMain's monitor makes reading the current user, and replacing it, one
                // step with respect to other code that locks the same object.
                synchronized(chatMain) {
                    val preferences = m_2.e
                    if (preferences != null) {
                        // Drops any stored KEY_CURRENT_API_HOST entry before connecting; when
                        // m_2.e is null this step is skipped.
                        if (preferences.contains("KEY_CURRENT_API_HOST")) {
                            m_2.e.edit().remove("KEY_CURRENT_API_HOST").apply()
                        }
                    }
                    chatMain.l.b = w70.g_2.b(chatMain.d.a)
                    val currentUser = chatMain.i
                    w60.e_2.c("SendbirdChatMain connect with " + driverId)
                    // Three cases: with no current user a new one is created for driverId, stored,
                    // and connected with E. With the same id the existing user calls E. With a
                    // different id the existing user calls G, passing driverId to j_2.
                    if (currentUser == null) {
                        w60.e_2.c("No connected user")
                        val newUser = chatMain.i(driverId)
                        chatMain.i = newUser
                        newUser.E(null, null, x60.h_2(chatMain, connectHandler))
                    } else if (currentUser.b == driverId) {
                        w60.e_2.c("Connect with same user " + driverId)
                        currentUser.E(null, null, x60.i_2(chatMain, connectHandler))
                    } else if (currentUser.b != driverId) {
                        w60.e_2.c("Connect with different user " + currentUser.b + ", " + driverId)
                        currentUser.G(j_2(chatMain, currentUser, driverId, null, connectHandler))
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun d(
        writer: InputFieldWriter,
    ): Unit {
        NameInput.marshal(target as NameInput, writer)
    }

    // The id given at construction selects which response type is written.
    override fun f(
        writer: p_2,
    ): Unit {
        // Ids 2 to 9 each pick one type. Every other id, including 0 and 1, falls through to
        // Stripe.StripePaymentInformation.
        when (id) {
            2 -> AndroidAccountDeletionRequestMutation.Data.marshal(
                target as AndroidAccountDeletionRequestMutation.Data, writer)
            3 -> CarByIdQuery.Car.marshal(target as CarByIdQuery.Car, writer)
            4 -> FindSimilarAvailableCarQuery.Owner.marshal(
                target as FindSimilarAvailableCarQuery.Owner, writer)
            5 -> GetDriverEligibilityQuery.Data.marshal(target as GetDriverEligibilityQuery.Data, writer)
            6 -> PostAccountTypeMutation.UpdateAccountType.marshal(
                target as PostAccountTypeMutation.UpdateAccountType, writer)
            7 -> TrackReferrerMutation.Data.marshal(target as TrackReferrerMutation.Data, writer)
            8 -> UpdateProfileMutation.UpdateProfile.marshal(
                target as UpdateProfileMutation.UpdateProfile, writer)
            9 -> CouponInfo.marshal(target as CouponInfo, writer)
            else -> Stripe.StripePaymentInformation.marshal(
                target as Stripe.StripePaymentInformation, writer)
        }
    }
}
