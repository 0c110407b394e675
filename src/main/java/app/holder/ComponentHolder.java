/*
 * Wraps one object in `target` and runs different behaviour depending on that object and on the
 * integer `kind` given at construction. The behaviours include a camera image-reader wrapper, a
 * store of notification messages in shared preferences, a compare-and-set state holder, a
 * recursive search for a supported set of camera features, JSON-to-collection conversion, mapping
 * cursor names to system pointer icons, and a one-way binder call. Each instance method casts
 * `target` to the type it expects, so a method only works on an instance built with a matching
 * `target`. The `kind`-based constructor picks a default `target`, and `getPrefs` fills a null
 * `target` lazily.
 */
package app.holder;

import concurrent.ResultCompleter;
import a1.j_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.util.Size;
import android.view.PointerIcon;
import android.view.Surface;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import b0.g1_2;
import b0.i2_2;
import b0.j1_2;
import b0.o0_2;
import b0.p1_2;
import b0.v1_2;
import b0.y0_2;
import b0.y1_2;

import d0.g_2;

import f0.e_2;

import h0.d0_2;
import h0.h1_2;
import h0.k1_2;
import h0.o1_2;
import h0.p2_2;

import io.flutter.embedding.engine.renderer.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import k8.j0_2;
import k8.t0_2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import common.Checks;
import common.Logger;
import m4.p0_2;
import m4.x9;

import m8.u_2;

import o3.h_2;

import o6.l0_2;
import views.RendererView;
import o6.t_2;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p6.l_2;

import r1.d_2;
import r1.g0_2;
import r1.i0_2;
import r1.q0_2;

import r5.a0_2;
import r5.y_2;

import tasks.TaskSource;

import inject.InternalProvider;

import payload.ServicePayload;

import y6.r_2;

/**
 * Each method casts the single `target` field to its own type. Calling a method on an instance
 * whose `target` holds another type fails with a ClassCastException.
 */
public class ComponentHolder implements InternalProvider, m0.c_2, h1_2, o1_2, remote.RemoteInvocation, l_2, m0.a_2, j_2, l0_2 {
    /**
     * Set by the constructors, except the `(kind, boolean)` one, which leaves it null until
     * `getPrefs` fills it.
     */
    public Object target;
    public static volatile ComponentHolder cachedInstance;
    /**
     * Lazily created by `getSharedInstance`, which does no locking.
     */
    public static ComponentHolder sharedInstance;
    /**
     * Selects behaviour in the constructor and in `a`, `get` and `h`; it never changes after
     * construction.
     */
    public final int kind;

    public void setPaymentEnabled(boolean enabled) {
        ((WebSettingsBoundaryInterface) this.target).setPaymentRequestEnabled(enabled);
    }

    public void setWebauthnMode(int mode) {
        ((WebSettingsBoundaryInterface) this.target).setWebauthnSupport(mode);
    }
    public ComponentHolder(int kind) {
        this.kind = kind;
        // Kinds 24 and 25 look up a quirk object, 28 starts a counter at zero, and 29 creates a
        // state flow whose first value is `q0_2.b`. That starting value is one `offerState` always
        // replaces.
        switch (kind) {
            case 24: {
                this.target = o.b_2.a().b(SmallDisplaySizeQuirk.class);
                return;
            }
            case 25: {
                this.target = o.b_2.a().b(ExtraCroppingQuirk.class);
                return;
            }
            case 28: {
                this.target = new AtomicInteger(0);
                return;
            }
            case 29: {
                this.target = j0_2.b(q0_2.b);
                return;
            }
        }
        // Any other kind starts with an empty HashSet.
        this.target = new HashSet();
    }

    /**
     * The flag is ignored; `target` stays null, which lets `getPrefs` create the preferences
     * later.
     */
    public ComponentHolder(int kind, boolean bl) {
        this.kind = kind;
    }

    public ComponentHolder(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * A null image gives null, so callers can pass through a reader's empty result unchanged.
     */
    public static y1_2 wrapImage(g1_2 image) {
        if (image == null) {
            return null;
        }
        // The wrapper records the image's width and height as a Size, plus metadata built from
        // `image.g().c()` with `p2_2.b`.
        p2_2 emptyBundle = p2_2.b;
        return new y1_2(image, new Size(image.getWidth(), image.getHeight()), new n0.b_2(new a0_2(image.g().c(), null, emptyBundle)));
    }

    /**
     * Uses `kind` 8 with a null `target`, so the first `getPrefs` call on it loads the
     * preferences.
     */
    public static ComponentHolder getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ComponentHolder(8, false);
        }
        return sharedInstance;
    }

    // Names the use cases a feature needs when none of them is bound; null when the feature is usable.
    public static e_2 buildFeatureEntry(c0.a_2 feature, List useCases) {
        // Four flags record which use-case types are bound; each loop stops at the first match.
        boolean hasImageCapture = false;
        if (useCases == null || !useCases.isEmpty()) {
            Iterator iterator = useCases.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof y0_2) {
                    hasImageCapture = true;
                    break;
                }
            }
        }
        boolean hasPreviewOrVideo = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (i2_2 useCase : (List<i2_2>) useCases) {
                if (useCase instanceof p1_2 || x9.b(useCase)) {
                    hasPreviewOrVideo = true;
                    break;
                }
            }
        }
        boolean hasPreviewVideoOrAnalysis = false;
        if (useCases == null || !useCases.isEmpty()) {
            for (i2_2 useCase : (List<i2_2>) useCases) {
                if (useCase instanceof p1_2 || useCase instanceof o0_2 || x9.b(useCase)) {
                    hasPreviewVideoOrAnalysis = true;
                    break;
                }
            }
        }
        boolean hasVideoCapture = false;
        if (useCases == null || !useCases.isEmpty()) {
            Iterator iterator = useCases.iterator();
            while (iterator.hasNext()) {
                if (x9.b((i2_2) iterator.next())) {
                    hasVideoCapture = true;
                    break;
                }
            }
        }
        // For each feature type, the required use-case names are joined with " or ". The text is
        // cleared to null when one of them is bound. For example, a dynamic-range feature with
        // only an image-capture use case keeps the preview/video text, so an entry is returned.
        e0.b_2 type = feature.a();
        String string2;
        switch (type) {
            case IMAGE_FORMAT:
                string2 = g_2.IMAGE_CAPTURE.toString();
                if (hasImageCapture) {
                    string2 = null;
                }
                break;
            case DYNAMIC_RANGE:
                string2 = g_2.PREVIEW + " or " + g_2.VIDEO_CAPTURE;
                if (hasPreviewOrVideo) {
                    string2 = null;
                }
                break;
            case FPS_RANGE:
                string2 = g_2.PREVIEW + " or " + g_2.VIDEO_CAPTURE + " or " + g_2.IMAGE_ANALYSIS;
                if (hasPreviewVideoOrAnalysis) {
                    string2 = null;
                }
                break;
            case VIDEO_STABILIZATION: {
                // For stabilization, the mode decides the requirement: PREVIEW accepts preview,
                // video or analysis, ON needs video capture, and any other mode needs nothing.
                j0.b_2 mode = ((e0.f) feature).a;
                switch (mode) {
                    case PREVIEW:
                        string2 = g_2.PREVIEW + " or " + g_2.VIDEO_CAPTURE + " or " + g_2.IMAGE_ANALYSIS;
                        if (hasPreviewVideoOrAnalysis) {
                            string2 = null;
                        }
                        break;
                    case ON:
                        string2 = g_2.VIDEO_CAPTURE.toString();
                        if (hasVideoCapture) {
                            string2 = null;
                        }
                        break;
                    default:
                        string2 = null;
                        break;
                }
                break;
            }
            case RECORDING_QUALITY:
                string2 = g_2.VIDEO_CAPTURE.toString();
                if (hasVideoCapture) {
                    string2 = null;
                }
                break;
            default:
                // An unknown feature type calls `i7.o0_2.d()` and returns null, without building
                // an entry.
                i7.o0_2.d();
                return null;
        }
        if (string2 != null) {
            return new e_2(string2, feature);
        }
        return null;
    }

    /**
     * Accepts the character codes '0' to '9' (48–57), '#' (35) and '*' (42).
     */
    public static boolean isDtmfKey(int n2) {
        return 48 <= n2 && n2 <= 57 || n2 == 35 || n2 == 42;
    }

    /**
     * Calls `jsonObjectToMap` recursively so nested arrays and objects become lists and maps at
     * every depth. Other values, including JSONObject.NULL, are added unchanged.
     */
    public static ArrayList<Object> jsonArrayToList(JSONArray jSONArray) throws JSONException {
        ArrayList<Object> arrayList = new ArrayList<Object>();
        for (int i2 = 0; i2 < jSONArray.length(); ++i2) {
            Object object = jSONArray.get(i2);
            if (object instanceof JSONArray) {
                object = ComponentHolder.jsonArrayToList((JSONArray)object);
            } else if (object instanceof JSONObject) {
                object = ComponentHolder.jsonObjectToMap((JSONObject)object);
            }
            arrayList.add(object);
        }
        return arrayList;
    }

    /**
     * Mirrors `jsonArrayToList`; the result keeps each key once, as the JSON object does.
     */
    public static HashMap<String, Object> jsonObjectToMap(JSONObject jSONObject) throws JSONException {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        Iterator<String> iterator = jSONObject.keys();
        while (iterator.hasNext()) {
            String string2 = iterator.next();
            Object object = jSONObject.get(string2);
            if (object instanceof JSONArray) {
                object = ComponentHolder.jsonArrayToList((JSONArray)object);
            } else if (object instanceof JSONObject) {
                object = ComponentHolder.jsonObjectToMap((JSONObject)object);
            }
            hashMap.put(string2, object);
        }
        return hashMap;
    }

    private final void ignoreError(Throwable e) {
    }

    /**
     * Deletes the message stored under the id, then removes "id," from the comma-terminated index
     * string kept under "notification_ids".
     */
    public void removeNotification(String string2) {
        this.getPrefs().edit().remove(string2).apply();
        String string3 = this.getPrefs().getString("notification_ids", "");
        // An empty index has nothing to strip, so the second write is skipped.
        if (!string3.isEmpty()) {
            this.getPrefs().edit().putString("notification_ids", string3.replace(string2 + ",", "")).apply();
        }
    }

    /**
     * Returns `{"message": {...fields, "to": id}}`, or null when nothing is stored under the id or
     * the stored text is not valid JSON.
     */
    public HashMap<String, Object> getStoredMessage(String string2) {
        String stored = this.getPrefs().getString(string2, null);
        if (stored != null) {
            try {
                HashMap<String, Object> hashMap = new HashMap<String, Object>(1);
                HashMap<String, Object> map = ComponentHolder.jsonObjectToMap(new JSONObject(stored));
                // The storage key is the id, so the id is put back into the message as "to".
                map.put("to", string2);
                hashMap.put("message", map);
                return hashMap;
            }
            catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * The same `target` field is reused as a cache of the private preferences file, loaded through
     * the context in `m4.o0_2.a`.
     */
    public SharedPreferences getPrefs() {
        if (this.target == null) {
            this.target = m4.o0_2.a.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE);
        }
        return (SharedPreferences)this.target;
    }

    /**
     * Stores the message JSON under its id and appends "id," to the index string, so the index
     * lists ids oldest first.
     */
    public void saveNotification(y_2 y_22) {
        String string2 = new JSONObject(p0_2.c(y_22)).toString();
        String string3 = y_22.b();
        this.getPrefs().edit().putString(string3, string2).apply();
        String string4 = this.getPrefs().getString("notification_ids", "") + y_22.b() + ",";
        // `split` drops the trailing empty piece, so 101 stored ids give a list of size 101 and
        // the first, oldest one is removed.
        List<String> list = new ArrayList<String>(Arrays.asList(string4.split(",")));
        // Keeps at most 100 stored ids by dropping the oldest one.
        if (list.size() > 100) {
            String oldest = list.get(0);
            this.getPrefs().edit().remove(oldest).apply();
            string4 = string4.replace(oldest + ",", "");
        }
        this.getPrefs().edit().putString("notification_ids", string4).apply();
    }

    /**
     * A lock-free update: it reads the current state, chooses the next one, and retries while the
     * compare-and-set `i` fails because another thread changed the value.
     */
    public void offerState(r1.p0_2 newState) {
        t0_2 stateFlow = (t0_2) this.target;
        Object current;
        Object next;
        do {
            current = stateFlow.g();
            r1.p0_2 currentState = (r1.p0_2) current;
            next = currentState;
            // An `i0_2` state or `q0_2.b` is always replaced. A `d_2` state is replaced only by a
            // state with a larger `a`, for example 3 replaces 2 but 2 does not replace 3. A `g0_2`
            // state is kept.
            if (!(next instanceof i0_2) && !z7.g_2.a(next, q0_2.b)) {
                if (!(next instanceof d_2)) {
                    // Any other state type calls `i7.o0_2.d()` and returns without writing.
                    if (!(next instanceof g0_2)) {
                        i7.o0_2.d();
                        return;
                    }
                } else if (newState.a > currentState.a) {
                    next = newState;
                }
            } else {
                next = newState;
            }
            // The flow stores null values as a marker object.
            u_2 nullMarker = l8.c_2.b;
            if (current == null) {
                current = nullMarker;
            }
            if (next == null) {
                next = nullMarker;
            }
        } while (!stateFlow.i(current, next));
    }

    @Override
    public void a(Object object) {
        // Kind 4 ignores the value; every other kind runs `target` as an `r0.f`.
        switch (this.kind) {
            case 4: {
                return;
            }
            default: {
                ((r0.f) this.target).run();
                return;
            }
        }
    }

    @Override
    public void accept(Object object, Object object2) {
        try {
            // Writes the payload into a parcel from the service proxy and sends it with
            // transaction code 1.
            TaskSource completion = (TaskSource) object2;
            binder.BaseProxy service = (apiclient.ServiceProxy) ((apiclient.ServiceClient) object).getService();
            ServicePayload request = (ServicePayload) this.target;
            Parcel parcel = service.obtainData();
            binder.ParcelWriter.writeTyped(parcel, request);
            try {
                // Code 1 with FLAG_ONEWAY sends the call without waiting for a reply, so
                // no reply parcel is needed.
                service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling in `finally` returns the parcel even when `transact` throws.
                parcel.recycle();
            }
            // The task completes with null only after the call has been sent.
            completion.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public g1_2 acquireLatestImage() {
        // The reader's image is wrapped with its size and metadata; a null image stays null.
        return ComponentHolder.wrapImage(((b0.c_2)this.target).acquireLatestImage());
    }

    @Override
    public w4.a_2 apply(Object object2) {
        // The function result is passed to `m0.f.c` before it is returned.
        return m0.f.c(((j.a_2)this.target).apply_2(object2));
    }

    @Override
    public void b(h0.g1_2 listener, Executor executor) {
        ((b0.c_2)this.target).b(new v1_2(2, this, listener), executor);
    }

    @Override
    public Object c(ResultCompleter completer) {
        // `target` is a list future, and `c0` holds its single completer.
        m0.i_2 future = (m0.i_2) this.target;
        // A second call fails the state check because the completer can only be attached once.
        Checks.checkState("The result can only set once!", future.c0 == null);
        future.c0 = completer;
        // The returned string only describes the future; it is not a result.
        return "ListFuture[" + this + "]";
    }

    @Override
    public void close() {
        ((b0.c_2)this.target).close();
    }

    @Override
    public int d() {
        return ((b0.c_2)this.target).d();
    }

    @Override
    public void e() {
        ((b0.c_2)this.target).e();
    }

    @Override
    public void f() {
        ((RendererView)this.target).renderer = null;
    }

    @Override
    public int g() {
        return ((b0.c_2)this.target).g();
    }

    @Override
    public Object get() {
        // Kind 11 builds `a0.i_2` from the `k1_2` context with two `g0.f` values (28 and 27) and
        // 17.
        switch (this.kind) {
            case 11: {
                Context context = ((k1_2)this.target).Y;
                g0.f first = new g0.f(28);
                g0.f second = new g0.f(27);
                return new a0.i_2(context, first, second, 17);
            }
            default: {
                // Every other kind reads a Context from the provider on each call, so each call
                // builds a new `h_2` object.
                Context context = (Context)((provider.ValueProvider)this.target).get();
                int version = h_2.a0;
                return new h_2(version, context, "com.google.android.datatransport.events");
            }
        }
    }

    @Override
    public int getHeight() {
        return ((b0.c_2)this.target).getHeight();
    }

    @Override
    public Surface getSurface() {
        return ((b0.c_2)this.target).getSurface();
    }

    @Override
    public int getWidth() {
        return ((b0.c_2)this.target).getWidth();
    }

    @Override
    public void i() {
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.error("ObserverToConsumerAdapter", "Unexpected error in Observable", throwable);
    }

    @Override
    public void h(Throwable throwable) {
        // Only kind 4 reacts to an error, by closing the image handle it holds; other kinds ignore
        // it.
        switch (this.kind) {
            case 4:
                ((cameracore.ImageHandle)this.target).close();
                return;
            default:
                return;
        }
    }

    @Override
    public g1_2 j() {
        return ComponentHolder.wrapImage(((b0.c_2)this.target).j());
    }

    /**
     * Searches the optional feature groups in priority order, trying each group first included and
     * then left out. For groups [A, B] the tries are {A,B}, {A}, {B}, then {}, and the first
     * supported set wins. The worst case is 2^n checks.
     */
    public f0.f resolveFeatureGroupByPriority(j1_2 sessionConfig, ArrayList groups, int index, List selected) {
        // Once every group has been decided, the required features in `sessionConfig.g` are
        // combined with the selected ones and the result is validated.
        if (index >= groups.size()) {
            Set features = SetsKt.plus(sessionConfig.g, selected);
            Logger.debug("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + sessionConfig.e);
            ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
            Iterator iterator = features.iterator();
            while (iterator.hasNext()) {
                types.add(((c0.a_2) iterator.next()).a());
            }
            // Two features of the same type cannot be resolved together.
            Iterator typeIterator = CollectionsKt.toList(CollectionsKt.toSet(types)).iterator();
            while (typeIterator.hasNext()) {
                e0.b_2 type = (e0.b_2) typeIterator.next();
                ArrayList sameType = new ArrayList<>();
                Iterator featureIterator = features.iterator();
                while (featureIterator.hasNext()) {
                    Object candidate = featureIterator.next();
                    if (((c0.a_2) candidate).a() == type) {
                        sameType.add(candidate);
                    }
                }
                // One duplicate type is enough to reject the whole combination.
                if (sameType.size() > 1) {
                    return f0.c_2.a;
                }
            }
            // Each feature must report itself supported for this session and camera before the
            // combined group is checked.
            d0_2 cameraInfo = (d0_2) this.target;
            d0.c_2 group = new d0.c_2(features);
            Iterator featureIterator = features.iterator();
            while (featureIterator.hasNext()) {
                c0.a_2 feature = (c0.a_2) featureIterator.next();
                if (!feature.b(sessionConfig, cameraInfo)) {
                    Logger.debug("CameraInfoInternal", feature + " is not supported.");
                    return f0.c_2.a;
                }
            }
            // `m4.y0_2.a` signals an unsupported combination by throwing. That is logged at debug
            // level only and turned into the failure result.
            try {
                m4.y0_2.a(cameraInfo, sessionConfig, group);
            } catch (IllegalArgumentException | n0.d_2 e) {
                String tag = Logger.truncateTag("CameraInfoInternal");
                if (Logger.isLoggable(Log.DEBUG, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                }
                return f0.c_2.a;
            }
            return new f0.b_2(new d0.c_2(features));
        }
        int nextIndex = index + 1;
        // Including the group at `index` is tried first, which gives earlier groups priority.
        f0.f result = this.resolveFeatureGroupByPriority(sessionConfig, groups, nextIndex, CollectionsKt.plus(selected, groups.get(index)));
        if (result instanceof f0.b_2) {
            return result;
        }
        // If including the group fails, the search continues with the same group left out.
        return this.resolveFeatureGroupByPriority(sessionConfig, groups, nextIndex, selected);
    }

    /**
     * A null code reports success with `c(true)`; a denial reports `c(false)`. A pending request
     * or any other code is sent through `b` as a named error.
     */
    public void reportPermissionState(String string2) {
        r_2 r_22 = (r_2)this.target;
        if (string2 == null) {
            r_22.c(true);
        } else {
            boolean bl = string2.equals("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED");
            String string3 = "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING";
            if (bl) {
                r_22.c(false);
            } else {
                bl = string2.equals(string3);
                if (bl) {
                    string2 = "Another request is ongoing and multiple requests cannot be handled at once.";
                    r_22.b(string3, string2, null);
                } else {
                    string3 = "MOBILE_SCANNER_GENERIC_ERROR";
                    string2 = "An unknown error occurred.";
                    r_22.b(string3, string2, null);
                }
            }
        }
    }

    /**
     * Maps a cursor name to a system pointer type and sets that icon on the view held by `target`.
     */
    public void setCursorType(String cursor) {
        b7.b_2 view = ((a5.e_2) this.target).Y;
        Integer defaultCursor = 1000;
        // The name table is built once and kept in the static `a5.e_2.a0`, which later calls
        // share; several names share a code, such as "move" and "allScroll".
        if (a5.e_2.a0 == null) {
            b7.a_2 cursors = new b7.a_2(0);
            cursors.put("alias", 1010);
            cursors.put("allScroll", 1013);
            cursors.put("basic", defaultCursor);
            cursors.put("cell", 1006);
            cursors.put("click", 1002);
            cursors.put("contextMenu", 1001);
            cursors.put("copy", 1011);
            cursors.put("forbidden", 1012);
            cursors.put("grab", 1020);
            cursors.put("grabbing", 1021);
            cursors.put("help", 1003);
            cursors.put("move", 1013);
            cursors.put("none", 0);
            cursors.put("noDrop", 1012);
            cursors.put("precise", 1007);
            cursors.put("text", 1008);
            cursors.put("resizeColumn", 1014);
            cursors.put("resizeDown", 1015);
            cursors.put("resizeDownLeft", 1016);
            cursors.put("resizeDownRight", 1017);
            cursors.put("resizeLeft", 1014);
            cursors.put("resizeLeftRight", 1014);
            cursors.put("resizeRight", 1014);
            cursors.put("resizeRow", 1015);
            cursors.put("resizeUp", 1015);
            cursors.put("resizeUpDown", 1015);
            cursors.put("resizeUpLeft", 1017);
            cursors.put("resizeUpRight", 1016);
            cursors.put("resizeUpLeftDownRight", 1017);
            cursors.put("resizeUpRightDownLeft", 1016);
            cursors.put("verticalText", 1009);
            cursors.put("wait", 1004);
            cursors.put("zoomIn", 1018);
            cursors.put("zoomOut", 1019);
            a5.e_2.a0 = cursors;
        }
        // Unknown names fall back to 1000, the same code as "basic".
        int n2 = a5.e_2.a0.getOrDefault(cursor, defaultCursor);
        view.setPointerIcon(PointerIcon.getSystemIcon(((t_2) view).getContext(), n2));
    }

    @Override
    public void l(m_2 m_22) {
        ((RendererView)this.target).renderer = m_22;
    }

    @Override
    public void m(Object object) {
        ((l1.a_2)this.target).accept(object);
    }

    /**
     * Reads the current value of the flow that `offerState` updates.
     */
    public r1.p0_2 getCurrentState() {
        return (r1.p0_2)((t0_2)this.target).g();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler does no checked-exception check. The method
        // never returns normally, and its return type lets callers write `throw`.
        throw (T) thrown;
    }

}
