/*
 * Pushes LiveData values into one of six screens or item bindings selected by the type code, with
 * target and value cast when the emission arrives. Codes 0 to 2 delegate to static fragment
 * handlers. Codes 3 and 4 set an image or text directly, and any other code replaces the items of
 * a damage adapter.
 */
package app.listeners3;

import android.net.Uri;

import androidx.lifecycle.Observer;

import item.CarItemBinding;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.expiredtoken.TokenExpireFragment;
import com.belsaro.ui.features.search.SearchFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.frontlicense.views.FrontLicenseFragment;
import com.welvolin.cynodor.selectdamage.views.SelectDamageFragment;

import damage.DamageAdapter;

import app.forms2.Event;

import java.util.List;

import license.FrontLicenseBinding;

import app.model.PartnerLinkData;

/** LiveData observer shared by several screens; {@code type} selects the handler for {@code target}. */
public final class ViewUpdateObserver implements Observer {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: LinkItemAlreadySuccessFragment.a((LinkItemAlreadySuccessFragment) target, (PartnerLinkData) o); break;
            case 1: TokenExpireFragment.a((TokenExpireFragment) target, (Event) o); break;
            case 2: SearchFragment.b((SearchFragment) target, (Boolean) o); break;
            case 3: {
                FrontLicenseFragment licenseFragment = (FrontLicenseFragment) target;
                Uri uri = (Uri) o;
                FrontLicenseBinding binding = licenseFragment.binding;
                // The image is taken from whatever Uri is emitted, so each new emission replaces
                // the previous picture.
                binding.licenseImage.setImageURI(uri);
                break;
            }
            case 4: {
                CarItemBinding carItem = (CarItemBinding) target;
                String text = (String) o;
                // This follows the same pattern as the title in ScreenUpdateObserver, but here the
                // code fills the detail text of the car item.
                HeapInternal.suppress_android_widget_TextView_setText(carItem.detailText, text);
                break;
            }
            default: {
                SelectDamageFragment damageFragment = (SelectDamageFragment) target;
                List list = (List) o;
                DamageAdapter adapter = damageFragment.getDamageAdapter();
                // Clearing first means the adapter ends up with only the emitted items, not the
                // old ones plus the new. The whole list is then redrawn.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public ViewUpdateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
