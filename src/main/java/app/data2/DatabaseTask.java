/*
 * Runs one of several small tasks, chosen by an integer kind and an untyped delegate that the
 * constructor sets. handleError and onSuccess switch on kind: kind 3 treats the delegate as a
 * DatabaseAction on the offline signal database, and any other kind goes to the banner-ad or
 * renderer path. The remaining methods ignore kind and cast the delegate directly. These are
 * writeString (String), configure (ParentComponent), parseDate (SimpleDateFormat) and produce
 * (DeviceUtils). Callers must pair each method with the constructor that stores the matching
 * delegate type.
 */
package app.data2;

import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import ads2.AdSlotRenderer;
import ads.AppInfo;
import ads.BuilderConfigurer;
import ads.DatabaseAction;
import ads.DelayedBannerAd;
import ads2.Event;
import ads2.FailureListener;
import ads2.ParentComponent;
import ads.ProtoMessage;
import ads.RemoteCall;
import ads2.RemoteInstanceIdService;
import ads.RequestContext;
import ads.RequestEnvelope;

import kotlin.jvm.internal.Intrinsics;
import delegates.TaskDelegate;
import app.net.util.HashCombiner;
import app.util2.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatabaseTask implements SendingStatus.Producer, RemoteCall, BuilderConfigurer, FailureListener {
    /**
     * Only 3 has its own branch in handleError and onSuccess; every other value takes the default
     * branch.
     */
    public final int kind;
    
    public Object delegate;


    public DatabaseTask() {
        // The delegate stays null here.
        this.kind = 6;
    }
    
    @Override
    public final void writeString(RemoteInstanceIdService service) throws RemoteException {
        service.putString((String)this.delegate);
    }

    @Override
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 3: {
                // String.valueOf turns a null message into "null", so only an empty message logs
                // the bare prefix.
                String valueOf = String.valueOf(th.getMessage());
                AppUtils.logErrorMessage(valueOf.length() != 0 ? "Failed to get offline signal database: ".concat(valueOf) : new String("Failed to get offline signal database: "));
                return;
            }
            default: {
                // Maps the throwable to an Event through the ad's error mapper, notifies the ad's
                // listener, then logs with the event's code.
                Event event = ((DelayedBannerAd) this.delegate).component.getErrorMapper().toEvent(th);

                ((DelayedBannerAd) this.delegate).listener.onAdFailed(event);
                HashCombiner.logFailure(event.code, th, "DelayedBannerAd.onFailure");
                return;
            }
        }
    }

    @Override
    public final void configure(RequestEnvelope.Builder builder) {
        ParentComponent component = (ParentComponent) this.delegate;
        RequestContext.Builder contextBuilder = builder.getContext().toBuilder();
        ProtoMessage.Builder appBuilder = (AppInfo.Builder) builder.getContext().getApp().toBuilder();
        String str = component.parent.info.id;
        // A builder already marked built is passed through copyOnWrite and unflagged before its
        // instance is mutated. The context builder below gets the same treatment.
        if (((ProtoMessage.Builder) appBuilder).built) {
            ((ProtoMessage.Builder) appBuilder).copyOnWrite();
            ((ProtoMessage.Builder) appBuilder).built = false;
        }
        AppInfo.setId((AppInfo) ((ProtoMessage.Builder) appBuilder).instance, str);
        if (((RequestContext.Builder) contextBuilder).built) {
            ((RequestContext.Builder) contextBuilder).copyOnWrite();
            ((RequestContext.Builder) contextBuilder).built = false;
        }

        RequestContext.setApp(contextBuilder.instance, (AppInfo) ((ProtoMessage) appBuilder.build()));

        // contextBuilder came from toBuilder, so the new app id reaches the envelope only through
        // this call.
        builder.setContext(contextBuilder);
    }

    // Shifts the parsed time by the device's current time zone offset.
    public final Date parseDate(String str) {
        Intrinsics.checkNotNullParameter(str, "date");
        try {
            Date parse = ((SimpleDateFormat) this.delegate).parse(str);
            Intrinsics.checkNotNullExpressionValue(parse, "formatter.parse(date)");
            // getOffset includes daylight saving at the parsed instant. For example, a zone at
            // UTC+2 adds 7,200,000 ms to the parsed time.
            return new Date(parse.getTime() + Calendar.getInstance().getTimeZone().getOffset(parse.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparsable input yields the current time instead of an exception.
            return new Date();
        }
    }
    
    @Override
    public final Object produce() {
        return ((DeviceUtils) this.delegate).getWritableDatabase();
    }

    @Override
    public final void onSuccess(Object object) {
        SQLiteDatabase sQLiteDatabase;
        switch (this.kind) {
            case 3:
                sQLiteDatabase = (SQLiteDatabase) object;
                try {
                    DatabaseAction action = (DatabaseAction) this.delegate;
                    // Errors from the action are logged and not rethrown, so a failing action
                    // never reaches the caller.
                    action.apply(sQLiteDatabase);
                    return;
                } catch (Exception e) {
                    String valueOf = String.valueOf(e.getMessage());
                    AppUtils.logErrorMessage(valueOf.length() != 0 ? "Error executing function on offline signal database: ".concat(valueOf) : new String("Error executing function on offline signal database: "));
                    return;
                }
            default:
                ((AdSlotRenderer) object).render();
        }
    }
    
    public DatabaseTask(Object obj, int kind) {
        this.kind = kind;
        this.delegate = obj;
    }
    
    public DatabaseTask(TaskDelegate delegate) {
        this.kind = 5;
        // A null delegate is rejected at construction.
        Intrinsics.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    public DatabaseTask(DatabaseAction action) {
        this.kind = 3;
        this.delegate = action;
    }

    public DatabaseTask(int kind) {
        this.kind = kind;
        // Any kind except 8 gets an ISO-style formatter, which is the delegate parseDate relies
        // on.
        if (kind != 8) {
            this.delegate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        } else {
            this.delegate = com.facebook.appevents.internal.f_2.c();
        }
    }
}
