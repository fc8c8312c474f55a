/*
 * Watches one split input field and normalises the amount after each edit. In dollar mode the text
 * is read as a "$" amount and cut to the dollar scale; in percent mode it is read as a percentage,
 * capped at what the other items leave of 100, then cut to the percent scale. The field is
 * rewritten when it needs correcting, the accepted value goes to onValueChanged with the item
 * index, and the primary item's highlight is cleared.
 */
package app.ui.allocation;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import app.allocation.Scales;
import app.bankvalues.BankValue;
import app.ui.allocation.BankDivisionAdapter.ActiveBankViewHolder;

import com.heapanalytics.android.internal.HeapInternal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SplitInputWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        final SetPercentInputRef setPercentInput = new SetPercentInputRef(this.host);

        updateActiveItem(this.onValueChanged,
                this.isDollar,
                this.index,
                this.isPrimarySelected,
                this.host.textInput,
                setPercentInput,
                this.bankValueList,
                editable,
                this.scales);

        // Every edit, valid or not, clears the primary item's highlight and has the holder redraw
        // it.
        final BankValue primaryItem = this.primaryItem;
        primaryItem.highlighted = Boolean.FALSE;
        this.host.applyHighlight(primaryItem);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public SplitInputWatcher(final Function2<? super String, ? super Integer, Unit> onValueChanged, final boolean isDollar,
            final int index, final Function1<? super List<BankValue>, Boolean> isPrimarySelected,
            ActiveBankViewHolder host, List<BankValue> bankValueList, Scales scales, BankValue primaryItem) {
        this.onValueChanged = (Function2<String, Integer, Unit>) onValueChanged;
        this.isDollar = isDollar;
        this.index = index;
        this.isPrimarySelected = (Function1<List<BankValue>, Boolean>) (Function1) isPrimarySelected;
        this.host = host;
        this.bankValueList = bankValueList;
        this.scales = scales;
        this.primaryItem = primaryItem;
    }

    public final List<BankValue> bankValueList;
    public final BankValue primaryItem;
    public final ActiveBankViewHolder host;
    public final Function2<String, Integer, Unit> onValueChanged;
    public final boolean isDollar;
    public final int index;

    public final Function1<List<BankValue>, Boolean> isPrimarySelected;
    public final Scales scales;

    /**
     * Results are the text written into splitInput and the value passed with index to
     * onValueChangedCallback. Percent mode always calls the callback, while dollar mode skips it
     * when it has to trim the text.
     */
    private void updateActiveItem(final Function2<String, Integer, Unit> onValueChangedCallback,
                                  final boolean isDollar, final int index, final Function1<List<BankValue>, Boolean> isPrimarySelected,
                                  EditText splitInput, SetPercentInputRef setPercentInput, List<BankValue> bankValueList,
                                  Editable editable, Scales scales) {
        Intrinsics.checkNotNullParameter(onValueChangedCallback, "onValueChangedCallback");
        Intrinsics.checkNotNullParameter(isPrimarySelected, "isPrimarySelected");
        Intrinsics.checkNotNullParameter(splitInput, "splitInput");
        Intrinsics.checkNotNullParameter(bankValueList, "bankValueList");
        Intrinsics.checkNotNullParameter(scales, "scales");
        String percentValue = "0";
        if (isDollar) {
            int dollarScaleLimit = scales.dollarScale;
            String inputText = String.valueOf(editable);
            // Only one leading "$" is stripped, so "$12.5" is parsed as "12.5".
            String dollarValue = StringsKt.removePrefix(inputText, "$");

            // Text that is not a plain number, such as an empty field, throws and lands in the
            // catch below.
            try {
                BigDecimal amount = new BigDecimal(dollarValue);
                // A value within the allowed scale is taken as it is, otherwise it is cut down
                if (amount.scale() <= dollarScaleLimit
                        && (dollarScaleLimit != 0 || !StringsKt.endsWith(dollarValue, ".", false))) {
                    // With a dollar scale of 2, "12.5" has scale 1 and is reported as it is; "12."
                    // is kept too so decimals can follow, but with a scale of 0 the trailing dot
                    // sends it to the else branch.
                    onValueChangedCallback.invoke(dollarValue, index);
                    // Text typed without the sign gets "$" put back in front and the cursor moved
                    // to the end.
                    if (!StringsKt.startsWith(inputText, "$", false)) {
                        HeapInternal.suppress_android_widget_TextView_setText(splitInput, "$" + dollarValue);
                        Selection.setSelection(splitInput.getEditableText(), splitInput.getEditableText().length());
                    }
                } else {
                    // FLOOR truncation: with a scale of 2, "12.349" becomes "$12.34"; with a scale
                    // of 0, "12." becomes "$12". No value is reported on this path.
                    HeapInternal.suppress_android_widget_TextView_setText(splitInput,
                            "$" + amount.setScale(dollarScaleLimit, RoundingMode.FLOOR));
                    Selection.setSelection(splitInput.getEditableText(), splitInput.getEditableText().length());
                }
            } catch (Throwable e) {
                // A failed parse reports "0", shows "$0" and selects it all so the next key
                // replaces it.
                onValueChangedCallback.invoke("0", index);
                HeapInternal.suppress_android_widget_TextView_setText(splitInput, "$0");
                splitInput.selectAll();
            }
        } else {
            int percentScaleLimit = scales.percentScale;
            String inputText = String.valueOf(editable);
            // When the text ends with "%", replace drops every "%" in it; text without a trailing
            // "%" is used unchanged.
            if (StringsKt.endsWith(String.valueOf(editable), "%", false)) {
                inputText = StringsKt.replace(String.valueOf(editable), "%", "", false);
            }
            boolean primarySelected = isPrimarySelected.invoke(bankValueList).booleanValue();

            // Empty text and "00" count as zero, and a lone "." becomes "0." so the decimal point
            // survives.
            switch (inputText) {
                case "":
                case "00":
                    percentValue = "0";
                    break;
                case ".":
                    percentValue = "0.";
                    break;
                default:
                    percentValue = inputText;
                    break;
            }

            // Sum of the percentages already given to the other items
            float allocated;
            // With a primary present, every other item counts except blank, "remainder" and
            // primary ones. Items are found by their index field, and an index with no item adds
            // 0; other items at 30 and 45.5 give 75.5.
            if (primarySelected) {
                int size = bankValueList.size();
                allocated = 0.0F;
                for (int i = 0; i < size; i++) {
                    if (i != index) {
                        BankValue item = null;
                        Iterator<BankValue> iterator = bankValueList.iterator();
                        while (iterator.hasNext()) {
                            BankValue element = iterator.next();
                            if (element.index == i) {
                                item = element;
                                break;
                            }
                        }
                        String itemValue = item != null ? item.value : null;
                        float parsed;
                        if (itemValue != null && !StringsKt.isBlank(itemValue)
                                && !Intrinsics.areEqual(item.value, "remainder") && !item.isPrimary
                                && item.value != null) {
                            parsed = Float.parseFloat(item.value);
                        } else {
                            parsed = 0.0F;
                        }
                        allocated += parsed;
                    }
                }
            } else {
                // Without a primary, only items whose index is below this one count, so later
                // items never limit this field; blank and "remainder" values add 0.
                int size = bankValueList.size();
                allocated = 0.0F;
                for (int i = 0; i < size; i++) {
                    if (i < index) {
                        BankValue item = null;
                        Iterator<BankValue> iterator = bankValueList.iterator();
                        while (iterator.hasNext()) {
                            BankValue element = iterator.next();
                            if (element.index == i) {
                                item = element;
                                break;
                            }
                        }
                        String itemValue = item != null ? item.value : null;
                        allocated += itemValue != null && !StringsKt.isBlank(itemValue)
                                && !Intrinsics.areEqual(itemValue, "remainder")
                                ? Float.parseFloat(itemValue) : 0.0F;
                    }
                }
            }

            // Example: 75.5 allocated leaves 24.5; typing "50" is clamped to "24.5", while "20"
            // stays.
            float percentageRemaining = 100.0F - allocated;
            float typedPercent;
            // Text such as "0." parses to 0; anything that fails to parse is treated as "0".
            try {
                typedPercent = Float.parseFloat(percentValue);
            } catch (NumberFormatException e) {
                percentValue = "0";
                typedPercent = 0.0F;
            }
            if (typedPercent > percentageRemaining) {
                percentValue = String.valueOf(percentageRemaining);
                // A whole remainder prints as "25.0" and is shortened to "25".
                if (StringsKt.endsWith(percentValue, ".0", false)) {
                    percentValue = StringsKt.replace(percentValue, ".0", "", false);
                }
            }

            // Too many decimals get reformatted with US digits; with a scale of 2, "12.3456"
            // becomes "12.35", and "7.001" becomes "7.00" and then "7" once the ".00" suffix goes.
            if (StringsKt.substringAfter(percentValue, ".", "").length() > percentScaleLimit) {
                String formatted = String.format(Locale.US, "%." + percentScaleLimit + "f",
                        Arrays.copyOf(new Object[]{Float.valueOf(Float.parseFloat(percentValue))}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                percentValue = StringsKt.removeSuffix(formatted, ".00");
            }

            // The field is rewritten only when the normalised text plus "%" differs from what is
            // shown, so a typed "24.5%" stays untouched.
            if (!Intrinsics.areEqual(percentValue + "%", String.valueOf(editable))) {
                setPercentInput.invoke(percentValue + "%");
            }
            // The value goes out without the "%" sign.
            onValueChangedCallback.invoke(percentValue, index);
        }
    }

}
