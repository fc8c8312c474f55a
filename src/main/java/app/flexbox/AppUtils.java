/*
 * Gathers unrelated helpers in one class that implements many single-method callback interfaces,
 * so any static instance can be passed wherever one of those callbacks is expected. Static helpers
 * check radixes, characters and arguments, find the running Application by reflection and run
 * queued initializers on it, and flatten a RentalFragment into a Rental, with toRentalStatus
 * choosing the status. Instance methods send log text to android.util.Log under fixed tags, copy
 * byte ranges, build empty TreeSets, release dispatched objects and react to logging-level
 * changes. The class has no instance fields, so every instance behaves the same; the static
 * application field caches what currentApplication finds.
 */
package app.flexbox;

import kotlin.jvm.functions.Function1;

import actions.LogLevelAction;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.StringBuilderHelpers;
import androidx.lifecycle.Observer;

import chatdata.ChatField;
import chatdata.EntityFieldMapping;
import chatdata.EntityMapping;
import app.chat.connection.ChatServiceConnection;
import chatsetup.ChatLaunch;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.mlkit_vision_face.s3_2;
import com.google.android.gms.internal.mlkit_vision_face.t3_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.gson.internal.ObjectConstructor;
import com.welvolin.graphql.api.fragment.RentalFragment;
import com.welvolin.graphql.api.type.ClaimStatus;
import com.welvolin.graphql.api.type.RentalStatusEnum;
import com.welvolin.rentals.model.Rental;
import com.instabug.library.internal.orchestrator.ActionsOrchestrator;
import com.lanletor.hyrecarandroid.R;

import app.concurrent.Flag;
import app.concurrent.Flags;
import app.concurrent.ValueProvider;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import device.DeviceUtils;

import measurement.Sdk;

import ads2.ClockSource;
import ads2.Dispatchable;
import ads2.FreshObjectFactory;
import ads2.Releasable;

import app.init.AppInitQueue;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;
import java.util.regex.Pattern;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import logging.ErrorLogger;

import logsource.LogDataSource;

import logstore.LogRepository;

import mapping.IntMapper;
import mapping.MapperConfig;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.ranges.IntRange;

import remotelog.LogSink;

import rentalstatus.RentalStatus;


public class AppUtils implements ObjectConstructor, ValueProvider, Dispatchable, IntMapper, LogSink, DeviceUtils, Continuation, ComponentFactory, Observer {

    /**
     * Null until assigned elsewhere or until currentApplication finds an Application by
     * reflection; it is public and not final, so any class can overwrite it.
     */
    public static Application application;
    /**
     * Attribute ids for the flexbox container; when this array is passed to
     * obtainStyledAttributes, each id's position is the index used to read it back, so reordering
     * it shifts every such index.
     */
    public static final int[] flexboxLayoutAttrs = {R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable,
            R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap,
            R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal,
            R.attr.showDividerVertical};
    /**
     * Attribute ids read from a flex item's layout params; the same positional rule applies, e.g.
     * layout_flexGrow is read at index 2.
     */
    public static final int[] flexItemAttrs = {R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow,
            R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight,
            R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore};
    /**
     * Separate but interchangeable instances, since no method reads instance state.
     */
    public static final AppUtils sharedInstance = new AppUtils();
    public static final AppUtils sharedInstanceAlt = new AppUtils();
    public static final ClockSource clockSource = new ClockSource();
    public static final FreshObjectFactory idGenerator = new FreshObjectFactory();
    /**
     * Attribute ids for the number picker, in the positional order its readers index into;
     * inserting an id moves every later index by one.
     */
    public static final int[] numberPickerAttrs = {R.attr.np_accessibilityDescriptionEnabled, R.attr.np_divider, R.attr.np_dividerColor,
            R.attr.np_dividerDistance, R.attr.np_dividerLength, R.attr.np_dividerThickness, R.attr.np_dividerType,
            R.attr.np_fadingEdgeEnabled, R.attr.np_fadingEdgeStrength, R.attr.np_formatter, R.attr.np_height,
            R.attr.np_hideWheelUntilFocused, R.attr.np_itemSpacing, R.attr.np_lineSpacingMultiplier, R.attr.np_max,
            R.attr.np_maxFlingVelocityCoefficient, R.attr.np_min, R.attr.np_order, R.attr.np_orientation,
            R.attr.np_scrollerEnabled, R.attr.np_selectedTextAlign, R.attr.np_selectedTextColor,
            R.attr.np_selectedTextSize, R.attr.np_selectedTextStrikeThru, R.attr.np_selectedTextUnderline,
            R.attr.np_selectedTypeface, R.attr.np_textAlign, R.attr.np_textColor, R.attr.np_textSize,
            R.attr.np_textStrikeThru, R.attr.np_textUnderline, R.attr.np_typeface, R.attr.np_value,
            R.attr.np_wheelItemCount, R.attr.np_width, R.attr.np_wrapSelectorWheel};
    public static final AppUtils helperInstanceI = new AppUtils();
    public static final AppUtils helperInstanceJ = new AppUtils();
    public static final AppUtils helperInstanceK = new AppUtils();

    /**
     * Accepts 2 through 36 and returns the radix unchanged; 37 fails because the test is radix <
     * 37, and the message ends with the range printed as 2..36.
     */
    public static final int checkRadix(int radix) {
        if (!(2 <= radix && radix < 37)) {
            StringBuilder b2 = StringBuilderHelpers.start("radix ", radix, " was not in valid range ");
            b2.append(new IntRange(2, 36));
            throw new IllegalArgumentException(b2.toString());
        }
        return radix;
    }

    /**
     * Combines both checks because they differ: Character.isWhitespace rejects the non-breaking
     * space U+00A0, while isSpaceChar accepts it, so U+00A0 returns true here.
     */
    public static final boolean isWhitespaceOrSpace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /**
     * Equal chars match at once, and unequal chars never match unless ignoreCase is set; then it
     * compares upper-case forms, and failing that the lower case of those upper-case forms, which
     * also pairs letters whose upper-case forms differ but fold to one lower case.
     */
    public static final boolean regionMatchesChar(char first, char second, boolean ignoreCase) {
        return first == second ? true : !ignoreCase ? false : Character.toUpperCase(first) == Character.toUpperCase(second) || Character.toLowerCase(Character.toUpperCase(first)) == Character.toLowerCase(Character.toUpperCase(second));

    }

    /**
     * Returns the cached application when set; otherwise it calls
     * ActivityThread.currentApplication by reflection, and a result that is not an Application
     * gives null with nothing cached. On the first successful lookup it caches the result and
     * passes it to each function in AppInitQueue.pendingInits; later calls return the cached value
     * without rerunning them, and inits are not run when the field was set elsewhere.
     */
    public static final Application currentApplication() {
        try {
            Application current = application;
            if (current == null) {
                Object result = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication").invoke(null);
                Context context;
                if (result instanceof Context) {
                    context = (Context) result;
                } else {
                    context = null;
                }
                if (context instanceof Application) {
                    current = (Application) context;
                    application = current;
                    if (current != null) {
                        Object obj = AppInitQueue.INSTANCE;
                        // Runs on the calling thread; an exception from one initializer skips the
                        // rest and reaches the catch below.
                        for (Function1<Application, Unit> function : AppInitQueue.pendingInits) {
                            function.invoke(current);
                        }
                    }
                } else {
                    current = null;
                }
            }
            return current;
        } catch (Throwable th) {
            // rethrow itself throws th, so the caller gets the original throwable of its own type,
            // checked or not; the throw keyword here only lets the method end without a return.
            throw rethrow(th);
        }
    }


    /**
     * Every log method forwards to the matching android.util.Log level under one fixed tag; the
     * parameter named tag is passed as the message text, not as the tag.
     */
    @Override
    public void logVerboseWithThrowable(CharSequence tag, Throwable t) {
        Log.v("LogRocket", tag.toString(), t);
    }

    @Override
    public void logInfo(CharSequence tag) {
        Log.i("LogRocket", tag.toString());
    }

    /**
     * Each call returns a new empty TreeSet with natural ordering, so added elements must be
     * Comparable to one another or the add throws ClassCastException.
     */
    @Override
    public Object construct() {
        return new TreeSet<>();
    }

    /**
     * Throws IllegalArgumentException with no message when expression is false, and does nothing
     * otherwise.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void logErrorWithThrowable(CharSequence tag, Throwable t) {
        Log.e("LogRocket", tag.toString(), t);
    }

    @Override
    public void logError(CharSequence tag) {
        Log.e("LogRocket", tag.toString());
    }

    /**
     * Identity mapping: the value comes back unchanged.
     */
    @Override
    public int passThrough(int value) {
        return value;
    }

    @Override
    public void logVerbose(CharSequence tag) {
        Log.v("LogRocket", tag.toString());
    }

    /**
     * Copies len bytes starting at byteOffset into a new array of exactly len; for example, offset
     * 2 and len 3 on a 5-byte array return its last three bytes. A negative len throws
     * NegativeArraySizeException, and a range past the end of bytes makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    @Override
    public byte[] copyBytes(byte[] bytes, int byteOffset, int len) {

        byte[] bytes1 = new byte[len];
        System.arraycopy(bytes, byteOffset, bytes1, 0, len);

        return bytes1;
    }


    @Override
    public void logWarning(CharSequence tag) {
        Log.w("LogRocket", tag.toString());
    }

    @Override
    public void logDebug(CharSequence tag) {
        Log.d("LogRocket", tag.toString());
    }

    @Override
    public void logWarningWithThrowable(CharSequence tag, Throwable t) {
        Log.w("LogRocket", tag.toString(), t);
    }

    @Override
    public void logDebugWithThrowable(CharSequence tag, Throwable t) {
        Log.d("LogRocket", tag.toString(), t);
    }


    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public Task then(Task obj) {
        // The task result is cast to a Task, and whatever it holds, a completed result with
        // null is returned.
        Task result = (Task) obj;

        return Tasks.forResult(null);
    }

    public AppUtils() {
    }

    /**
     * The config is not stored, so this builds the same object as the no-argument constructor.
     */
    public AppUtils(MapperConfig config) {
    }

    /**
     * Requires a PluginGeneratedSerialDescriptor; any other descriptor fails the cast with
     * ClassCastException. getElementIndex returns -3, the value kotlinx.serialization uses for an
     * unknown name, and that case becomes a SerializationException naming both the descriptor and
     * the name.
     */
    public static final int getElementIndexOrThrow(SerialDescriptor descriptor, String name) {
        Intrinsics.checkNotNullParameter(descriptor, "$this$getElementIndexOrThrow");
        Intrinsics.checkNotNullParameter(name, "name");
        PluginGeneratedSerialDescriptor generated = (PluginGeneratedSerialDescriptor) descriptor;
        int index = generated.getElementIndex(name);
        if (index == -3) {
            throw new SerializationException(generated.getSerialName() + " does not contain element with name '" + name + "'");
        } else {
            return index;
        }
    }

    /**
     * Flattens a RentalFragment into a Rental, reading nested objects null-safely except the car,
     * which must be non-null. A missing nested object gives a null field, except the photo URL,
     * owner name and profile photo URL, which become empty strings, and the rating, which becomes
     * 0.
     */
    public static final Rental toRental(RentalFragment rentalFragment) {
        RentalFragment.Car car = rentalFragment.getCar();
        String rentalId = rentalFragment.getId();
        String carId = car.getId();
        RentalStatusEnum status = rentalFragment.getStatus();
        RentalStatus rentalStatus;
        // A null status maps to UNKNOWN here without reading the overview; otherwise the
        // overview's end date decides whether an ACTIVE rental is past due.
        if (status == null) {
            rentalStatus = RentalStatus.UNKNOWN;
        } else {
            RentalFragment.Overview overview = rentalFragment.getOverview();
            rentalStatus = toRentalStatus(status, overview == null ? null : overview.getEndDate());
        }
        // Builds the title as make, model and year joined by single spaces; make A, model B and
        // year 2018 give "A B 2018", and a null part appears as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(car.getMake());
        sb.append(' ');
        sb.append(car.getModel());
        sb.append(' ');
        sb.append((Object) car.getYear());
        String sb2 = sb.toString();
        // Keeps every non-null photo file URL in list order, then uses only the first one; a null
        // list or a list with no URL gives "".
        Iterable photos = car.getPhotos();
        String str;
        if (photos == null) {
            str = "";
        } else {
            ArrayList arrayList = new ArrayList();
            Iterator it = photos.iterator();
            while (it.hasNext()) {
                RentalFragment.File file = ((RentalFragment.Photo) it.next()).getFile();
                String url = file == null ? null : file.getUrl();
                if (url != null) {
                    arrayList.add(url);
                }
            }
            str = (String) CollectionsKt.firstOrNull(arrayList);
            if (str == null) {
                str = "";
            }
        }
        RentalFragment.Location location = car.getLocation();
        Double latitude = location == null ? null : location.getLat();
        RentalFragment.Location location2 = car.getLocation();
        Double longitude = location2 == null ? null : location2.getLng();
        Integer dailyPriceInCents = car.getDailyPriceInCents();
        Integer maxDailyMiles = car.getMaxDailyMiles();
        RentalFragment.Owner owner = car.getOwner();
        RentalFragment.User user;
        String ownerId;
        if (owner != null && (user = owner.getUser()) != null) {
            ownerId = user.getId();
        } else {
            ownerId = null;
        }
        RentalFragment.Owner owner2 = car.getOwner();
        RentalFragment.User user2;
        String fullName;
        if (owner2 != null && (user2 = owner2.getUser()) != null) {
            // Joins first and last name with one space; string concatenation writes a null part as
            // the text null, so only a missing owner or user gives the empty name.
            fullName = user2.getFirstName() + " " + user2.getLastName();
        } else {
            fullName = null;
        }
        String ownerName = fullName == null ? "" : fullName;
        RentalFragment.Owner owner3 = car.getOwner();
        RentalFragment.User user3;
        RentalFragment.ProfilePhoto profilePhoto;
        String profilePhotoUrl;
        if (owner3 != null && (user3 = owner3.getUser()) != null && (profilePhoto = user3.getProfilePhoto()) != null) {
            profilePhotoUrl = profilePhoto.getUrl();
        } else {
            profilePhotoUrl = null;
        }
        if (profilePhotoUrl == null) {
            profilePhotoUrl = "";
        }
        RentalFragment.Owner owner4 = car.getOwner();
        RentalFragment.User user4;
        String phone;
        if (owner4 != null && (user4 = owner4.getUser()) != null) {
            phone = user4.getPhone();
        } else {
            phone = null;
        }
        RentalFragment.Overview overview2 = rentalFragment.getOverview();
        Date startDate2 = overview2 == null ? null : overview2.getStartDate();
        RentalFragment.Overview overview3 = rentalFragment.getOverview();
        Date endDate2 = overview3 == null ? null : overview3.getEndDate();
        Date createdAt = rentalFragment.getCreatedAt();
        Date droppedOffAt = rentalFragment.getDroppedOffAt();
        Date requestedPickupAt = rentalFragment.getRequestedPickupAt();
        RentalFragment.CurrentRentalPeriod currentRentalPeriod = rentalFragment.getCurrentRentalPeriod();
        Date startDate3 = currentRentalPeriod == null ? null : currentRentalPeriod.getStartDate();
        RentalFragment.CurrentRentalPeriod currentRentalPeriod2 = rentalFragment.getCurrentRentalPeriod();
        Date endDate3 = currentRentalPeriod2 == null ? null : currentRentalPeriod2.getEndDate();
        RentalFragment.Overview overview4 = rentalFragment.getOverview();
        Integer totalCostInCents = overview4 == null ? null : overview4.getTotalCostInCents();
        Boolean disallowExtensions = rentalFragment.getDisallowExtensions();
        // Inverts the flag, so the Rental gets true when extensions are allowed; null stays null.
        Boolean valueOf = disallowExtensions == null ? null : Boolean.valueOf(!disallowExtensions.booleanValue());
        RentalFragment.Overview overview5 = rentalFragment.getOverview();
        Integer rentalDays = overview5 == null ? null : overview5.getRentalDays();
        RentalFragment.Claim claim = rentalFragment.getClaim();
        ClaimStatus claimStatus;
        String rawValue;
        if (claim != null && (claimStatus = claim.getStatus()) != null) {
            rawValue = claimStatus.getRawValue();
        } else {
            rawValue = null;
        }
        // Compares without regard to case; a null rawValue gives false, because StringsKt.equals
        // is true for a null receiver only when the other side is null too.
        boolean isReported = StringsKt.equals(rawValue, "reported", true);
        String year = car.getYear();
        RentalFragment.CarRating carRating = rentalFragment.getCarRating();
        int rating = carRating == null ? 0 : carRating.getRating();
        // Arguments are positional and must follow the Rental constructor's parameter order;
        // swapping the two date pairs, for example, would still compile.
        return new Rental(rentalId, rentalStatus, carId, sb2, str, latitude, longitude, dailyPriceInCents, maxDailyMiles,
                ownerName, profilePhotoUrl, ownerId, phone, startDate2, endDate2, createdAt, droppedOffAt,
                requestedPickupAt, totalCostInCents, valueOf, startDate3, endDate3, rentalDays,
                Boolean.valueOf(isReported), year, rating);
    }

    /**
     * A null status gives UNKNOWN; an ACTIVE status whose date is already past gives QUASILATE,
     * e.g. ACTIVE with an end date one hour ago. A null date never gives QUASILATE.
     */
    public static final RentalStatus toRentalStatus(RentalStatusEnum status, Date date) {
        if (status == null) {
            return RentalStatus.UNKNOWN;
        }
        if (!(status == RentalStatusEnum.ACTIVE && date != null && date.getTime() < System.currentTimeMillis())) {
            RentalStatus.Companion companion = RentalStatus.Companion;
            String rawValue = status.getRawValue();
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            // Scans RentalStatus values in declaration order and returns the first whose raw value
            // equals the enum's raw value exactly, case included; no match falls back to UNKNOWN.
            for (RentalStatus rentalStatus : RentalStatus.values()) {
                if (Intrinsics.areEqual(rentalStatus.getRawValue(), rawValue)) {
                    return rentalStatus;
                }
            }
            return RentalStatus.UNKNOWN;
        }
        return RentalStatus.QUASILATE;
    }


    /**
     * obj must be a Releasable, or the cast throws ClassCastException; release runs on the calling
     * thread.
     */
    @Override
    public void dispatch(Object obj) {
        ((Releasable) obj).release();
    }

    /**
     * Logs levels 0, 1 and 2 under the tag "a" and ignores null and any other value. Only level 0
     * also queues a LogLevelAction on a worker thread, built on a new LogRepository over a new
     * LogDataSource each time it fires.
     */
    @Override
    public void onChanged(Object t) {
        Integer level = (Integer) t;
        if (level != null) {
            int intValue = level;
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue == 2) {
                        Log.d("a", "logging level: " + level);
                    }
                } else {
                    Log.d("a", "logging level: " + level);
                }
            } else {
                Log.d("a", "logging level: " + level);
                ActionsOrchestrator.obtainOrchestrator().addWorkerThreadAction(new LogLevelAction(new LogRepository(new LogDataSource())))
                        .orchestrate();
            }
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // The container must hold an s3_2, which is wrapped in a new t3_2.
        return new t3_2(container.get(s3_2.class));
    }

    /**
     * Each call fetches Sdk.source.get() again and returns its value, so nothing is cached here
     * and the result can change between calls.
     */
    @Override
    public Object provide() {
        Flag<Long> flag = Flags.baseFlag;
        return Sdk.source.get().value();
    }
}
