package app.belsaro.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.forms2.Event;
import app.forms.usecase.TrackingService;
import app.ixlatec.LinkItemSearchResponse.LinkItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A view model holding the link item of an auth form.
 */
public final class AuthFormViewModel extends ViewModel {

    /**
     * Link item domain model; must be set before {@link #getLinkUrl()} is called.
     */
    public LinkItem linkItem;

    public final TrackingService formsInteractor;

    public final boolean isRequired;

    public final MutableLiveData<Event<Throwable>> linkError = new MutableLiveData<>();

    /**
     * Returns the link item's login URL as https, or null when it is missing or plain http.
     */
    public final String getLinkUrl() {
        String result;
        LinkItem linkItem = this.linkItem;
        if (linkItem == null) {
            // Calling this before linkItem is set throws here instead of returning null.
            Intrinsics.throwUninitializedPropertyAccessException("linkItem");
            throw null;
        }
        String url = linkItem.getLoginUrl();
        if (url == null) {
            return null;
        }
        if (StringsKt.startsWith(url, "http", false)) {
            if (!StringsKt.startsWith(url, "https", false)) {
                return null;
            }
            result = url;
        } else {
            result = Intrinsics.stringPlus("https://", url);
        }
        return result;
    }

    public AuthFormViewModel(TrackingService formsInteractor, boolean isRequired) {
        Intrinsics.checkNotNullParameter(formsInteractor, "formsInteractor");
        this.formsInteractor = formsInteractor;
        this.isRequired = isRequired;
    }
}
