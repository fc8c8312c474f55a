/*
 * Writes the current phone entry onto a copy of the session user via setUser, then posts that user
 * to userLiveData for observers.
 */
package app.ui.flow

import kotlin.jvm.internal.Lambda

class PhoneSyncAction(val viewModel: PhoneVerificationViewModel) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        viewModel.userStore.setUser(viewModel.userStore.user?.copy(phone = viewModel.phoneLiveData.value))
        viewModel.userLiveData.postValue(viewModel.userStore.user)
        return Unit
    }
}
