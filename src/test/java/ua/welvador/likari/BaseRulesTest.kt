/*
 * Tests the shared utilities inside the real Robolectric app: settings, Optional, backend error
 * messages, errors from void calls, endless-scroll paging and multiple clicks. The network test
 * logs in against the stub backend first and then reaches a closed loopback port through a second
 * Retrofit. The scroll test drives a bare RecyclerView that is measured and laid out by hand,
 * because it is attached to no window.
 */
package ua.welvador.likari

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ua.welvador.likari.base.network.BackendException
import ua.welvador.likari.base.network.NetworkError
import ua.welvador.likari.network.LikariBackendException
import ua.welvador.likari.network.Api
import ua.welvador.likari.network.RequestManager
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.IntSetting
import ua.welvador.likari.utility.pure.MultipleClickListener
import ua.welvador.likari.utility.pure.NonNullBooleanSetting
import ua.welvador.likari.utility.pure.Optional
import ua.welvador.likari.utility.pure.StringSetting
import ua.welvador.likari.utility.pure.Stub
import ua.welvador.likari.utility.recycler.EndlessScrollListener
import ua.welvador.likari.utility.utils.applyNetworkErrorTransformer
import ua.welvador.likari.utility.utils.mapVoidBody
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

class BaseRulesTest : AppTest() {
    @Test
    fun settingsKeepValuesAcrossInstancesAndNullClears() {
        // Each call makes a new instance with the same key, so the loads show the value lives in
        // preferences and not in the object.
        fun str() = object : StringSetting() { override val key = "test_str" }
        fun int() = object : IntSetting() { override val key = "test_int" }
        fun bool() = object : NonNullBooleanSetting() { override val key = "test_bool" }
        // Before any save, string and int load null and the boolean loads false.
        assertNull(str().load()); assertNull(int().load()); assertFalse(bool().load())
        // Saving 0 checks that IntSetting tells a stored 0 apart from a missing key.
        str().save("a"); int().save(0); bool().save(true)
        assertEquals("a", str().load()); assertEquals(0, int().load()); assertTrue(bool().load())
        // null removes the string and int keys. For the boolean, saving false is the way back, and
        // it reads the same as never saved.
        str().save(null); int().save(null); bool().save(false)
        assertNull(str().load()); assertNull(int().load()); assertFalse(bool().load())
    }

    @Test
    fun optionalHoldsOrIsEmpty() {
        // apply returns the Optional itself, so the isNotEmpty check runs before get.
        assertEquals("x", Optional("x").apply { assertTrue(isNotEmpty()) }.get())
        val empty = Optional.nullValue<String>()
        assertTrue(empty.isEmpty())
        // get on an empty value fails with the NullPointerException from the !! operator.
        assertTrue(runCatching { empty.get() }.exceptionOrNull() is NullPointerException)
    }

    @Test
    fun errorBodiesWithoutMessageGiveTheGenericBackendError() {
        // The generic text comes from the app's string resources through CustomApplication, so it
        // matches whatever language the resources provide.
        val generic = CustomApplication.backendError
        val validation = """{"errors":{"phone":["Невірний номер"]}}"""
        // Expects both message and toString of BackendException to be the generic text for a 422
        // body that holds only field errors.
        assertEquals(listOf(generic, generic), BackendException(422, null, validation).let { listOf(it.message, it.toString()) })
        // A body with a plain error string is also expected to give the generic text from
        // LikariBackendException.
        assertEquals(listOf(generic, generic), LikariBackendException(400, null, """{"error":"bad"}""").let { listOf(it.message, it.toString()) })
        // For the same field-error body, LikariBackendException's toString is expected to give the
        // first message of the phone field.
        assertEquals("Невірний номер", LikariBackendException(422, null, validation).toString())
    }

    @Test
    fun voidCallsFailOnHttpErrorsAndIoFailuresBecomeNetworkError() {
        loginAs()
        // Each call blocks on await until the test observer has received a value or an error.
        fun call() = RequestManager.api.makeAllNotificationsRead().mapVoidBody().applyNetworkErrorTransformer().test().await()
        // A successful response maps to Stub.
        call().assertValue(Stub)
        // With failNext set to 500, mapVoidBody is expected to turn the next response into an
        // HttpException with code 500, which applyNetworkErrorTransformer passes through
        // unchanged.
        backend.failNext = 500
        call().assertError { it is HttpException && it.code() == 500 }
        // Binding port 0 takes a free loopback port, and closing the socket leaves it unbound, so
        // the connection is refused and the IOException becomes NetworkError.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        // A separate Retrofit aims the same Api at that closed port.
        Retrofit.Builder().baseUrl("http://127.0.0.1:$closedPort/").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
            .create(Api::class.java).makeAllNotificationsRead().mapVoidBody().applyNetworkErrorTransformer()
            .test().await().assertError(NetworkError::class.java)
    }

    @Test
    fun endlessScrollAsksForNextPageNearTheEndOncePerPage() {
        val asked = mutableListOf<Int>()
        var count = 50
        // Each row is 100 px high, so the 1000 px viewport shows 10 of the 50 rows.
        val rv = RecyclerView(app).apply {
            layoutManager = LinearLayoutManager(app)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                // count is read on every call, so the test can resize the list by changing it and
                // notifying.
                override fun getItemCount() = count
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(app).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }) {}
            }
            addOnScrollListener(EndlessScrollListener(object : EndlessScrollListener.OnLoadMoreListener {
                // Records the totals passed to onLoadMore, one entry per request.
                override fun onLoadMore(page: Int, totalItemsCount: Int) { asked += totalItemsCount }
            }))
        }
        // Measures and lays out by hand at 400 by 1000 px, because the view is attached to no
        // window.
        fun layout() { rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 400, 1000) }
        layout()
        // Scrolling 1000 px brings rows 10 to 19 into view, and 19 + 5 is below 50, so no page is
        // requested.
        rv.scrollBy(0, 1000)
        assertEquals(emptyList<Int>(), asked)
        // The long scroll reaches the end and asks once with total 50. The small moves after it
        // ask nothing more, because loading stays true until the list grows.
        rv.scrollBy(0, 10_000); rv.scrollBy(0, -100); rv.scrollBy(0, 100)
        assertEquals(listOf(50), asked)
        // Growing to 70 ends the wait, and scrolling to the end then asks again with 70.
        count = 70; rv.adapter!!.notifyItemRangeInserted(50, 20); layout()
        rv.scrollBy(0, 10_000)
        assertEquals(listOf(50, 70), asked)
        // A new search empties the list and loads it again from the start.
        count = 0; rv.adapter!!.notifyDataSetChanged(); layout()
        // Once the listener sees the list at 0, it resets and waits. The refill to 50 counts as
        // page 1 again, so the end of the list asks with 50 once more.
        count = 50; rv.adapter!!.notifyDataSetChanged(); layout()
        rv.scrollBy(0, 10_000)
        assertEquals(listOf(50, 70, 50), asked)
    }

    @Test
    fun multipleClickListenerFiresOnTheFifthClickInARowOnly() {
        var fired = 0
        // Fires on the fifth of five clicks, each less than half a second after the previous one.
        val listener = MultipleClickListener(5) { fired++ }
        fun clicks(n: Int) = repeat(n) { listener.onClick(null) }
        // Four clicks, then one second of looper time. SystemClock.uptimeMillis follows the
        // Robolectric clock, so the gap exceeds 500 ms and the next four clicks count again from
        // 1.
        clicks(4); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        clicks(4)
        assertEquals(0, fired)
        // The fifth click of the run fires and resets the count to 0.
        clicks(1)
        assertEquals(1, fired)
        // Four more clicks only reach a count of 4, so nothing fires.
        clicks(4)
        assertEquals(1, fired)
    }
}
