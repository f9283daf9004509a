/*
 * Runs one of many unrelated actions on its target, chosen by kind when run() is called, so the
 * target must be of the type that kind casts it to. Kinds 0 to 17 have their own branches, and any
 * other value falls to the default branch, which flushes sessions. Kind 15 reads the modification
 * log through collectInvalidatedIds, and the constructors only store kind and target.
 */
package app.tasks;

import Z1.B_2;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.borax12.materialdaterangepicker.time.RadialPickerLayout;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import k5.f_2;

import app.transaction.s0_2;

import s2.B1_2;
import s2.F_2;
import s2.G_2;
import s2.L0_2;
import s2.M1_2;
import s2.R0_2;
import s2.R1_2;
import s2.S1_2;
import s2.T0_2;
import s2.X;
import s2.b0_2;
import s2.c0_2;
import s2.e0_2;
import s2.f1_2;
import s2.g;
import s2.g0_2;
import s2.i0_2;
import s2.k1_2;
import s2.m0_2;
import s2.n1_2;
import s2.n_2;
import s2.o1_2;
import s2.q0_2;
import s2.q1_2;
import s2.t1_2;
import s2.v1_2;
import s2.w1;

import u0.j_2;

import v0.e_2;
import v0.i_2;

import w2.k_2;

import z1.l_2;

public final class DispatchTask implements Runnable {

    /**
     * Checked only in run(); a target of the wrong type for its kind fails there with a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * format is not stored, so this behaves like the two-argument constructor.
     */
    public DispatchTask(Object target, int kind, Object format) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always uses kind 5; the boolean is ignored.
     */
    public DispatchTask(c0_2 target, boolean isDanglingReference) {
        this.kind = 5;
        this.target = target;
    }

    /**
     * Gathers the first column of every log row whose invalidated flag is 1. Kind 15 calls it
     * while holding the read lock and, when roomDatabase.f is set, inside a transaction.
     */
    public HashSet collectInvalidatedIds() {
        HashSet invalidatedIds = new HashSet();
        Cursor cursor = ((e_2) this.target).c.g(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                invalidatedIds.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        // f.K() on the target is called only when at least one id was found.
        if (!invalidatedIds.isEmpty()) {
            ((e_2) this.target).f.K();
        }
        return invalidatedIds;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Set set;
        switch (this.kind) {
            case 0:
                ResponseBuilder requestBody = (ResponseBuilder) this.target;
                // getClass() throws a NullPointerException for a null target before execute() is
                // reached.
                requestBody.getClass();
                requestBody.execute();
                return;
            case 1:
                synchronized (this.target) {
                    f_2 sink = (f_2) this.target;
                    // The non-short-circuit | evaluates both flags; the task does nothing unless F
                    // is set and G is clear.
                    if (!sink.F | sink.G) {
                        return;
                    }
                    try {
                        // A failing L() only sets H; the code still goes on to the t() check
                        // below.
                        sink.L();
                    } catch (IOException e) {
                        ((f_2) this.target).H = true;
                    }
                    try {
                        if (((f_2) this.target).t()) {
                            ((f_2) this.target).J();
                            ((f_2) this.target).D = 0;
                        }
                    } catch (IOException e2) {
                        ((f_2) this.target).I = true;
                        ((f_2) this.target).B = okio.Okio.buffer(okio.Okio.blackhole());
                    }
                    return;
                }
            case 2:
                s0_2 listPopupWindow = (s0_2) this.target;
                listPopupWindow.D = null;
                listPopupWindow.drawableStateChanged();
                return;
            case 3:
                Toolbar toolbar = (Toolbar) this.target;
                toolbar.v();
                return;
            case 4:
                // Wraps the stored exception in an unchecked one and throws it on whichever thread
                // runs this task; a target that is not an Exception fails with ClassCastException
                // instead.
                throw new RuntimeException((Exception) this.target);
            case 5:
                ((c0_2) this.target).a.D();
                return;
            case 6:
                o1_2 client = ((n1_2) this.target).c;
                s2.s0_2 appMeasurementImpl = (s2.s0_2) client.s;
                Context context = appMeasurementImpl.s;
                // The component name is built from the context, so the service class is resolved
                // inside the app's own package.
                o1_2.C(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 7:
                o1_2 client2 = ((n1_2) ((R0_2) this.target).t).c;
                q0_2 scheduler = ((s2.s0_2) client2.s).B;
                s2.s0_2.k(scheduler);
                scheduler.t(new f1_2(client2, 2));
                return;
            case 8:
                t1_2 event = (t1_2) this.target;
                w1 lifecycle = (w1) event.u.u;
                lifecycle.j();
                s2.s0_2 appMeasurementImpl2 = (s2.s0_2) lifecycle.s;
                X logger = appMeasurementImpl2.A;
                s2.s0_2.k(logger);
                logger.E.b("Application going to the background");
                g0_2 prefs = appMeasurementImpl2.z;
                s2.s0_2.i(prefs);
                prefs.L.a(true);
                lifecycle.j();
                lifecycle.v = true;
                g config = appMeasurementImpl2.y;
                if (!config.x()) {
                    long timestamp = event.t;
                    v1_2 tracker = lifecycle.x;
                    tracker.a(false, false, timestamp);
                    tracker.c.a();
                }
                X logger2 = appMeasurementImpl2.A;
                s2.s0_2.k(logger2);
                logger2.D.c("Application backgrounded at: timestamp_millis", event.s);
                T0_2 properties = appMeasurementImpl2.H;
                s2.s0_2.j(properties);
                properties.j();
                properties.k();
                s2.s0_2 appMeasurementImpl3 = (s2.s0_2) properties.s;
                o1_2 client3 = appMeasurementImpl3.r();
                client3.j();
                client3.k();
                // App info is sent by default; only when client3.w() holds does sending depend on
                // utils.r0() reaching 242600.
                boolean sendAppInfo = true;
                if (client3.w()) {
                    R1_2 utils = ((s2.s0_2) client3.s).D;
                    s2.s0_2.i(utils);
                    sendAppInfo = utils.r0() >= 242600;
                }
                if (sendAppInfo) {
                    o1_2 client4 = appMeasurementImpl3.r();
                    client4.j();
                    client4.k();
                    S1_2 appInfo = client4.x(true);
                    client4.A(new k1_2(client4, appInfo, 2));
                }
                // With feature S0 on, a batch upload is scheduled; the minimum latency is 1000 ms
                // when utils2.a0 accepts the package, otherwise the configured value E for that
                // package.
                if (config.w(null, G_2.S0)) {
                    R1_2 utils2 = appMeasurementImpl2.D;
                    s2.s0_2.i(utils2);
                    Context context2 = appMeasurementImpl2.s;
                    Long latency = 1000L;
                    if (!utils2.a0(context2.getPackageName(), config.u)) {
                        latency = Long.valueOf(config.r(context2.getPackageName(), G_2.E));
                    }
                    s2.s0_2.k(logger2);
                    logger2.F.c("[sgtm] Scheduling batch upload with minimum latency in millis", latency);
                    s2.s0_2.h(appMeasurementImpl2.P);
                    appMeasurementImpl2.P.p(latency.longValue());
                    return;
                }
                return;
            case 9:
                M1_2 appMeasurement = (M1_2) this.target;
                appMeasurement.c().j();
                appMeasurement.C = new i0_2(appMeasurement);
                // Each of the n_2, q1_2, s2.c_2, b0_2 and B1_2 components gets l() before it is
                // assigned to appMeasurement.
                n_2 queryHandle = new n_2(appMeasurement);
                queryHandle.l();
                appMeasurement.u = queryHandle;
                g config2 = appMeasurement.d0();
                m0_2 metadata = appMeasurement.s;
                B_2.g(metadata);
                config2.v = metadata;
                q1_2 stateComponent = new q1_2(appMeasurement);
                stateComponent.l();
                appMeasurement.A = stateComponent;
                s2.c_2 storeComponent = new s2.c_2(appMeasurement);
                storeComponent.l();
                appMeasurement.x = storeComponent;
                b0_2 networkComponent = new b0_2(appMeasurement, 1);
                networkComponent.l();
                appMeasurement.z = networkComponent;
                B1_2 serviceComponent = new B1_2(appMeasurement);
                serviceComponent.l();
                appMeasurement.w = serviceComponent;
                appMeasurement.v = new c0_2(appMeasurement);
                if (appMeasurement.J != appMeasurement.K) {
                    X logger3 = appMeasurement.e();
                    Integer componentCount = appMeasurement.J;
                    Integer initializedCount = appMeasurement.K;
                    logger3.x.d(componentCount, initializedCount, "Not all upload components initialized");
                }
                // E is set only after every component has been assigned, so it marks the end of
                // this setup.
                appMeasurement.E.set(true);
                appMeasurement.e().F.b("UploadController is now fully initialized");
                appMeasurement.c().j();
                n_2 store = appMeasurement.u;
                M1_2.J(store);
                store.B();
                n_2 store2 = appMeasurement.u;
                M1_2.J(store2);
                store2.j();
                store2.k();
                if (store2.U()) {
                    F_2 retention = G_2.u0;
                    // A retention of 0 turns the cleanup off; otherwise rows whose timestamp
                    // differs from now by more than the retention, in either direction, are
                    // deleted. With retention 100, now 1000 and a row at 850, abs(150) > 100 so
                    // the row is removed.
                    if (((Long) retention.a(null)).longValue() != 0) {
                        SQLiteDatabase database = store2.f0();
                        s2.s0_2 appMeasurementImpl4 = (s2.s0_2) store2.s;
                        appMeasurementImpl4.F.getClass();
                        // Both arguments are bound as strings, and cast(? as integer) turns the
                        // retention back into a number for the comparison.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(retention.a(null))});
                        if (delete > 0) {
                            X logger4 = appMeasurementImpl4.A;
                            s2.s0_2.k(logger4);
                            logger4.F.c("Deleted stale trigger uris. rowsDeleted", Integer.valueOf(delete));
                        }
                    }
                }
                // The current time is written only while the stored value is 0, so later runs keep
                // the first time stored.
                if (appMeasurement.A.z.a() == 0) {
                    e0_2 timestampPref = appMeasurement.A.z;
                    appMeasurement.d().getClass();
                    timestampPref.b(System.currentTimeMillis());
                }
                // D() runs last, after the store cleanup and the timestamp are in place.
                appMeasurement.D();
                return;
            case 10:
                s2.s0_2 appMeasurementImpl5 = (s2.s0_2) this.target;
                R1_2 utils3 = appMeasurementImpl5.D;
                s2.s0_2.i(utils3);
                utils3.j();
                // Only when s0() returns 1 does an existing handle D get a() and a new L0_2 worker
                // start on a fresh thread; any other value only logs an error.
                if (utils3.s0() == 1) {
                    T0_2 properties2 = appMeasurementImpl5.H;
                    s2.s0_2.j(properties2);
                    properties2.j();
                    s2.o_2 handle = properties2.D;
                    if (handle != null) {
                        handle.a();
                    }
                    s2.s0_2.j(properties2);
                    L0_2 worker = new L0_2(properties2, 3);
                    new Thread(worker).start();
                    return;
                }
                X logger5 = appMeasurementImpl5.A;
                s2.s0_2.k(logger5);
                logger5.A.b("registerTrigger called but app not eligible");
                return;
            case 11:
                Q0.c_2 owner = (Q0.c_2) this.target;
                s2.s0_2 appMeasurementImpl6 = (s2.s0_2) owner.b;
                s2.s0_2.h(appMeasurementImpl6.P);
                // Schedules P with the delay read from G_2.D, unlike kind 8, which uses 1000 ms or
                // a per-package value.
                appMeasurementImpl6.P.p(((Long) G_2.D.a(null)).longValue());
                return;
            case 12:
                j_2 fadeTarget = (j_2) this.target;
                int state = fadeTarget.A;
                ValueAnimator valueAnimator = fadeTarget.z;
                // State 1 cancels the running animator first and state 2 starts straight from the
                // current value; any other state leaves the animation alone.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fadeTarget.A = 3;
                // Animates from the value currently shown down to 0 over 500 ms, so an interrupted
                // fade continues from where it was; A = 3 marks this fade-out.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 13:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.target;
                staggeredGridLayoutManager.C0();
                return;
            case 14:
                RadialPickerLayout radialPickerLayout = (RadialPickerLayout) this.target;
                radialPickerLayout.E.setAmOrPmPressed(radialPickerLayout.M);
                radialPickerLayout.E.invalidate();
                return;
            case 15:
                // The log is read under the read lock of c.h; the finally below releases it on
                // every path, including the early returns.
                Lock lock = ((e_2) this.target).c.h.readLock();
                set = null;
                try {
                    lock.lock();
                    // Each check here ends the task quietly: a() false, d not true, or an open
                    // transaction on the database. compareAndSet also clears d, so setting it once
                    // lets only one run past this point until it is set again.
                    if (!((e_2) this.target).a()) {
                        return;
                    }
                    if (!((e_2) this.target).d.compareAndSet(true, false)) {
                        return;
                    }
                    if (((SQLiteDatabase) ((e_2) this.target).c.c.B().t).inTransaction()) {
                        return;
                    }
                    i_2 roomDatabase = ((e_2) this.target).c;
                    // When f is set the read is wrapped in a(), J() and w() on the writable
                    // database, with w() in finally so it runs even if collectInvalidatedIds
                    // throws.
                    if (roomDatabase.f) {
                        A0.b_2 writableDb = roomDatabase.c.B();
                        writableDb.a();
                        try {
                            set = collectInvalidatedIds();
                            writableDb.J();
                        } finally {
                            writableDb.w();
                        }
                    } else {
                        set = collectInvalidatedIds();
                    }
                } catch (IllegalStateException | SQLiteException e4) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e4);
                } finally {
                    lock.unlock();
                }
                // Observers are looked at only when at least one id was found, while holding the
                // lock of h.
                if ((set != null) && !set.isEmpty()) {
                    synchronized (((e_2) this.target).h) {
                        Iterator observers = ((e_2) this.target).h.iterator();
                        if (observers.hasNext()) {
                            ((v0.d) ((Map.Entry) observers.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                    return;
                }
                return;
            case 16:
                v2.a_2 wakeLock = (v2.a_2) this.target;
                synchronized (wakeLock.a) {
                    // The second b() check covers the case where one d() call is not enough; c is
                    // then forced to 1 before e().
                    if (wakeLock.b()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            case 17:
                k_2 holder = (k_2) this.target;
                synchronized (holder.u) {
                    w2.b_2 listener = (w2.b_2) holder.v;
                    // A null v means nothing happens; the check and the call both hold lock u.
                    if (listener != null) {
                        listener.l();
                        return;
                    }
                    return;
                }
            default:
                z1.e_2 flushHandler = (z1.e_2) this.target;
                // Reached by kind 18 and above as well as any negative kind. Clears d, then for
                // each session in b writes an Answers log line and submits a z1.b_2 task with code
                // 3 to that session's executor.
                flushHandler.d.set(null);
                Iterator it = flushHandler.b.iterator();
                while (it.hasNext()) {
                    l_2 session = (l_2) it.next();
                    session.getClass();
                    u4.b_2.c().e("Answers", "Flush events when app is backgrounded", null);
                    z1.c_2 executor = session.b;
                    executor.getClass();
                    executor.a(new z1.b_2(executor, 3));
                }
        }
    }
}
