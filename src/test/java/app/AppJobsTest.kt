/*
 * Robolectric tests that build ComponentHolder from an int and one library's object, then check
 * that it forwards calls to that object or converts its data. The areas covered are WebView
 * settings, DTMF keys, JSON, a shared-preferences notification store, clocks and an events
 * database, one-way service calls, render surfaces, permission results and pointer icons.
 * RecordingService stands in for a remote process so that each transaction's contents can be read
 * back.
 */
package app

import android.content.ContentValues
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.view.PointerIcon
import android.view.View
import apiclient.ServiceClient
import apiclient.ServiceProxy
import app.holder.ComponentHolder
import io.flutter.embedding.engine.renderer.m_2
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payload.ServicePayload
import provider.ValueProvider
import r5.y_2
import tasks.TaskSource
import views.RendererView

/** ComponentHolder's jobs for the WebView, messaging, data-transport, services and engine libraries. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Stands in for a remote service's process: it reads what each transaction brings. */
    class RecordingService(private val failure: RemoteException? = null) : Binder() {
        val received = mutableListOf<String>()

        // The failure is thrown before the interface token is checked, so a failing service
        // rejects the call without reading the parcel.
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            failure?.let { throw it }
            data.enforceInterface("test.IService")
            // Fields are read in the order the proxy wrote them; code 1 sent with FLAG_ONEWAY, an
            // int 1 and "hello" records "1/1/1/hello".
            received += "$code/$flags/${data.readInt()}/${data.readString()}"
            return true
        }
    }

    @Test
    fun webViewSettingsReachTheBoundary() {
        val calls = mutableListOf<Any>()
        val settings = object : WebSettingsBoundaryInterface {
            override fun setPaymentRequestEnabled(enabled: Boolean) {
                calls += enabled
            }

            override fun setWebauthnSupport(support: Int) {
                calls += support
            }
        }
        val holder = ComponentHolder(0, settings)
        holder.setPaymentEnabled(true)
        holder.setWebauthnMode(2)
        assertEquals(listOf<Any>(true, 2), calls)
    }

    @Test
    fun dtmfKeysAreDigitsHashAndStar() {
        assertTrue("0123456789#*".all { ComponentHolder.isDtmfKey(it.code) })
        // '/' and ':' sit just below '0' and just above '9', so they probe both ends of the digit
        // range.
        assertFalse("/:A+ \"".any { ComponentHolder.isDtmfKey(it.code) })
    }

    @Test
    fun jsonBecomesNestedCollections() {
        // Conversion recurses through both kinds, so an object inside an array inside an object
        // comes back as a Map inside a List inside a Map.
        val map = ComponentHolder.jsonObjectToMap(JSONObject("""{"a":[1,{"b":[true]}],"c":{"d":"e"}}"""))
        assertEquals(mapOf("a" to listOf(1, mapOf("b" to listOf(true))), "c" to mapOf("d" to "e")), map)
        assertEquals(listOf(listOf("x"), mapOf<String, Any>()), ComponentHolder.jsonArrayToList(JSONArray("""[["x"],{}]""")))
    }

    @Test
    fun notificationStoreKeepsTheNewestHundred() {
        // Clearing the shared instance makes getSharedInstance build a fresh store for this test.
        ComponentHolder.sharedInstance = null
        val store = ComponentHolder.getSharedInstance()
        store.saveNotification(y_2("m1", "shop", mapOf("order" to "42"), 7))
        val message = store.getStoredMessage("m1")!!["message"] as Map<*, *>
        assertEquals(listOf("m1", "m1", "shop", mapOf("order" to "42")), listOf(message["to"], message["messageId"], message["from"], message["data"]))
        assertNull(store.getStoredMessage("unknown"))
        // A stored value that is not valid JSON reads back as null instead of throwing.
        store.prefs.edit().putString("broken", "{not json").commit()
        assertNull(store.getStoredMessage("broken"))
        store.removeNotification("m1")
        assertNull(store.getStoredMessage("m1"))
        assertEquals("", store.prefs.getString("notification_ids", null))
        // 101 saves against a cap of a hundred ids force exactly one eviction, of n1, and its
        // stored record goes with it.
        for (i in 1..101) store.saveNotification(y_2("n$i", "shop", emptyMap(), i.toLong()))
        // Ids are kept comma-terminated, so split leaves an empty last piece that dropLast
        // removes; "n2,n3," gives n2, n3 and an empty string.
        val ids = store.prefs.getString("notification_ids", "")!!.split(",").dropLast(1)
        assertEquals((2..101).map { "n$it" }, ids)
        assertNull(store.getStoredMessage("n1"))
    }

    @Test
    fun providersBuildTheClocksFactoryAndTheEventsDatabase() {
        val factory = ComponentHolder(11, h0.k1_2(app)).get() as a0.i_2
        assertSame(app, factory.a)
        // Robolectric's clock stands still until it is moved, so the elapsed-time reading can be
        // compared exactly. System.currentTimeMillis keeps running, so it is checked against a
        // window taken around the call.
        SystemClock.setCurrentTimeMillis(5_000_000)
        assertEquals(SystemClock.elapsedRealtime(), factory.c.a())
        val before = System.currentTimeMillis()
        assertTrue(factory.b.a() in before..System.currentTimeMillis())
        val schema = ComponentHolder(0, ValueProvider { app }).get() as o3.h_2
        assertEquals("com.google.android.datatransport.events", schema.databaseName)
        val db = schema.writableDatabase
        assertEquals(o3.h_2.a0, db.version)
        // The insert succeeds with only these two columns, which the query below confirms, so
        // every other events column accepts a default.
        db.insert("events", null, ContentValues().apply { put("backend_name", "cct"); put("timestamp_ms", 1L) })
        db.rawQuery("SELECT backend_name FROM events WHERE timestamp_ms = ?", arrayOf("1")).use {
            assertTrue(it.moveToFirst())
            assertEquals("cct", it.getString(0))
        }
        schema.close()
    }

    @Test
    fun oneWayRequestReachesTheServiceThenCompletes() {
        val service = RecordingService()
        val task = TaskSource()
        ComponentHolder(0, ServicePayload("hello")).accept(ServiceClient(ServiceProxy(service, "test.IService")), task)
        assertEquals(listOf("1/${IBinder.FLAG_ONEWAY}/1/hello"), service.received)
        assertTrue(task.future.isDone)
        assertNull(task.future.get())
        val failed = TaskSource()
        val client = ServiceClient(ServiceProxy(RecordingService(RemoteException("gone")), "test.IService"))
        // The RemoteException escapes accept before the task is completed, so completion depends
        // on the transaction returning.
        assertThrows(RemoteException::class.java) { ComponentHolder(0, ServicePayload("x")).accept(client, failed) }
        assertFalse(failed.future.isDone)
    }

    @Test
    fun renderSurfaceHoldsItsRenderer() {
        val surface = RendererView(View(app))
        val holder = ComponentHolder(0, surface)
        // Across the three holder calls, the surface keeps this exact renderer after the first two
        // and holds none after the third.
        val renderer = m_2()
        holder.l(renderer)
        assertSame(renderer, surface.renderer)
        holder.i()
        assertSame(renderer, surface.renderer)
        holder.f()
        assertNull(surface.renderer)
    }

    @Test
    fun permissionStateBecomesAChannelResult() {
        val results = mutableListOf<Any?>()
        val holder = ComponentHolder(0, object : y6.r_2 {
            override fun c(result: Any?) {
                results += result
            }

            override fun b(code: String, message: String, details: Any?) {
                results += "$code: $message"
            }
        })
        // Outcomes land in order: null and the denied code give true and false, the pending code
        // keeps its own error, and an unlisted string gets the generic one.
        listOf(null, "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED", "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "OTHER")
            .forEach { holder.reportPermissionState(it) }
        assertEquals(listOf(true, false,
            "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING: Another request is ongoing and multiple requests cannot be handled at once.",
            "MOBILE_SCANNER_GENERIC_ERROR: An unknown error occurred."), results)
    }

    @Test
    fun cursorNameSetsTheSystemPointerIcon() {
        val view = o6.t_2(app)
        val holder = ComponentHolder(0, a5.e_2(view))
        holder.setCursorType("text")
        assertEquals(PointerIcon.TYPE_TEXT, view.pointerIcon.type)
        holder.setCursorType("grabbing")
        assertEquals(PointerIcon.TYPE_GRABBING, view.pointerIcon.type)
        // A name missing from the table falls back to the arrow instead of leaving the grabbing
        // icon in place.
        holder.setCursorType("no such cursor")
        assertEquals(PointerIcon.TYPE_ARROW, view.pointerIcon.type)
    }
}
