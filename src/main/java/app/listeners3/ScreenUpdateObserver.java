/*
 * Applies LiveData values to one of seven screens or item bindings chosen by the type code,
 * casting target and value only when an emission arrives. Codes 0 and 1 delegate Boolean values to
 * static fragment handlers. Codes 2 to 5 update a single view or trigger navigation, and any other
 * code replaces the document list of a rental documents adapter.
 */
package app.listeners3;

import androidx.lifecycle.Observer;

import item.CarItemBinding;

import adapters.BindingAdapters;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.search.SearchFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.signup.SignUpNameFragment;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.frontlicense.views.FrontLicenseFragment;
import com.welvolin.payment.carddetails.views.CardDetailsFragment;
import com.welvolin.rentals.detail.documents.RentalDocumentsFragment;

import app.belvorix.MainDocumentAdapter;

import java.util.List;

import app.payment.databinding.PaymentMethodsBaseBinding;

import android.widget.ImageButton;

/** LiveData observer shared by several screens; {@code type} selects the handler for {@code target}. */
public final class ScreenUpdateObserver implements Observer {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: LinkItemAlreadySuccessFragment.a((LinkItemAlreadySuccessFragment) target, (Boolean) o); break;
            case 1: SearchFragment.a((SearchFragment) target, (Boolean) o); break;
            case 2: {
                SignUpNameFragment nameFragment = (SignUpNameFragment) target;
                Boolean isNextable = (Boolean) o;
                ImageButton nextButton = nameFragment.getActionButtonProvider().getImageButton();
                // The emitted flag is passed straight to the next button's enabled state, so false
                // disables it and true enables it.
                BindingAdapters.setEnabled(nextButton, isNextable);
                break;
            }
            case 3: {
                FrontLicenseFragment licenseFragment = (FrontLicenseFragment) target;
                BgcNavigator bgcNavigator = licenseFragment.bgcNavigator;
                // The emitted value is not read; any emission, whatever it holds, moves the flow
                // to the back license step.
                bgcNavigator.showBackLicense();
                break;
            }
            case 4: {
                CarItemBinding carItem = (CarItemBinding) target;
                String text = (String) o;
                // The title is set through Heap's setText wrapper rather than by calling setText
                // on the view directly.
                HeapInternal.suppress_android_widget_TextView_setText(carItem.titleText, text);
                break;
            }
            case 5: {
                CardDetailsFragment cardFragment = (CardDetailsFragment) target;
                String text = (String) o;
                PaymentMethodsBaseBinding binding = cardFragment.binding;
                HeapInternal.suppress_android_widget_TextView_setText(binding.cardListBinding.cardTitle, text);
                break;
            }
            default: {
                RentalDocumentsFragment documentsFragment = (RentalDocumentsFragment) target;
                List documentCategories = (List) o;
                MainDocumentAdapter adapter = documentsFragment.getMainDocumentAdapter();
                // Clearing before addAll makes the adapter hold exactly the emitted categories.
                // For example, three old entries followed by an emission of two new ones leave
                // two. notifyDataSetChanged then redraws every row, since no finer change is
                // reported.
                adapter.rentalDocuments.clear();
                adapter.rentalDocuments.addAll(documentCategories);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public ScreenUpdateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
