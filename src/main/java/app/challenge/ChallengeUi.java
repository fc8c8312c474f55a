/*
 * Defines a full-screen progress dialog that shows a card brand logo, built on the Stripe 3DS2
 * SDK's styles and resources. CardBrand ties each directory-server code to a logo drawable and a
 * label string. Its parser turns a code string into a brand, or throws SDKRuntimeException when
 * nothing matches. ProgressDialog receives a brand and a UiCustomization at construction. Its view
 * binding is inflated lazily on the first getBinding call. Each onStart sizes the window to the
 * screen, shows the brand logo with its label as content description, and tints the progress bar
 * from the customization.
 */
package app.challenge;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.stats.Checks;
import bindings2.ProgressViewBinding;
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException;
import com.stripe.android.stripe3ds2.init.ui.UiCustomization;
import com.stripe.android.stripe3ds2.utils.CustomizeUtils;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lazyinit.LazyFactory;
import lazyinit.LazyValue;

public interface ChallengeUi {
    final class ChallengeUiImpl implements ChallengeUi {

        public static final class ProgressDialog extends Dialog {
            public final CardBrand brand;
            /**
             * The delegate is created with the dialog but inflates the binding only on its first
             * getValue. getBinding then keeps returning that same binding.
             */
            public final LazyValue binding$delegate = (LazyValue) LazyFactory.create(new BindingInitializer());
            public final UiCustomization customization;

            // Inflates the view binding lazily on first access.
            final class BindingInitializer extends Lambda implements Function0 {
                public BindingInitializer() {
                    super(0);
                }

                @Override // functions.NoArgFunction
                public final Object invoke() {
                    return ProgressViewBinding.inflate(ProgressDialog.this.getLayoutInflater());
                }
            }

            public ProgressDialog(Context context, CardBrand cardBrand, UiCustomization uiCustomization) {
                super(context, com.stripe.android.stripe3ds2.R.style.Stripe3DS2FullScreenDialog);
                // Only context is checked here; brand must also be non-null, because onStart reads
                // its icon and label resources.
                Checks.checkNotNullParameter(context, "context");
                this.brand = cardBrand;
                this.customization = uiCustomization;
                // Because the dialog is not cancelable, the back key cannot dismiss it, and code
                // has to close it.
                setCancelable(false);
            }

            @Override // android.app.Dialog
            public final void onStart() {
                super.onStart();
                Window window = getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                    window.setLayout(-1, -1);
                }
                // setContentView runs on every onStart, but the lazy binding means the same view
                // tree is reused each time rather than inflated again.
                setContentView(getBinding().root);
                ImageView imageView = getBinding().brandLogo;
                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), this.brand.iconRes));
                imageView.setContentDescription(getContext().getString(this.brand.labelRes));
                // 0 is View.VISIBLE, so the logo is shown whatever visibility the layout gave it.
                imageView.setVisibility(0);
                CustomizeUtils customizeUtils = CustomizeUtils.INSTANCE;
                ProgressBar progressBar = getBinding().progressBar;
                Checks.checkNotNullValue(progressBar, "viewBinding.progressBar");
                // Applies the colour from the customization given at construction to the progress
                // bar.
                customizeUtils.applyProgressBarColor$3ds2sdk_release(progressBar, this.customization);
            }

            public final ProgressViewBinding getBinding() {
                return (ProgressViewBinding) this.binding$delegate.getValue();
            }
        }
    }

    enum CardBrand {
        VISA("visa", com.stripe.android.stripe3ds2.R.drawable.ic_visa,
                com.stripe.android.stripe3ds2.R.string.stripe_3ds2_brand_visa),
        MASTERCARD("mastercard", com.stripe.android.stripe3ds2.R.drawable.ic_mastercard,
                com.stripe.android.stripe3ds2.R.string.stripe_3ds2_brand_mastercard),
        AMEX("american_express", com.stripe.android.stripe3ds2.R.drawable.ic_amex,
                com.stripe.android.stripe3ds2.R.string.stripe_3ds2_brand_amex),
        DISCOVER("discover", com.stripe.android.stripe3ds2.R.drawable.ic_discover,
                com.stripe.android.stripe3ds2.R.string.stripe_3ds2_brand_discover);

        /**
         * Stateless parser shared by all callers; it reads only the enum constants.
         */
        public static final CardBrandParser parser = new CardBrandParser();
        /**
         * Directory-server name that the parser matches, such as "american_express" for AMEX.
         */
        public final String code;
        public final int iconRes;
        public final int labelRes;

        public static final class CardBrandParser {
            /**
             * Scans values() in declaration order and returns the first brand whose code equals
             * str. For example, "mastercard" returns MASTERCARD, while "visa_debit" matches no
             * code and throws SDKRuntimeException.
             */
            public final CardBrand fromDirectoryServerName(String str) throws SDKRuntimeException {
                CardBrand cardBrand;
                CardBrand[] values = CardBrand.values();
                int length = values.length;
                int i = 0;
                while (true) {
                    // Running off the end leaves cardBrand null, and the check below turns that
                    // into the exception.
                    if (i >= length) {
                        cardBrand = null;
                        break;
                    }
                    cardBrand = values[i];
                    if (Checks.areEqual(cardBrand.code, str)) {
                        break;
                    }
                    i++;
                }
                if (cardBrand != null) {
                    return cardBrand;
                }
                throw SDKRuntimeException.Companion.create("Directory server name " + str + " is not supported");
            }
        }

        CardBrand(String str, int i, int i2) {
            this.code = str;
            this.iconRes = i;
            this.labelRes = i2;
        }
    }
}
