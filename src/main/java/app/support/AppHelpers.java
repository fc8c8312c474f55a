/*
 * Static helpers for several separate jobs: turning org.json trees into plain maps and lists,
 * writing and comparing X.500 RDN values in RFC 2253 form, resolving Kotlin class descriptors,
 * editing and validating pay-split bank value lists, formatting money, percents and card labels,
 * and thin logging and precondition wrappers. RDN comparison runs through toCanonicalString, which
 * builds on toRfc2253String, the same escaper appendAttributeTypeAndValue uses. The bank value
 * editors keep each BankValue's index field equal to its list position, and isBankValueSelected
 * finds items by that index, so lists changed elsewhere must keep that index in step. Instances
 * also serve as a Consumer, a SQLCipher hook and a Runnable.
 */
package app.support;

import accountui.AppModel;

import ads2.ByteReader;
import ads2.Consumer;
import ads2.Refreshable;


import org.bouncycastle.asn1.DERUniversalString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1Encodable;

import model.SuggestedPayDistribution;
import model.SuggestedCardAllocation;
import app.ixlatec.LinkItemSearchResponse;
import app.ixlatec.SpecificAllocationMapping;
import app.ixlatec.SuggestedIxlaTec;
import app.ixlatec.SuggestedBankAllocations;

import app.bankvalues.BankValue;
import bankvalues.RangeWarning;

import com.google.protobuf.ByteString;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.welvolin.cynodor.data.models.Answer;
import com.lanletor.coremodule.db.AccountDeletionRemote;
import com.lanletor.coremodule.db.CachedRCParams;


import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

import org.bouncycastle.util.encoders.Hex;

import escape.StringEscapes;

import app.message.filter.FilterOptions;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import java.io.Closeable;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.ResolutionScope;

import logging.InternalLogger;

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;

import app.filter2.MessageListParams;

import org.koin.core.module.Module;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import navigation.RemoteConfigSource;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

import app.net.util.HttpClientBuilder;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;

/**
 * An instance refreshes any Refreshable handed to accept, runs SQLCipher's cipher_migrate after a
 * database is keyed, and does nothing as a Runnable or in onStart and onStop; every other member
 * is static.
 */
public class AppHelpers implements Consumer, SQLiteDatabaseHook, Runnable {
    /**
     * Shared instance that getInstance creates when it finds this still null.
     */
    public static AppHelpers instance;
    public static String[] keyNames;
    public static final byte[] byteBuffer = new byte[1024];
    public static final int[] intBuffer = new int[1024];

    /**
     * Three eagerly built instances, each a different object from the one getInstance creates
     * lazily; they carry no state of their own, because the class has no instance fields.
     */
    public static final AppHelpers primaryHelper = new AppHelpers();
    public static final AppHelpers secondaryHelper = new AppHelpers();
    public static final AppHelpers tertiaryHelper = new AppHelpers();

    // Falls back to a default AccountDeletionRemote when the cached value is missing or unparsable.
    public static final AccountDeletionRemote getAccountDeletionRemote(RemoteConfigSource remoteConfig) {
        // Any failure in the lookup or parse below, including a null params object, ends in the
        // catch and gives the default.
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        AccountDeletionRemote remote;
        try {
            CachedRCParams params = remoteConfig.getCachedRCParamAndUpdate("account_deletion");
            // Gson returns null for a null or empty JSON string, so the cast-and-set that follows
            // throws a NullPointerException that the catch turns into the default; malformed JSON
            // throws a Gson syntax exception and is handled the same way.
            Object parsed = new Gson().fromJson(params.getValue(), AccountDeletionRemote.class);
            ((AccountDeletionRemote) parsed).set_isDefault(false);
            Intrinsics.checkNotNullExpressionValue(parsed,
                    "{\n    val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"account_deletion\")\n    Gson().fromJson(cachedParams.value,AccountDeletionRemote::class.java ).apply { _isDefault=false }\n  }");
            remote = (AccountDeletionRemote) parsed;
        } catch (Exception e) {
            // Every Exception lands here, so lookup, parse and null errors all give the same
            // freshly built remote and none reach the caller.
            remote = new AccountDeletionRemote();
        }
        return remote;
    }

    /**
     * Returns the keys in the order the object's keys() iterator yields them; a null or empty
     * object gives null rather than an empty array, so callers must null-check.
     */
    public static String[] getNames(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() != 0) {
            String[] names = new String[jsonObject.length()];
            Iterator<String> keys = jsonObject.keys();
            int i = 0;
            while (keys.hasNext()) {
                names[i] = keys.next();
                i++;
            }
            return names;
        }
        return null;
    }

    /**
     * Finds the outermost classifier enclosing a declaration, one level below the package
     * fragment. For a function f in class Inner nested in top-level Outer, the call on f recurses
     * to Inner, whose container Outer sits directly in a package, so Outer is returned. A
     * top-level class or function gets null, because the recursion reaches the package fragment
     * itself.
     */
    public static final ClassifierDescriptor getTopLevelContainingClassifier(DeclarationDescriptor declaration) {
        Intrinsics.checkNotNullParameter(declaration, "<this>");
        DeclarationDescriptor containing = declaration.getContainingDeclaration();
        ClassifierDescriptor result = null;
        // A package fragment, or a declaration with no container, ends the walk with null.
        if (containing != null && !(declaration instanceof PackageFragmentDescriptor)) {
            // While the container is not yet directly inside a package, climb one level and retry;
            // otherwise the container is the top-level candidate.
            if (!(containing.getContainingDeclaration() instanceof PackageFragmentDescriptor)) {
                result = getTopLevelContainingClassifier(containing);
            } else if (containing instanceof ClassifierDescriptor) {
                // A top-level container that is not a classifier, such as the top-level function
                // around a local class, yields null.
                result = (ClassifierDescriptor) containing;
            }
        }
        return result;
    }

    /**
     * Runs the declaration lambda on the new module at once, so every definition it registers is
     * in the module before it is returned.
     */
    public static Module module(Function1 moduleDeclaration) {
        Intrinsics.checkNotNullParameter(moduleDeclaration, "moduleDeclaration");
        Module module = new Module(false);
        moduleDeclaration.invoke(module);
        return module;
    }

    /**
     * Compares two RDNs pair by pair in the order each stores them, so the same pairs in a
     * different order compare unequal. Types must be equal OIDs and values must match after
     * toCanonicalString, which decodes a value given as '#'-hex DER before comparing.
     */
    public static boolean rdnsEqual(RDN dn1, RDN dn2)
    {
        if (dn1.size() != dn2.size())
        {
            return false;
        }

        AttributeTypeAndValue[] atvs1 = dn1.getTypesAndValues();
        AttributeTypeAndValue[] atvs2 = dn2.getTypesAndValues();

        if (atvs1.length != atvs2.length)
        {
            return false;
        }

        for (int i = 0; i != atvs1.length; i++)
        {
            AttributeTypeAndValue a1 = atvs1[i];
            AttributeTypeAndValue a2 = atvs2[i];

            // The same reference, including both slots null, counts as a match for this position.
            if (a1 == a2)
            {
                continue;
            }

            if (a1 == null || a2 == null)
            {
                return false;
            }

            if (!a1.getType().equals(a2.getType()))
            {
                return false;
            }

            // A value that cannot be encoded or decoded makes toRfc2253String or toCanonicalString
            // throw, and that exception leaves this method instead of a false result.
            if (!toCanonicalString(a1.getValue()).equals(toCanonicalString(a2.getValue())))
            {
                return false;
            }
        }

        return true;
    }

    // Looks the class up in its package first, then as an inner class of the resolved parent.
    public static final ClassDescriptor resolveClassByFqName(ModuleDescriptor descriptor, FqName fqName, LookupLocation lookupLocation) {
        // For a.b.C.D: package a.b.C holds no class D, so the method resolves a.b.C itself, found
        // as class C in package a.b, and then takes D from C's inner-classes scope. Each failed
        // step recurses one name shorter, and the root name ends the chain with null.
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(lookupLocation, "lookupLocation");
        if (fqName.isRoot()) {
            return null;
        }
        FqName parent = fqName.parent();
        Intrinsics.checkNotNullExpressionValue(parent, "fqName.parent()");
        ResolutionScope scope = descriptor.getPackage(parent).getMemberScope();
        Name shortName = fqName.shortName();
        Intrinsics.checkNotNullExpressionValue(shortName, "fqName.shortName()");
        // The package scope can return classifiers that are not classes, such as type aliases;
        // those count as not found and send the lookup into the nested-class branch.
        ClassifierDescriptor classifier = scope.getContributedClassifier(shortName, lookupLocation);
        ClassDescriptor classDescriptor;
        if (classifier instanceof ClassDescriptor) {
            classDescriptor = (ClassDescriptor) classifier;
        } else {
            classDescriptor = null;
        }
        if (classDescriptor == null) {
            FqName outerName = fqName.parent();
            Intrinsics.checkNotNullExpressionValue(outerName, "fqName.parent()");
            ClassDescriptor outerClass = resolveClassByFqName(descriptor, outerName, lookupLocation);
            ResolutionScope innerScope;
            ClassifierDescriptor innerClassifier;
            if (outerClass != null && (innerScope = outerClass.getUnsubstitutedInnerClassesScope()) != null) {
                Name innerName = fqName.shortName();
                Intrinsics.checkNotNullExpressionValue(innerName, "fqName.shortName()");
                innerClassifier = innerScope.getContributedClassifier(innerName, lookupLocation);
            } else {
                innerClassifier = null;
            }
            // Only a ClassDescriptor from the inner scope is a result; anything else, or no outer
            // class, gives null.
            return innerClassifier instanceof ClassDescriptor ? (ClassDescriptor) innerClassifier : null;
        }
        return classDescriptor;
    }

    /**
     * Builds one list element per array slot, converting nested objects and arrays through
     * convertJsonValue; it and jsonObjectToMap call each other, so nesting depth sets recursion
     * depth.
     */
    public static final List<Object> jsonArrayToList(JSONArray jsonArray) throws JSONException {
        ArrayList<Object> list = new ArrayList<Object>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(AppHelpers.convertJsonValue(jsonArray.get(i)));
        }
        return list;
    }

    public static final Map<String, Object> jsonObjectToMap(JSONObject jsonObject) throws JSONException {
        // Entries go into a HashMap, so the source object's key order is not kept; each value is
        // converted recursively through convertJsonValue.
        HashMap<String, Object> map = new HashMap<String, Object>(jsonObject.length());
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, AppHelpers.convertJsonValue(jsonObject.get(key)));
        }
        return map;
    }

    // Bit 2 of the mask drops the error, bit 4 selects empty attributes.
    public static void logEvent(InternalLogger logger, String message, Throwable error, int mask) {
        // With mask 2 or 6 the given error is dropped, with mask 0 it is logged; the attribute map
        // is empty in each case, and the call passes level code 37.
        Map<String, Object> attributes = MapsKt.emptyMap();
        if ((mask & 2) != 0) {
            error = null;
        }
        if ((mask & 4) != 0) {
            attributes = MapsKt.emptyMap();
        }
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        InternalLogger.log(logger, 37, message, error, attributes);
    }

    /**
     * Returns Yes then No in that order, each Answer built fresh per call with false as its second
     * constructor argument.
     */
    public static final List<Answer> createYesNoAnswers() {
        return CollectionsKt.listOf(new Answer[]{new Answer("Yes", false), new Answer("No", false)});
    }

    // Escapes the bytes as a C-style literal; non-printable bytes become octal escapes.
    public static String escapeString(ByteString byteString) {
        // The bytes are read back from the reader's source field, cast to ByteString; the builder
        // is sized to the byte count, which escapes can exceed.
        ByteReader byteReader = new ByteReader(byteString);
        StringBuilder stringBuilder = new StringBuilder(byteString.size());
        for (int i = 0; i < ((ByteString) byteReader.source).size(); ++i) {
            byte currentByte = ((ByteString) byteReader.source).byteAt(i);
            // Java bytes are signed, so bytes 0x80 to 0xFF arrive as negatives and fall into the
            // default branch's below-32 test.
            switch (currentByte) {
                case (byte) '\"':
                    stringBuilder.append("\\\"");
                    break;
                case (byte) '\'':
                    stringBuilder.append("\\\'");
                    break;
                case (byte) '\\':
                    stringBuilder.append("\\\\");
                    break;
                case 7:
                    stringBuilder.append("\\a");
                    break;
                case (byte) '\b':
                    stringBuilder.append("\\b");
                    break;
                case (byte) '\f':
                    stringBuilder.append("\\f");
                    break;
                case (byte) '\n':
                    stringBuilder.append("\\n");
                    break;
                case (byte) '\r':
                    stringBuilder.append("\\r");
                    break;
                case (byte) '\t':
                    stringBuilder.append("\\t");
                    break;
                case 11:
                    stringBuilder.append("\\v");
                    break;
                default:
                    // A three-digit octal escape covers the whole byte: the top two bits, then two
                    // groups of three, with the masks stripping the sign bits that widening to int
                    // adds. Byte 0xC8 (-56) gives \310, and byte 0 gives \000.
                    if ((currentByte < 32) || (currentByte > 126)) {
                        stringBuilder.append('\\');
                        stringBuilder.append((char) (((currentByte >>> 6) & 3) + '0'));
                        stringBuilder.append((char) (((currentByte >>> 3) & 7) + '0'));
                        stringBuilder.append((char) ((currentByte & 7) + '0'));
                    } else {
                        // Printable ASCII from 32 to 126 is copied as it is.
                        stringBuilder.append((char) currentByte);
                        break;
                    }
                    break;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the label, a space, two middle dots and the card number's last four characters: label
     * Checking with number 1234567812345678 gives Checking ··5678. A null label becomes empty,
     * leaving a leading space before the dots.
     */
    public static final String formatMaskedCard(SuggestedCardAllocation card) {
        final String cardNumber = card.getCard().getNumber();
        final String[] parts = new String[2];
        final String label = card.getCard().getLabel();
        parts[0] = label == null ? "" : label;
        final String dots = StringsKt.repeat("\u00b7", 2);
        // A number shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
        final String lastDigits = cardNumber.substring(cardNumber.length() - 4);
        Intrinsics.checkNotNullExpressionValue(lastDigits, "this as java.lang.String).substring(startIndex)");
        parts[1] = dots + lastDigits;
        // Joined with one space and no prefix or suffix; a limit of -1 means no truncation, so the
        // ... marker never appears.
        return CollectionsKt.joinToString(CollectionsKt.listOf(parts), " ", "", "", -1, "...", null);
    }

    /**
     * Shows whole values with no fraction digits and others with at least two, in US format. As a
     * percent, 25 prints 25% and 12.5 prints 12.50%; as currency, 1500 prints $1,500 and 12.5
     * prints $12.50.
     */
    public static final String formatAmount(BigDecimal valueBreached, boolean isPercentage) {
        String formattedValue;
        // compareTo ignores scale, so 12.00 counts as whole while 12.5 does not; the half-up
        // rounding to scale 0 serves only this equality test.
        boolean hasDecimals = valueBreached.compareTo(valueBreached.setScale(0, RoundingMode.HALF_UP)) != 0;

        if (isPercentage) {
            NumberFormat format = NumberFormat.getPercentInstance(Locale.US);
            format.setMinimumFractionDigits(hasDecimals ? 2 : 0);
            BigDecimal hundred = BigDecimal.valueOf(100);
            Intrinsics.checkNotNullExpressionValue(hundred, "valueOf(this.toLong())");
            // The division keeps four decimal places, half up, because the percent format
            // multiplies by 100 again: 12.345 becomes 0.1235 and prints 12.35%.
            formattedValue = format.format(
                    valueBreached.divide(hundred, 4, RoundingMode.HALF_UP)
            );
            Intrinsics.checkNotNullExpressionValue(formattedValue, "{\n        val f = Number\u2026.HALF_UP)\n        )\n    }");
        } else {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            format.setMinimumFractionDigits(hasDecimals ? 2 : 0);
            formattedValue = format.format(valueBreached);
            Intrinsics.checkNotNullExpressionValue(formattedValue, "{\n        val f = Number\u2026rmat(valueBreached)\n    }");
        }

        return formattedValue;
    }

    /**
     * Gives the pay distribution config only when shouldUpdatePayDistribution passes and null
     * otherwise; the config is read before that check even when it is then discarded.
     */
    public static final String getPayDistributionConfig2(AppModel appModel, LinkItemSearchResponse.LinkItem linkItem) {
        Intrinsics.checkNotNullParameter(appModel, "appModel");
        Intrinsics.checkNotNullParameter(linkItem, "linkItem");
        String value = appModel.getBelsaro().getConfig().getPayDistributionConfig();
        return shouldUpdatePayDistribution(appModel, linkItem) ? value : null;
    }

    /**
     * Removes the item at position and shifts down the index of each later item so indexes stay
     * equal to list positions: with indexes 0, 1, 2, 3, removing position 1 leaves 0, 1, 2. A
     * position outside the list makes get throw IndexOutOfBoundsException.
     */
    public static final List<BankValue> removeBankValueAt(int position, List<BankValue> bankValueList) {
        Intrinsics.checkNotNullParameter(bankValueList, "bankValueList");
        // remove(Object) drops the first element equal to the fetched item, which is the one at
        // position unless an earlier element is equal to it.
        bankValueList.remove(bankValueList.get(position));
        for (BankValue item : bankValueList) {
            if (item.index >= position) {
                item.index--;
            }
        }
        return bankValueList;
    }

    /**
     * Appends the item and sets its index to its new position. When isLast is true, primary status
     * is settled first: an amount-mode item whose details demand primary takes that role from
     * every other item, and otherwise a new primary item loses the role if the list already has a
     * primary.
     */
    public static final List<BankValue> insertBankValue(List<BankValue> originalList, BankValue bankValueItem, boolean useAmount, boolean isLast) {
        Intrinsics.checkNotNullParameter(originalList, "bankValueList");
        // With isLast false the item is appended as given, primary flag included.
        if (isLast) {
            if (useAmount) {
                // The item's allocation is read here without a null check, so it must be set when
                // isLast and useAmount both hold.
                SpecificAllocationMapping mapping = bankValueItem.allocation.getAmountDetails();
                boolean mustBePrimary = mapping != null
                        ? Intrinsics.areEqual(mapping.getMustBePrimary(), Boolean.TRUE)
                        : false;
                if (mustBePrimary) {
                    for (BankValue item : originalList) {
                        item.isPrimary = false;
                    }
                    bankValueItem.isPrimary = true;
                    originalList.add(bankValueItem);
                    // The index is set after adding, so it equals size minus one: appending to a
                    // two-item list gives index 2.
                    originalList.get(originalList.size() - 1).index = originalList.size() - 1;
                    return originalList;
                }
            }

            BankValue selectedItem = null;
            for (BankValue item : originalList) {
                if (item.isPrimary) {
                    selectedItem = item;
                    break;
                }
            }
            // Example: item 0 is already primary and a new percent-mode item also marked primary
            // has percent value 25; the new item is demoted and its value set to 25, or to 0 when
            // the details or their value are missing.
            if (selectedItem != null && bankValueItem.isPrimary) {
                bankValueItem.isPrimary = false;
                SpecificAllocationMapping mapping = useAmount
                        ? bankValueItem.allocation.getAmountDetails()
                        : bankValueItem.allocation.getPercentDetails();
                String amountValue = mapping != null ? mapping.getValue() : null;
                bankValueItem.value = amountValue != null ? amountValue : "0";
            }
        }
        originalList.add(bankValueItem);
        originalList.get(originalList.size() - 1).index = originalList.size() - 1;
        return originalList;
    }

    /**
     * Rewrites each item's value. While suggested allocations exist but are not yet calculated,
     * items not marked fixed are cleared, highlighted and made non-primary; every other item shows
     * its amount or percent details value with a trailing .00 removed, or the word remainder when
     * no value exists.
     */
    public static final List<BankValue> fillRemainderLabels(
            List<BankValue> originalList,
            boolean replaceLabels,
            SuggestedPayDistribution allocationState) {

        for (BankValue item : originalList) {
            SuggestedBankAllocations suggestedBankAllocations = allocationState.getBankAllocations();
            boolean markedRemainder;

            // With null bank allocations no item is cleared, so every item takes the label branch
            // below.
            if (suggestedBankAllocations != null
                    && !suggestedBankAllocations.isSuggestedAllocationsCalculated()
                    && !item.fixed) {
                item.value = "";
                item.highlighted = Boolean.TRUE;
                item.isPrimary = false;
                markedRemainder = true;
            } else {
                markedRemainder = false;
            }

            if (!markedRemainder) {
                String text = "remainder";
                // replaceLabels true picks amount details, false picks percent details.
                SpecificAllocationMapping mapping = replaceLabels
                        ? item.allocation.getAmountDetails()
                        : item.allocation.getPercentDetails();
                if (mapping != null) {
                    String value = mapping.getValue();
                    if (value != null) {
                        // Only an exact .00 suffix is dropped: 150.00 gives 150, while 150.50 and
                        // 150.0 stay as they are.
                        text = StringsKt.removeSuffix(value, ".00");
                    }
                }
                item.value = text;
            }
        }

        return originalList;
    }

    /**
     * Returns an existing warning untouched; otherwise checks the minimum, then the maximum,
     * skipping a bound that is null or blank. Bounds are parsed with new BigDecimal, so a
     * non-numeric bound throws NumberFormatException.
     */
    public static final RangeWarning resolveRangeWarning(BigDecimal enteredAmount, String minAmount, String maxAmount, String name, RangeWarning existingWarning, boolean parseAsPercent) {
        if (existingWarning != null) {
            return existingWarning;
        }

        boolean isMinMissing = minAmount == null || StringsKt.isBlank(minAmount);
        boolean isMaxMissing = maxAmount == null || StringsKt.isBlank(maxAmount);
        RangeWarning warning;

        // The minimum is checked first, so when min exceeds max, an amount below min reports Below
        // even if it is also above max.
        if (!isMinMissing && enteredAmount.compareTo(new BigDecimal(minAmount)) < 0) {
            warning = new RangeWarning.Below(name, formatAmount(new BigDecimal(minAmount), parseAsPercent));
        } else if (!isMaxMissing && enteredAmount.compareTo(new BigDecimal(maxAmount)) > 0) {
            warning = new RangeWarning.Above(name, formatAmount(new BigDecimal(maxAmount), parseAsPercent));
        } else {
            warning = null;
        }

        // When both bounds are set and equal, any breach becomes Between naming that single value:
        // with min 5, max 5 and entry 7, Above is replaced by Between with $5. This uses
        // BigDecimal.equals, which counts scale, so bounds 5 and 5.00 do not match and the Above
        // or Below stays.
        if (warning != null && !isMaxMissing && !isMinMissing
                && Intrinsics.areEqual(new BigDecimal(minAmount), new BigDecimal(maxAmount))) {
            return new RangeWarning.Between(name, formatAmount(new BigDecimal(minAmount), parseAsPercent));
        }

        return warning;
    }

    /**
     * The pay-split edit screen's names for the checks above (PayDistributionEditFragment):
     * validateValue keeps an earlier error, else gives resolveRangeWarning's result as an
     * AllocationError; addBankItem, removeBankItem, applySuggestedValues and canMarkAsRemainder are
     * insertBankValue, removeBankValueAt, fillRemainderLabels and isBankValueSelected; getSplits and
     * getDefaultSplit are getAmountType and getAllocationType.
     */
    public static final allocation.AllocationError validateValue(BigDecimal value, String min, String max, String name, allocation.AllocationError existing, boolean isPercent) {
        // A non-null existing error wins; resolveRangeWarning is given null as its own existing
        // warning, so it always runs the full range check.
        return existing != null ? existing : allocation.AllocationError.of(resolveRangeWarning(value, min, max, name, null, isPercent));
    }

    public static final List<BankValue> addBankItem(List<BankValue> bankValueList, BankValue item, boolean useAmount, boolean isLast) {
        return insertBankValue(bankValueList, item, useAmount, isLast);
    }

    public static final List<BankValue> removeBankItem(int index, List<BankValue> bankValueList) {
        return removeBankValueAt(index, bankValueList);
    }

    public static final List<BankValue> applySuggestedValues(List<BankValue> bankValueList, boolean amount, SuggestedPayDistribution payDistribution) {
        return fillRemainderLabels(bankValueList, amount, payDistribution);
    }

    public static final boolean canMarkAsRemainder(int index, List<BankValue> bankValueList, boolean amount) {
        return isBankValueSelected(index, bankValueList, amount);
    }

    public static final String getSplits(SuggestedPayDistribution payDistribution) {
        return getAmountType(payDistribution);
    }

    public static final String getDefaultSplit(SuggestedPayDistribution payDistribution) {
        return getAllocationType(payDistribution);
    }

    /**
     * Decides whether the item with the given index may be offered as primary. It gives false when
     * the flag is off, when no item has that index, when the item is already primary, or when its
     * amount details do not say canBePrimary; otherwise true unless a different item's amount
     * details say mustBePrimary. With item 0 marked mustBePrimary and item 1 canBePrimary, asking
     * about index 1 gives false.
     */
    public static final boolean isBankValueSelected(int index, List<BankValue> bankValueList, boolean checkPrimaryPercent) {
        Intrinsics.checkNotNullParameter(bankValueList, "bankValueList");
        BankValue bankValueItem = null;
        // Items are matched by their index field, not their list position, and the first match
        // wins.
        for (BankValue item : bankValueList) {
            if (item.index == index) {
                bankValueItem = item;
                break;
            }
        }

        // A false flag ends the check before any allocation details are read.
        if (!checkPrimaryPercent) return false;

        boolean selected = bankValueItem != null && bankValueItem.isPrimary;
        if (selected) return false;

        if (checkPrimaryPercent) {
            SpecificAllocationMapping details;
            boolean canBePrimary;
            if (bankValueItem != null
                    && bankValueItem.allocation != null
                    && (details = bankValueItem.allocation.getAmountDetails()) != null) {
                canBePrimary = Intrinsics.areEqual(details.getCanBePrimary(), Boolean.TRUE);
            } else {
                canBePrimary = false;
            }
            if (!canBePrimary) return false;
        }

        if (checkPrimaryPercent) {
            BankValue mustBePrimary = null;
            for (BankValue item : bankValueList) {
                // Each item's allocation is read directly here, so every item in the list must
                // have one.
                SpecificAllocationMapping details = item.allocation.getAmountDetails();
                if (details != null ? Intrinsics.areEqual(details.getMustBePrimary(), Boolean.TRUE) : false) {
                    mustBePrimary = item;
                    break;
                }
            }
            // With no mustBePrimary item the position falls back to index itself, so the
            // comparison passes.
            int mustBePrimaryPosition = mustBePrimary != null ? mustBePrimary.index : index;
            return mustBePrimaryPosition == index;
        }

        return true;
    }

    /**
     * Writes one RDN in RFC 2253 style: several pairs are joined with +, as in CN=a+OU=b, while a
     * single-valued RDN writes its first pair, or nothing when there is none.
     */
    public static void appendRdnSequence(StringBuffer s, RDN name, Hashtable defaultSymbols)
    {
        if (name.size() > 1)
        {
            AttributeTypeAndValue[] atvs = name.getTypesAndValues();
            boolean firstInRdn = true;

            for (int j = 0; j != atvs.length; j++)
            {
                if (firstInRdn)
                {
                    firstInRdn = false;
                }
                else
                {
                    s.append('+');
                }

                appendAttributeTypeAndValue(s, atvs[j], defaultSymbols);
            }
        }
        else
        {
            if (name.getFirst() != null)
            {
                appendAttributeTypeAndValue(s, name.getFirst(), defaultSymbols);
            }
        }
    }

    public static void appendAttributeTypeAndValue(StringBuffer s, AttributeTypeAndValue entry, Hashtable defaultSymbols)
    {
        // The table maps attribute type OIDs to short symbols; a type missing from it is written
        // as its dotted OID string, followed by = and the escaped value.
        String sym = (String)defaultSymbols.get(entry.getType());

        if (sym != null)
        {
            s.append(sym);
        }
        else
        {
            s.append(entry.getType().getId());
        }

        s.append('=');
        s.append(toRfc2253String(entry.getValue()));
    }

    /**
     * Classifies the suggested split by the first allocation only: both detail kinds give both,
     * only amount details give amount, and every other case, including a null or empty list or a
     * first entry with neither kind, gives percent. Missing bank allocations give none.
     */
    public static final String getAmountType(SuggestedPayDistribution allocationState) {
        SuggestedBankAllocations suggestedBankAllocations = allocationState.getBankAllocations();
        if (suggestedBankAllocations == null) {
            return "none";
        }

        List<SuggestedIxlaTec> allocations = suggestedBankAllocations.getAllocations();
        SuggestedIxlaTec firstAllocation;
        boolean hasAmounts = allocations != null
                && !allocations.isEmpty()
                && (firstAllocation = allocations.get(0)) != null
                && firstAllocation.getAmountDetails() != null;

        List<SuggestedIxlaTec> allocationsAgain = suggestedBankAllocations.getAllocations();
        boolean hasPercents = false;
        if (allocationsAgain != null && !allocationsAgain.isEmpty()) {
            SuggestedIxlaTec first = allocationsAgain.get(0);
            if (first != null) {
                hasPercents = first.getPercentDetails() != null;
            }
        }

        if (hasAmounts && hasPercents) {
            return "both";
        }
        if (hasAmounts) {
            return "amount";
        }
        return "percent";
    }

    /**
     * All three must hold, as in AppModel.shouldUpdatePayDistribution: a pay distribution config
     * exists, the link item supports the write, and the update flow is on. A missing support value
     * counts as false. (The SDK keeps no feature-flag list to read an "update-pay-distribution"
     * flag from.)
     */
    public static final boolean shouldUpdatePayDistribution(AppModel appModel, LinkItemSearchResponse.LinkItem linkItem) {
        Intrinsics.checkNotNullParameter(appModel, "appModel");
        Intrinsics.checkNotNullParameter(linkItem, "linkItem");
        Boolean[] conditions = new Boolean[3];
        String payDistributionConfig = appModel.getBelsaro().getConfig().getPayDistributionConfig();
        boolean supported = false;
        conditions[0] = payDistributionConfig != null;
        LinkItemSearchResponse.LinkItem.LinkItemFeatures features = linkItem.getFeatures();
        if (features != null) {
            LinkItemSearchResponse.LinkItem.PayDistributionWrite write = features.getPayDistributionWrite();
            if (write != null) {
                Boolean isSupported = write.getSupported();
                if (isSupported != null) {
                    supported = isSupported;
                }
            }
        }
        conditions[1] = supported;
        conditions[2] = appModel.getBelsaro().getConfig().getPayDistributionUpdateFlow();
        return HttpClientBuilder.allTrue(CollectionsKt.listOf(conditions));
    }

    /**
     * Locks on AppHelpers.class because the method is static synchronized, so two racing first
     * calls cannot both create an instance here.
     */
    static synchronized public AppHelpers getInstance() {
        if (instance == null) {
            instance = new AppHelpers();
        }
        return instance;
    }

    /**
     * Normalizes an attribute value for comparison: its RFC 2253 form, with '#'-hex DER replaced
     * by the plain string when it holds an ASN1String, goes through StringEscapes.unescape, then
     * escaped spaces at either end are trimmed and runs of spaces collapsed.
     */
    public static String toCanonicalString(ASN1Encodable value)
    {
        String orig = toRfc2253String(value);
        // Decode DER-as-hex notation if possible
        if (orig.length() > 0 && orig.charAt(0) == '#')
        {
            ASN1Primitive obj;
            try
            {
                // Hex starts after the leading '#'; DER that cannot be parsed raises IOException,
                // rethrown as IllegalStateException. A decoded value that is not a string type
                // keeps its '#'-hex text.
                obj = ASN1Primitive.fromByteArray(Hex.decodeStrict(orig, 1, orig.length() - 1));
            }
            catch (IOException e)
            {
                throw new IllegalStateException("unknown encoding in name: " + e);
            }
            if (obj instanceof ASN1String)
            {
                orig = ((ASN1String)obj).getString();
            }
        }
        String round = StringEscapes.unescape(orig);

        int length = round.length();
        // Strings shorter than two characters skip both trimming and collapsing.
        if (length >= 2)
        {
            int last = length - 1;
            int beg;
            // Skip leading escaped spaces
            for (beg = 0; beg < last && round.charAt(beg) == '\\' && round.charAt(beg + 1) == ' '; beg += 2)
            {
            }
            // end never goes below beg + 1, so the trailing loop cannot eat what the leading loop
            // kept. Trace for \ab\ with a space after each backslash (six characters): beg moves
            // to 2, end moves from 5 to 3, and the substring from 2 to 3 inclusive is ab.
            int minEnd = beg + 1;
            int end;
            // Skip trailing escaped spaces
            for (end = last; end > minEnd && round.charAt(end - 1) == '\\' && round.charAt(end) == ' '; end -= 2)
            {
            }

            if (beg > 0 || end < last)
            {
                round = round.substring(beg, end + 1);
            }

            // Collapse runs of spaces into one
            if (round.indexOf("  ") >= 0)
            {
                StringBuffer buf = new StringBuffer();
                // A space is kept only when the last kept character is not a space: a, two spaces,
                // b becomes a, one space, b.
                char   lastChar = round.charAt(0);

                buf.append(lastChar);

                for (int i = 1; i < round.length(); i++)
                {
                    char    ch = round.charAt(i);

                    if (!(lastChar == ' ' && ch == ' '))
                    {
                        buf.append(ch);
                        lastChar = ch;
                    }
                }

                round = buf.toString();
            }
        }

        return round;
    }

    // Returns a copy of the params with every filter option switched on.
    public static final MessageListParams enableAllFilters(MessageListParams params) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        MessageListParams copy = params.copy();
        copy.messagePayloadFilter = new FilterOptions(true, true, true, true);
        return copy;
    }

    // Converts an org.json value to plain Java maps and lists.
    public static Object convertJsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            value = AppHelpers.jsonObjectToMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            value = AppHelpers.jsonArrayToList((JSONArray) value);
        }
        // Anything that is not a JSONObject or JSONArray, including strings, numbers, booleans and
        // the JSONObject.NULL sentinel, is returned unchanged.
        return value;
    }

    /**
     * Takes no error or mask; it always passes a null error and empty attributes with level code
     * 35.
     */
    public static void logDebug(InternalLogger logger, String message) {
        Map<String, Object> attributes = MapsKt.emptyMap();
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        InternalLogger.log(logger, 35, message, null, attributes);
    }

    // Bit 2 of the mask drops the error, bit 4 selects empty attributes.
    public static void logError(InternalLogger logger, String message, Throwable error, int mask) {
        // Same mask handling as logEvent; the only difference is level code 38 here against 37
        // there.
        Map<String, Object> attributes = MapsKt.emptyMap();
        if ((mask & 2) != 0) {
            error = null;
        }
        if ((mask & 4) != 0) {
            attributes = MapsKt.emptyMap();
        }
        Intrinsics.checkNotNullParameter(logger, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        InternalLogger.log(logger, 38, message, error, attributes);
    }

    /**
     * Expects a Refreshable: any other object fails the cast with ClassCastException, and null
     * fails on the refresh call with NullPointerException.
     */
    @Override
    public void accept(Object obj) {
        final Refreshable object1 = (Refreshable) obj;
        object1.refresh();
    }

    /**
     * Renders a value the RFC 2253 way: string types other than UniversalString as their text,
     * anything else as # plus the hex of its DER encoding. It then puts a backslash before each of
     * " \ + , ; < = > and before leading and trailing spaces, so a,b becomes a\,b and a text
     * starting with # becomes \#.
     */
    public static String toRfc2253String(ASN1Encodable value)
    {
        StringBuffer vBuf = new StringBuffer();
        int start = 0;

        if (value instanceof ASN1String && !(value instanceof DERUniversalString))
        {
            String v = ((ASN1String)value).getString();
            if (v.length() > 0 && v.charAt(0) == '#')
            {
                vBuf.append('\\');
            }
            vBuf.append(v);
        }
        else
        {
            try
            {
                vBuf.append('#');
                vBuf.append(Hex.toHexString(value.toASN1Primitive().getEncoded("DER")));
            }
            catch (IOException e)
            {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        }

        int end = vBuf.length();
        // When the text got a \# prefix above, escaping starts after those two characters so
        // neither is escaped again; hex output starts with # alone, scanning starts at 0, and no
        // hex digit needs escaping.
        int index = 2;

        if (vBuf.length() < 2 || vBuf.charAt(0) != '\\' || vBuf.charAt(1) != '#')
        {
            index = 0;
        }

        while (index != end)
        {
            char c = vBuf.charAt(index);

            if (c == '"' || c == '\\' || c == '+' || c == ',' || c == ';' || c == '<' || c == '=' || c == '>')
            {
                // Both index and end move on after an insert, so the loop skips the backslash and
                // the escaped character and still reaches the buffer's end.
                vBuf.insert(index, "\\");
                index += 2;
                end++;
            }
            else
            {
                index++;
            }
        }

        if (vBuf.length() > 0)
        {
            // Each leading space gets a backslash and start jumps two places to the next
            // character, so a space followed by a becomes \ a.
            while (vBuf.length() > start && vBuf.charAt(start) == ' ')
            {
                vBuf.insert(start, "\\");
                start += 2;
            }
        }

        int endBuff = vBuf.length() - 1;

        // Trailing spaces are escaped walking backwards: each insert lands just before the space
        // and endBuff then steps to the character before it, so a followed by two spaces ends with
        // each space preceded by a backslash.
        while (endBuff >= 0 && (vBuf.charAt(endBuff) == ' '))
        {
            vBuf.insert(endBuff, '\\');
            endBuff--;
        }

        return vBuf.toString();
    }

    /**
     * Returns index unchanged when 0 <= index < size and throws IndexOutOfBoundsException with no
     * message otherwise; with size 0 every index throws.
     */
    public static int checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /**
     * Gives the default allocation type as stored, or none when either the bank allocations or the
     * type is missing.
     */
    public static final String getAllocationType(SuggestedPayDistribution allocationState) {
        SuggestedBankAllocations suggestedBankAllocations = allocationState.getBankAllocations();
        if (suggestedBankAllocations != null) {
            String type = suggestedBankAllocations.getDefaultAllocationType();
            if (type != null) {
                return type;
            }
        }
        return "none";
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message goes through String.valueOf only when the check fails, so a null message yields
     * the text null.
     */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Same pattern as checkArgument but throws IllegalStateException, for a failed condition on
     * state rather than on an argument.
     */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Null is ignored and an IOException from close is swallowed; runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Runs after SQLCipher has applied the key; cipher_migrate upgrades a database written in an
     * older SQLCipher format to the current one.
     */
    @Override
    public void postKey(SQLiteDatabase database) {
        database.rawExecSQL("PRAGMA cipher_migrate");
    }

    /**
     * Nothing has to run before the key is applied.
     */
    @Override
    public void preKey(SQLiteDatabase database) {
    }

    @Override
    public void run() {
    }
}
