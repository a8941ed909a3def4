/*
 * Wraps many unrelated jobs in one Callable whose kind field picks the branch in call(), and each
 * branch casts source and payload to its own types. The general constructors take kind from the
 * caller, in two argument orders, while the measurement constructors fix kind at 10, 11 or 12 and
 * require a non-null service or binder. Several branches block the calling thread on futures, some
 * with a timeout read from configuration, so call() must run off any thread that cannot wait.
 * Branches that finish without a value return null, and finalize() releases the pooled query held
 * by kind 0.
 */
package analytics;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.cd0;
import com.google.android.gms.internal.ads.d9_2;
import com.google.android.gms.internal.ads.de0;
import com.google.android.gms.internal.ads.ed0;
import com.google.android.gms.internal.ads.eh_2;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.in0;
import com.google.android.gms.internal.ads.iu;
import com.google.android.gms.internal.ads.ix0;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.jv;
import com.google.android.gms.internal.ads.k61;
import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.ls_2;
import com.google.android.gms.internal.ads.ms_2;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.pa_2;
import com.google.android.gms.internal.ads.ps_2;
import com.google.android.gms.internal.ads.rn0;
import com.google.android.gms.internal.ads.t51;
import com.google.android.gms.internal.ads.xd0;
import com.google.android.gms.internal.ads.ya_2;
import com.google.android.gms.internal.ads.yd0;
import com.google.android.gms.internal.ads.yi0;
import com.google.android.gms.internal.ads.zb0;
import com.google.android.gms.internal.ads.zc0;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzhcd;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.MeasurementService;
import measurement.MeasurementServiceBinder;

import app.task.PooledQuery;

import validation.Checks;

public final class TaskCallable implements Callable {
    /**
     * Values 0 to 11 have their own case; any other value, including the 12 set by the
     * MeasurementService constructor, runs the default branch.
     */
    public final int kind;
    public final Object source;
    public final Object payload;

    /**
     * Argument order is source, kind, payload.
     */
    public TaskCallable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.payload = obj2;
    }

    @Override
    public final Object call() throws Exception {
        Future clientFuture;
        switch (this.kind) {
            case 0:
                // Kind 0 reads the first column of the first row as a boolean: nonzero gives TRUE,
                // and an empty result gives FALSE; the finally block closes the cursor even if
                // reading throws.
                Cursor cursor = androidx.appcompat.app.a_2.B(((QueryDao) this.source).database, (PooledQuery) this.payload);
                try {
                    return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursor.close();
                }
            case 1:
                ya_2 owner = (ya_2) this.payload;
                // Waits for owner.k to complete before reading owner.j_3; an exception from that
                // future propagates out of call().
                Future future = owner.k;
                if (future != null) {
                    future.get();
                }
                t51 content = owner.j_3;
                if (content != null) {
                    try {
                        // never taken; lets the checked exception be caught below
                        if (((zzhcd) null) != null) {
                            throw (zzhcd) null;
                        }
                        d9_2 receiver = (d9_2) this.source;
                        // The receiver is locked while content is passed to it; the zzhcd and
                        // NullPointerException cases are swallowed, and both paths end with null.
                        synchronized (receiver) {
                            ((d9_2) this.source).a(content.d(), k61.b);
                        }
                        break;
                    } catch (zzhcd | NullPointerException unused) {
                    }
                }
                break;
            case 2:
                ps_2 cache = (ps_2) this.source;
                WeakHashMap weakHashMap = cache.a;
                Context context = (Context) this.payload;
                os cached = (os) weakHashMap.get(context);
                // cached.a plus the flag value is treated as an expiry time in milliseconds: with
                // cached.a = 1000 and a flag of 500, a call at 1600 builds a fresh snapshot, while
                // one at 1400 builds from cached.b.
                ms_2 snapshot = (cached == null || ((Long) eh_2.a.o()).longValue() + cached.a < System.currentTimeMillis()) ? new ls_2(context).a() : new ls_2(context, cached.b).a();
                // The entry is replaced every time, even when the snapshot was built from the
                // cached data.
                cache.a.put(context, new os(snapshot));
                return snapshot;
            case 3:
                return (String) ((iu) this.payload).i((Context) this.source, "getAppInstanceId");
            case 4:
                zb0 controller = (zb0) this.payload;
                controller.e.zzc(Boolean.TRUE);
                rn0 target = (rn0) this.source;
                target.zzh(true);
                controller.p.b(target.zzn());
                break;
            case 5:
                fu holder = (fu) this.payload;
                zzbxu adRequest = (zzbxu) this.source;
                cd0 client = (cd0) holder.d;
                // Under client.c, only the first caller sets client.d, stores the request and
                // starts the connection; later callers reuse the same client.b future.
                synchronized (client.c) {
                    if (client.d) {
                        clientFuture = client.b;
                    } else {
                        client.d = true;
                        client.f = adRequest;
                        client.g.checkAvailabilityAndConnect();
                        client.b.addListener(new j90(2, client), jv.f);
                        ed0.b(client.i, client.b, client.j);
                        clientFuture = client.b;
                    }
                }
                // Waits at most the kg.T4 setting in seconds; a timeout or failure is thrown from
                // call().
                return (ld0) clientFuture.get(((Integer) zzba.zzc().a(kg.T4)).intValue(), TimeUnit.SECONDS);
            case 6:
                return ((pa_2) this.payload).b.zzg((Context) this.source);
            case 7:
                return (ld0) ((zc0) this.payload).d.c((zzbxu) this.source).get(((Integer) zzba.zzc().a(kg.T4)).intValue(), TimeUnit.SECONDS);
            case 8:
                // Blocks on in0.d before building the result from the two fields of the source's
                // xd0.
                return new yd0((de0) ((in0) this.payload).d.get(), ((xd0) ((ix0) this.source).b).b, ((xd0) ((ix0) this.source).b).a);
            case 9:
                JSONArray array = new JSONArray();
                Iterator it = ((ArrayList) this.payload).iterator();
                while (it.hasNext()) {
                    results.ResultFuture resultFuture = (results.ResultFuture) it.next();
                    // Each future's get() blocks until it completes, and results that are null are
                    // skipped.
                    if (((JSONObject) resultFuture.get()) != null) {
                        array.put(resultFuture.get());
                    }
                }
                // An empty array yields null instead of a yi0.
                return array.length() == 0 ? null : new yi0(array.toString(), 3, (Bundle) this.source);
            case 10:
                MeasurementServiceBinder binder = (MeasurementServiceBinder) this.source;
                // The service must be initialized before its store is read.
                binder.service.ensureInitialized();
                measurement.MeasurementStore store = binder.service.store;
                MeasurementService.requireInitialized(store);
                return store.loadForApp((String) this.payload);
            case 11:
                MeasurementServiceBinder serviceBinder = (MeasurementServiceBinder) this.source;
                serviceBinder.service.ensureInitialized();
                return new zzao(serviceBinder.service.loadAppBundle(((zzr) this.payload).zza));
            default:
                zzr appRequest = (zzr) this.payload;
                String appId = appRequest.zza;
                // An empty app id is rejected before any lookup.
                Checks.checkNotEmpty(appId);
                MeasurementService service = (MeasurementService) this.source;
                ConsentSettings consent = service.getConsentSettings(appId);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                // Both the consent stored for the app and the consent parsed from the request's
                // zzs must grant analytics storage; if either does not, a debug line is logged and
                // null is returned.
                if (consent.isGranted(analyticsStorage) && ConsentSettings.parse(100, appRequest.zzs).isGranted(analyticsStorage)) {
                    return service.loadAppInfo(appRequest).getAppInstanceId();
                }
                service.logger().debug.log("Analytics storage consent denied. Returning null app instance id");
                return null;
        }
        // Reached by kinds 1 and 4, which break out of the switch.
        return null;
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                ((PooledQuery) this.payload).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Takes payload first and source second, the reverse of the other general constructor.
     */
    public TaskCallable(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.payload = obj;
        this.source = obj2;
    }

    public TaskCallable(MeasurementServiceBinder binder, zzr appRequest) {
        this.kind = 11;
        this.payload = appRequest;
        // A null binder throws here, after payload has already been assigned.
        Objects.requireNonNull(binder);
        this.source = binder;
    }

    public TaskCallable(MeasurementServiceBinder binder, String str) {
        this.kind = 10;
        this.payload = str;
        Objects.requireNonNull(binder);
        this.source = binder;
    }

    public TaskCallable(MeasurementService service, zzr appRequest) {
        this.kind = 12;
        this.payload = appRequest;
        Objects.requireNonNull(service);
        this.source = service;
    }
}
