/*
 * Groups several unrelated jobs around one untyped payload, which each method casts to a different
 * type. matchesHost reads it as a list of host patterns, and f returns it as an ow_2. apply reads
 * it as a gc0_2 and works on a database. It reads the stored signal protos and builds a zp1
 * message from them plus statistics, then sends that message and an fq1 message through the
 * payload's a. Last, it empties the content table and resets two counters. A caller must pass a
 * payload of the type the called method expects, or the cast throws ClassCastException.
 */
package app.offline;

import app.util2.n_2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.google.android.gms.internal.ads.zzeks;

import app.signals.p_2;

import ads2.ap1;
import ads2.ei_2;
import ads2.f80_2;
import ads2.fq1;
import ads2.gc0_2;
import ads2.hc0_2;
import ads2.ic0_2;
import ads2.iq0;
import ads2.li_2;
import ads2.lq0;
import ads2.m8_2;
import ads2.ow_2;
import ads2.p91;
import ads2.q7_2;
import ads2.tq1;
import ads2.tt0;
import ads2.zp1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import od0.EmptyList;
import kotlin.collections.CollectionsKt;

import okhttp3.HttpUrl;

import app.text.regex.l_2;

public final class OfflineSignalWorker implements li_2, tt0, lq0 {
    /**
     * Its runtime type must match the cast in whichever method is called.
     */
    public Object payload;

    public OfflineSignalWorker(Object payload) {
        this.payload = payload;
    }

    // "*" matches every host; otherwise the host must equal a pattern or be a subdomain of it.
    public final boolean matchesHost(HttpUrl httpUrl) {
        boolean matched;
        String host = httpUrl.host();
        List<String> patterns = (List<String>)this.payload;
        boolean noPatterns = patterns instanceof Collection && patterns.isEmpty();
        matched = false;
        // An empty pattern list matches nothing, so no host is accepted.
        if (noPatterns) {
            return false;
        }
        // The loop stops at the first pattern that matches. For example, the pattern "example.com"
        // accepts the host "example.com" through the equality check.
        for (String pattern : patterns) {
            if (Intrinsics.areEqual(pattern, "*") || Intrinsics.areEqual(host, pattern) || l_2.Z(host, '.' + pattern)) {
                matched = true;
            } else {
                matched = false;
            }
            if (!matched) continue;
            matched = true;
            break;
        }
        return matched;
    }

    @Override
    public final Object apply(Object database) {
        gc0_2 offlineSignals = (gc0_2)this.payload;
        SQLiteDatabase db = (SQLiteDatabase)database;
        Objects.requireNonNull(offlineSignals);
        ArrayList signals = new ArrayList<>();
        // This reads every stored row, but only its serialized proto column.
        Cursor query = db.query("offline_signal_contents",new String[]{"serialized_proto_data"},null,null,null,null,null);
        while (query.moveToNext()) {
            byte[] data = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                // A row that fails to parse is logged and skipped, and the other rows are still
                // collected.
                signals.add(zp1.a_2.I(data));
            } catch (zzeks e) {
                n_2.j0("Unable to deserialize proto from offline signals database:");
                n_2.j0(e.getMessage());
            }
        }
        query.close();
        // Each setter first copies the builder's message when it is still shared (flag c).
        p91.a_2 signalsBuilder = zp1.C();
        String packageName = offlineSignals.b.getPackageName();
        if (signalsBuilder.c) {
            signalsBuilder.m();
            signalsBuilder.c = false;
        }
        zp1.y((zp1)signalsBuilder.b, packageName);
        String model = Build.MODEL;
        if (signalsBuilder.c) {
            signalsBuilder.m();
            signalsBuilder.c = false;
        }
        zp1.z((zp1)signalsBuilder.b);
        int statistic0 = hc0_2.a(db, 0);
        if (signalsBuilder.c) {
            signalsBuilder.m();
            signalsBuilder.c = false;
        }
        zp1.v((zp1)signalsBuilder.b, statistic0);
        if (signalsBuilder.c) {
            signalsBuilder.m();
            signalsBuilder.c = false;
        }
        zp1.x((zp1)signalsBuilder.b, signals);
        int statistic1 = hc0_2.a(db, 1);
        if (signalsBuilder.c) {
            signalsBuilder.m();
            signalsBuilder.c = false;
        }
        zp1.A((zp1)signalsBuilder.b, statistic1);
        long timestamp = p_2.B.j.a();
        if (signalsBuilder.c) {
            signalsBuilder.m();
            signalsBuilder.c = false;
        }
        zp1.w((zp1)signalsBuilder.b, timestamp);
        // Only the first row of the statistic cursor is read. An empty cursor leaves the value at
        // 0.
        long statisticValue = 0L;
        Cursor cursor = hc0_2.b(db, 2);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            statisticValue += cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        if (signalsBuilder.c) {
            signalsBuilder.m();
            signalsBuilder.c = false;
        }
        zp1.B((zp1)signalsBuilder.b, statisticValue);
        zp1 signalsProto = (zp1)signalsBuilder.i();
        long latestSuccess = 0L;
        // This finds the largest v() among signals whose J() is ENUM_TRUE. For example, signals
        // with values 5 (true), 9 (not true) and 7 (true) give 7.
        for (Object item : signals) {
            if (((zp1.a_2)item).J() != tq1.ENUM_TRUE || ((zp1.a_2)item).v() <= latestSuccess) continue;
            latestSuccess = ((zp1.a_2)item).v();
        }
        // With no such signal the value stays 0 and the stored last-success time is left
        // unchanged.
        if (latestSuccess != 0L) {
            ContentValues lastSuccessValues = new ContentValues();
            lastSuccessValues.put("value", Long.valueOf(latestSuccess));
            db.update("offline_signal_statistics", lastSuccessValues, "statistic_name = 'last_successful_request_time'", null);
        }
        // The signals message is handed on before any stored data is cleared.
        offlineSignals.a.b(new f80_2(signalsProto, 1));
        p91.a_2 infoBuilder = fq1.y();
        int primaryValue = offlineSignals.c.b;
        if (infoBuilder.c) {
            infoBuilder.m();
            infoBuilder.c = false;
        }
        fq1.v((fq1)infoBuilder.b, primaryValue);
        int secondaryValue = offlineSignals.c.c_5;
        if (infoBuilder.c) {
            infoBuilder.m();
            infoBuilder.c = false;
        }
        fq1.w((fq1)infoBuilder.b, secondaryValue);
        boolean enabled = offlineSignals.c.d;
        // Mode is 0 when c.d is true and 2 otherwise.
        int mode = 2;
        if (enabled) {
            mode = 0;
        }
        if (infoBuilder.c) {
            infoBuilder.m();
            infoBuilder.c = false;
        }
        fq1.x((fq1)infoBuilder.b, mode);
        fq1 infoProto = (fq1)infoBuilder.i();
        offlineSignals.a.b(new ic0_2(infoProto));
        offlineSignals.a.a(ap1.OFFLINE_UPLOAD);
        // Every content row is deleted, including rows that failed to deserialize above, and both
        // request counters are reset to 0.
        db.delete("offline_signal_contents",null,null);
        ContentValues failedValues = new ContentValues();
        failedValues.put("value", Integer.valueOf(0));
        db.update("offline_signal_statistics",failedValues,"statistic_name = ?",new String[]{"failed_requests"});
        ContentValues totalValues = new ContentValues();
        totalValues.put("value", Integer.valueOf(0));
        db.update("offline_signal_statistics",totalValues,"statistic_name = ?",new String[]{"total_requests"});
        // The result carries no value, and callers get null.
        return null;
    }

    @Override
    public final void b(Object adFormat) {
        // The work runs on the ei_2.e executor, so this method returns without waiting for it.
        ei_2.e.execute(new m8_2(this, (q7_2)adFormat));
    }

    /**
     * The payload becomes an empty ArrayList with capacity 0, so matchesHost then returns false
     * for every URL.
     */
    public OfflineSignalWorker() {
        EmptyList empty = EmptyList.INSTANCE;
        this.payload = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable)empty, 10));
    }

    @Override
    public final ow_2 f(iq0 context) {
        // The context argument is ignored, and the stored payload is returned as is.
        return (ow_2)this.payload;
    }
}
