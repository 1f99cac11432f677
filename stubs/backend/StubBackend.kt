// Stand-in for the app's REST backend (https://api.clinic-app.example/v2/), which can't be had here: serves the
// routes of network/Api.kt plus institution/{id} and the patient bar/QR code PNG on a loopback port, from the
// in-memory seed in Seed.kt. No SMS gateway: SMS codes are printed to stdout and given by lastSmsCode().
package stub.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import kotlin.math.hypot

class StubBackend private constructor(port: Int) {
    class Http(val code: Int, msg: String, vararg errors: Pair<String, String>, cls: String? = null) : Exception(msg) {
        val body = buildMap<String, Any> {
            put("message", msg)
            if (errors.isNotEmpty()) put("errors", errors.associate { it.first to listOf(it.second) })
            cls?.let { put("exceptionClass", it) }
        }
    }

    class Appt(val id: Int, val phone: String, val patient: Int?, val job: Job, val doc: Doc, val ts: Long, val referral: String?,
               val name: String? = null, val lastName: String? = null)
    class Note(val id: Int, val phone: String, val message: String, val created: Long, var read: Long?)
    class Sms(val code: String, val sent: Long, var used: Boolean = false)
    class Tok(val phone: String, var expired: Boolean = false)

    /**
     * Everything here lives only in memory: reset() swaps in a fresh State rebuilt from the seed,
     * and nothing is written anywhere, so bookings, tokens, SMS codes and read marks last only as
     * long as this instance.
     */
    private inner class State {
        val users = USERS.associateBy { it.phone }.toMutableMap()
        val appts = mutableListOf<Appt>()
        val booked = mutableMapOf<Pair<Int, Long>, Appt>()
        val notes = NOTES.mapIndexed { i, n ->
            Note(i + 1, n[0] as String, n[2] as String, ms(today().minusDays(n[1] as Long), LocalTime.now(ZONE)), if (n[3] as Boolean) now() else null)
        }.toMutableList()
        val sms = mutableMapOf<String, Sms>()
        val tokens = mutableMapOf<String, Tok>()
        val push = mutableMapOf<String, String>()
        var seq = 1000

        init { // one past visit of patient 1, for the "past" appointments tab
            val d = DOCS[0]
            book(Appt(seq++, "0671234567", 1, d.jobs[0], d, ms(today().minusDays(1), LocalTime.of(10, 0)), null))
        }

        fun book(a: Appt) { appts += a; booked[a.job.id to a.ts] = a }
        fun user(phone: String) = users.getOrPut(phone) { User(phone, false, listOf()) }
    }

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val pool = Executors.newCachedThreadPool { Thread(it, "stub-backend").apply { isDaemon = true } }
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val rnd = SecureRandom()
    private var st = State()

    /** The base URL the app should use, routes are appended to it. */
    val baseUrl = "http://127.0.0.1:${server.address.port}/v2/"
    /** When set, the next request is answered with this HTTP status (and `{"message"}`), then it is cleared. */
    @Volatile var failNext: Int? = null
    /** When set, a patient's appointments and visits come with data_incomplete=true (e-health data missing). */
    @Volatile var dataIncomplete = false
    /** "METHOD path?query" of every request received, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/v2/") { handle(it) }
        server.executor = pool
        server.start()
    }

    fun lastSmsCode(phone: String): String? = synchronized(this) { st.sms[norm(phone)]?.code }
    /** Logs a user in without SMS (for test setup); returns the token. */
    fun tokenFor(phone: String): String = synchronized(this) { issue(st.user(norm(phone)).phone) }
    /** Makes the token answer 401 on auth routes; auth/refresh still swaps it for a new one. */
    fun expireToken(token: String) = synchronized(this) { st.tokens[token]?.expired = true }
    /** Adds an unread notification for [phone], created now (for tests needing more than the seed). */
    fun addNote(phone: String, message: String) = synchronized(this) { st.notes += Note(st.notes.size + 1, norm(phone), message, now(), null) }
    /** The push tokens [phone]'s devices registered, by device id. */
    fun pushTokens(phone: String) = synchronized(this) { st.push.filterKeys { it.startsWith(norm(phone) + "|") }.mapKeys { it.key.substringAfter('|') } }
    /** Back to the seed state: no bookings but the seeded one, no codes, no tokens. */
    fun reset() = synchronized(this) { st = State(); failNext = null; dataIncomplete = false; requests.clear() }
    fun stop() { server.stop(0); pool.shutdownNow() }

    companion object {
        val ZONE: ZoneId = ZoneId.of("Europe/Kiev")
        private val DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        private val HM = DateTimeFormatter.ofPattern("HH:mm")
        fun start(port: Int = 0) = StubBackend(port)
        private fun now() = System.currentTimeMillis()
        private fun today() = LocalDate.now(ZONE)
        private fun ms(d: LocalDate, t: LocalTime) = d.atTime(t).atZone(ZONE).toInstant().toEpochMilli()
        private fun dt(ms: Long) = Instant.ofEpochMilli(ms).atZone(ZONE)
        private fun norm(phone: String) = "0" + phone.filter { it.isDigit() }.takeLast(9)
        private fun String.dec() = URLDecoder.decode(this, "UTF-8")
    }

    private fun handle(ex: HttpExchange) {
        val uri = ex.requestURI
        requests += "${ex.requestMethod} ${uri.rawPath.removePrefix("/v2/")}${uri.rawQuery?.let { "?$it" } ?: ""}"
        val (code, out) = try {
            val q = uri.rawQuery?.split('&')?.filter { '=' in it }
                ?.associate { it.substringBefore('=').dec() to it.substringAfter('=').dec() } ?: emptyMap()
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            val tok = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
            // In this stub only one request runs at a time, because routing and every state change
            // run under the instance lock. The test helpers such as tokenFor() and reset() take
            // the same lock.
            synchronized(this) {
                failNext?.let { failNext = null; throw Http(it, "Stub failure $it") }
                route(ex.requestMethod, uri.rawPath.removePrefix("/v2/").trim('/'), q, body, tok)
            }
        } catch (e: Http) {
            e.code to e.body
        } catch (e: Exception) {
            e.printStackTrace(); 500 to mapOf("message" to e.toString())
        }
        val bytes = when (out) { null -> null; is ByteArray -> out; else -> gson.toJson(out).toByteArray() }
        ex.responseHeaders.set("Content-Type", if (out is ByteArray) "image/png" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { ex.responseBody.write(it) }
        ex.close()
    }

    private fun route(m: String, path: String, q: Map<String, String>, b: JsonObject, tok: String?): Pair<Int, Any?> {
        val s = path.split('/')
        val id = s.getOrNull(1)?.toIntOrNull() ?: -1
        fun r(method: String, pattern: String) = m == method &&
            pattern.split('/').let { p -> p.size == s.size && p.indices.all { p[it] == "*" || p[it] == s[it] } }
        fun str(k: String) = b.get(k)?.takeUnless { it.isJsonNull }?.asString
        fun user() = tok?.let { st.tokens[it] }?.takeUnless { it.expired }?.let { st.user(it.phone) }
        fun auth() = user() ?: throw Http(401, "Unauthenticated")
        fun data(v: Any?) = 200 to mapOf("data" to v)
        fun city() = q["city_id"]?.toIntOrNull()
        fun name() = q["name"].orEmpty().lowercase()
        return when {
            r("POST", "auth/sms") -> {
                val ph = str("phone").orEmpty()
                if (!Regex("0\\d{9}").matches(ph)) throw Http(422, "Invalid phone", "phone" to "Невірний номер телефону")
                st.sms[ph]?.let { if (!it.used && now() - it.sent < 60_000) throw Http(429, "Too many requests") }
                val code = "%04d".format(rnd.nextInt(10000))
                st.sms[ph] = Sms(code, now())
                println("StubBackend: SMS code for $ph is $code")
                200 to mapOf("send_time" to now() / 1000)
            }
            r("POST", "auth/login") -> {
                val ph = str("phone").orEmpty()
                val sms = st.sms[ph]
                if (sms == null || sms.used || sms.code != str("code") || now() - sms.sent > 300_000)
                    throw Http(422, "Invalid code", "code" to "Невірний код")
                sms.used = true
                200 to mapOf("token" to issue(st.user(ph).phone))
            }
            r("POST", "auth/refresh") -> {
                val t = st.tokens.remove(tok ?: "") ?: throw Http(401, "Unauthenticated")
                200 to mapOf("token" to issue(t.phone))
            }
            r("POST", "auth/logout") -> {
                st.tokens.remove(tok ?: "")?.let { t -> q["deviceID"]?.let { st.push.remove("${t.phone}|$it") } }
                200 to emptyMap<String, Any>()
            }
            r("GET", "user/me") -> auth().let { data(mapOf("patients" to patients(it), "declarationSigned" to it.decl)) }
            // Push tokens are only stored here, keyed "phone|device_id", for pushTokens() and
            // logout to read. The stub never sends a push.
            r("POST", "user/notification-tokens") -> { st.push["${auth().phone}|${str("device_id")}"] = str("token").orEmpty(); 204 to null }
            r("GET", "notifications") -> {
                val u = auth(); val lt = q["id_lt"]?.toIntOrNull() ?: Int.MAX_VALUE
                data(st.notes.filter { it.phone == u.phone && it.id < lt }.sortedByDescending { it.id }.take(20).map {
                    mapOf("id" to it.id, "message" to it.message, "created_at" to dt(it.created).format(DT),
                        "read_at" to it.read?.let { t -> dt(t).format(DT) })
                })
            }
            r("POST", "notifications/make-all-read") -> {
                val u = auth(); st.notes.filter { it.phone == u.phone && it.read == null }.forEach { it.read = now() }; 204 to null
            }
            r("GET", "patients") -> data(patients(auth()))
            r("GET", "patient/*") -> data(patient(auth(), id))
            r("GET", "patient/*/appointments") -> {
                val u = auth(); patient(u, id)
                val past = q["past"] == "true"
                val list = st.appts.filter { (it.patient == id && id != 0) || (it.patient == null && it.phone == u.phone) }
                    .filter { (it.ts < now()) == past }.sortedBy { if (past) -it.ts else it.ts }
                200 to mapOf("data" to list.page(q, 10).map { appt(it) }, "data_incomplete" to dataIncomplete)
            }
            r("POST", "patient/*/appointments") -> {
                val u = auth(); patient(u, id)
                if (id == 0) throw Http(422, "Patient has no declaration", "patient" to "Пацієнт не має декларації")
                createAppt(u, id, b); 201 to null
            }
            r("POST", "appointments/reservation") -> {
                val u = auth()
                if (str("name").isNullOrBlank()) throw Http(422, "Name is required", "name" to "Вкажіть ім'я")
                if (str("last_name").isNullOrBlank()) throw Http(422, "Last name is required", "last_name" to "Вкажіть прізвище")
                createAppt(u, null, b); 201 to null
            }
            r("DELETE", "appointment/*") -> {
                val u = auth()
                val a = st.appts.find { it.id == id && it.phone == u.phone } ?: throw Http(404, "Appointment not found")
                if (a.ts < now()) throw Http(422, "Appointment can not be cancelled", "id" to "Запис не можна скасувати")
                st.appts -= a; st.booked.remove(a.job.id to a.ts)
                note(u.phone, "Запис до ${a.doc.short} на ${dt(a.ts).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))} скасовано")
                204 to null
            }
            r("GET", "patient/*/visits") -> {
                patient(auth(), id)
                200 to mapOf("data" to VISITS.filter { it.patient == id && id != 0 }.map { v ->
                    mapOf("id" to v.id, "date" to today().minusDays(v.daysAgo).toString(), "doctor" to doc(DOCS.first { it.id == v.doc }),
                        "division" to div(DIVS.first { it.id == v.div }), "buy_url" to v.buy,
                        "diagnoses" to v.diag.map { mapOf("code" to it.first, "name" to it.second) },
                        "drugs" to v.drugs.map { mapOf("name" to it.name, "form" to it.form, "signa" to it.signa,
                            "recipe" to it.recipe?.let { t -> mapOf("type_name" to t) }, "released" to it.released) })
                }, "data_incomplete" to dataIncomplete)
            }
            r("GET", "patient/*/examinations") -> {
                patient(auth(), id)
                data(EXAMS.filter { it[0] == id && id != 0 }.mapIndexed { i, e -> mapOf("id" to i + 1,
                    "date" to today().minusDays(e[1] as Long).toString(), "exam_type_id" to e[2], "pathology" to e[3], "comment" to e[4]) })
            }
            r("GET", "patient/*/vaccinations") -> {
                patient(auth(), id)
                data(VACCS.filter { it[0] == id && id != 0 }.map { mapOf("date" to today().minusDays(it[1] as Long).toString(),
                    "vaccin_type" to it[2], "complication" to it[3], "comment" to it[4]) })
            }
            r("GET", "patient/*/qr-code") || r("GET", "patient/*/bar-code") -> {
                if (id == 0) throw Http(404, "Patient not found")
                patient(auth(), id)
                val w = q["width"]?.toIntOrNull()?.coerceIn(50, 1000) ?: 300
                200 to png(if (s[2] == "qr-code") MultiFormatWriter().encode(code(id), BarcodeFormat.QR_CODE, w, w)
                    else MultiFormatWriter().encode(code(id), BarcodeFormat.CODE_128, w, w / 3))
            }
            r("GET", "dictionaries/cities") -> data(CITIES.filter { it.name.lowercase().contains(name()) }.map { city(it) })
            r("GET", "dictionaries/location") -> {
                val lat = q["lat"]?.toDoubleOrNull() ?: 0.0; val lon = q["lon"]?.toDoubleOrNull() ?: 0.0
                // The nearest city is picked by plain distance in degrees, with no earth
                // curvature, and a missing lat or lon counts as 0.
                data(city(CITIES.minBy { hypot(it.lat - lat, it.lon - lon) }))
            }
            r("GET", "dictionaries/districts") -> data(DISTRICTS.filter { it.second == city() }.map { mapOf("id" to it.first, "name" to it.third) })
            r("GET", "dictionaries/specializations") -> data(docsIn(city()).flatMap { d -> d.jobs.map { it.spec } }.distinct().sorted()
                .filter { SPECS[it]!!.lowercase().contains(name()) }.take(size(q, 100)).map { spec(it) })
            r("GET", "doctors/search") -> data(docsIn(city()).filter { it.full.lowercase().contains(name()) }.take(size(q, 100)).map { doc(it) })
            r("GET", "divisions/search") -> data(divsIn(city(), q["district_id"]?.toIntOrNull())
                .filter { d -> listOf(d.full, d.name, inst(d).name).any { it.lowercase().contains(name()) } }.take(size(q, 100)).map { div(it) })
            r("GET", "divisions") -> {
                val vac = q["is_vaccination_place"] == "1"
                val list = divsIn(city(), q["district_id"]?.toIntOrNull())
                    .filter { d -> listOf(d.full, d.name, inst(d).name).any { it.lowercase().contains(name()) } }
                    .filter { d -> !vac || DOCS.any { it.jobs.any { j -> j.div == d.id && j.vacc } } }
                data(order(list, q["order_by"], { it.full }, { it.rating }).page(q, 20).map { d ->
                    div(d, DOCS.flatMap { it.jobs.toList() }.filter { j -> j.div == d.id && (!vac || j.vacc) }.mapNotNull { closest(it) }.minOrNull())
                })
            }
            r("GET", "division/*") -> data(div(DIVS.find { it.id == id } ?: throw Http(404, "Division not found")))
            r("GET", "institution/*") -> data(inst(INSTS.find { it.id == id } ?: throw Http(404, "Institution not found"), true))
            r("GET", "doctors") -> {
                val divId = q["division_id"]?.toIntOrNull()
                val spec = q["specialization_id"]?.toIntOrNull()
                val list = docsIn(city()).filter { it.full.lowercase().contains(name()) }
                    .filter { d -> d.jobs.any { (divId == null || it.div == divId) && (spec == null || it.spec == spec) &&
                        (q["is_vaccinates"] != "1" || it.vacc) } }
                data(order(list, q["order_by"], { it.full }, { it.rating }).page(q, if (divId == null) 5 else 100).map { doc(it) })
            }
            r("GET", "doctor/*") -> data(doc(DOCS.find { it.id == id } ?: throw Http(404, "Doctor not found")))
            r("GET", "doctors/schedule") -> {
                val (from, to) = range(q); val u = user()
                data(q["id"].orEmpty().split(',').mapNotNull { i -> DOCS.find { it.id == i.trim().toIntOrNull() } }.map { d ->
                    mapOf("id" to d.id, "schedule" to d.jobs.flatMap { j ->
                        from.datesUntil(to.plusDays(1)).toList().flatMap { day -> slots(j, day) }.map { ts ->
                            mapOf("timestamp" to ts, "status" to status(j, ts), "job_id" to j.id, "cabinet" to j.cab,
                                "direct_only" to j.direct, "is_telemedicine" to j.tele,
                                "is_booked_by_patient" to (u != null && st.booked[j.id to ts]?.phone == u.phone))
                        }
                    }.sortedBy { it["timestamp"] as Long }, "closest_available_time_timestamp" to d.jobs.mapNotNull { closest(it) }.minOrNull())
                })
            }
            r("GET", "doctors/schedule/by-days") -> {
                val (from, to) = range(q); val u = user()
                val d = DOCS.find { it.id == q["id"]?.toIntOrNull() } ?: return data(listOf<Any>())
                data(listOf(mapOf("id" to d.id, "schedule" to from.datesUntil(to.plusDays(1)).toList().flatMap { day ->
                    d.jobs.filter { day.dayOfWeek.value.toString() in it.days }.map { j ->
                        val sl = slots(j, day).map { it to status(j, it) }
                        val mine = u?.let { sl.firstNotNullOfOrNull { (ts, _) -> st.booked[j.id to ts]?.takeIf { it.phone == u.phone } } }
                        mapOf("time_from" to day.atTime(j.from, 0).format(DT), "time_to" to day.atTime(j.to, 0).format(DT),
                            "status" to when { j.absent == day.dayOfWeek.value -> "ABSENT"; sl.any { it.second == "FREE" } -> "FREE"
                                ms(day, LocalTime.of(j.to, 0)) <= now() -> "PAST"; else -> "RECORD" },
                            "job_id" to j.id, "cabinet" to j.cab, "absence_reason" to (if (j.absent == day.dayOfWeek.value) "Лікарняний" else null),
                            "is_telemedicine" to j.tele, "speciality_id" to j.spec, "is_booked_by_patient" to (mine != null),
                            "booked_by_patient_id" to (mine?.patient ?: 0), "show_work_time" to (j.absent != day.dayOfWeek.value))
                    }
                })))
            }
            else -> throw Http(404, "Not found")
        }
    }

    private fun issue(phone: String) = UUID.randomUUID().toString().replace("-", "").also { st.tokens[it] = Tok(phone) }
    private fun note(phone: String, msg: String) { st.notes += Note((st.notes.maxOfOrNull { it.id } ?: 0) + 1, phone, msg, now(), null) }
    /**
     * The patient code is made up from the id in this stub: a fixed "2024" prefix and the id
     * padded to six digits, so patient 2 gets "2024000002". The QR and bar-code images encode that
     * same string.
     */
    private fun code(patient: Int) = "2024%06d".format(patient)
    private fun size(q: Map<String, String>, def: Int) = q["page_size"]?.toIntOrNull()?.takeIf { it > 0 } ?: def
    private fun range(q: Map<String, String>) = (q["from"]?.let { LocalDate.parse(it) } ?: today()).let { f ->
        f to (q["to"]?.let { LocalDate.parse(it) } ?: f).let { if (it.isAfter(f.plusDays(62))) f.plusDays(62) else it }
    }

    private fun <T> List<T>.page(q: Map<String, String>, def: Int): List<T> {
        val n = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = size(q, def)
        if (n > 1 && (n - 1) * size >= this.size) throw Http(422, "No more pages", cls = "EOutOfPage")
        return drop((n - 1) * size).take(size)
    }

    private fun <T> order(list: List<T>, key: String?, name: (T) -> String, rating: (T) -> Float) =
        if (key == "rating.desc") list.sortedByDescending(rating) else list.sortedBy(name)

    // Schedules: slot start times of a job on a day, and their status from the bookings
    private fun slots(j: Job, day: LocalDate) = if (day.dayOfWeek.value.toString() !in j.days) emptyList()
        else (j.from * 60 until j.to * 60 step j.slot).map { ms(day, LocalTime.of(it / 60, it % 60)) }

    private fun status(j: Job, ts: Long) = when {
        j.absent == dt(ts).dayOfWeek.value -> "ABSENT"; st.booked.containsKey(j.id to ts) -> "RECORD"
        ts < now() -> "PAST"; else -> "FREE"
    }

    private fun closest(j: Job): Long? =
        (0L..60L).asSequence().flatMap { slots(j, today().plusDays(it)) }.firstOrNull { status(j, it) == "FREE" }

    private fun createAppt(u: User, patient: Int?, b: JsonObject) {
        fun str(k: String) = b.get(k)?.takeUnless { it.isJsonNull }?.asString
        val taken = Http(422, "Slot is already taken", "time_from" to "Цей час вже зайнятий")
        val d = DOCS.find { it.id == b.get("doctor_id")?.asInt } ?: throw taken
        val j = d.jobs.find { it.id == b.get("job_id")?.asInt } ?: throw taken
        val day = runCatching { LocalDate.parse(str("work_date")) }.getOrNull() ?: throw taken
        val ts = runCatching { ms(day, LocalTime.parse(str("time_from"))) }.getOrNull() ?: throw taken
        if (ts !in slots(j, day) || status(j, ts) != "FREE") throw taken
        val ref = str("referral_number")
        if (j.direct && ref?.length != 16)
            throw Http(422, "Referral required", "referral_number" to "Потрібен номер направлення (16 символів)")
        st.book(Appt(st.seq++, u.phone, patient, j, d, ts, ref, str("name"), str("last_name")))
        note(u.phone, "Ви записані до ${d.short} на ${dt(ts).format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))}")
    }

    // JSON shapes, keyed as the app's entity classes read them
    private fun patients(u: User) = if (u.decl) u.patients.map { patient(u, it) } else listOf(patient(u, 0))

    private fun patient(u: User, id: Int): Map<String, Any?> = when {
        id == 0 -> mapOf("id" to 0, "full_name" to "Пацієнт", "blood_group_name" to null, "birthday" to "", "sex" to "",
            "identity_code" to "", "idCards" to listOf<Any>(), "contacts" to listOf(contact("phone", u.phone)),
            "addresses" to listOf<Any>(), "redParam" to null, "registration" to null, "patient_code" to null, "patient_info" to VIRTUAL_INFO)
        id in u.patients -> PATIENTS[id]!! + mapOf("patient_code" to mapOf("code" to code(id),
            "qr" to "${baseUrl}patient/$id/qr-code", "bar" to "${baseUrl}patient/$id/bar-code"), "patient_info" to null)
        else -> throw Http(404, "Patient not found")
    }

    private fun city(c: City): Map<String, Any?> {
        val sort = listOf(mapOf("key" to "name.asc", "name" to "За алфавітом", "default" to true),
            mapOf("key" to "rating.desc", "name" to "За рейтингом", "default" to false))
        return mapOf("id" to c.id, "name" to c.name, "region" to mapOf("id" to c.regionId, "name" to c.region),
            "settings" to mapOf("allow_timeslots" to true, "divisions" to mapOf("order_by" to sort),
                "doctors" to mapOf("order_by" to sort), "mobile_logo" to null))
    }

    private fun docsIn(city: Int?) = DOCS.filter { d -> d.jobs.any { j -> inst(DIVS.first { it.id == j.div }).city == city } }
    private fun divsIn(city: Int?, district: Int?) = DIVS.filter { inst(it).city == city && (district == null || it.district == district) }
    private fun inst(d: Div) = INSTS.first { it.id == d.inst }
    private fun spec(id: Int) = mapOf("id" to id, "name" to SPECS[id])
    private fun metric(name: String, value: Any, desc: String, units: String) =
        mapOf("name" to name, "value" to value.toString(), "description" to desc, "units" to units)

    private fun inst(i: Inst, withDivs: Boolean = false): Map<String, Any?> = mapOf("id" to i.id, "name" to i.name,
        "full_name" to i.full, "rating" to i.rating, "photo" to null, "address" to address(i.addr),
        "contacts" to listOf(contact("phone", i.phone)), "divisions" to if (withDivs) DIVS.filter { it.inst == i.id }.map { div(it) } else null)

    /**
     * The declared-patients indicator is computed from the division id here, not counted: division
     * 11 reports 1200 + 11·37 = 1607. Photos are always null.
     */
    private fun div(d: Div, closest: Long? = null) = mapOf("id" to d.id, "full_name" to d.full, "name" to d.name,
        "institution_name" to inst(d).name, "address" to address(d.addr),
        "indicators" to listOf(metric("Задекларовано пацієнтів", 1200 + d.id * 37, "Кількість підписаних декларацій", "осіб")),
        "photo" to null, "is_small_vaccination_center" to d.small, "rating" to d.rating, "description" to "${d.full}, ${d.addr}",
        "institution" to inst(inst(d)), "contacts" to d.phones.split(';').map { contact("phone", it) },
        "closest_available_time" to closest?.let { dt(it).format(DT) })

    private fun job(j: Job) = mapOf("id" to j.id, "position" to mapOf("id" to j.spec, "name" to j.pos),
        "institution" to inst(inst(DIVS.first { it.id == j.div })), "division" to div(DIVS.first { it.id == j.div }), "direct_only" to j.direct)

    private fun doc(d: Doc) = mapOf("id" to d.id, "full_name" to d.full, "short_name" to d.short, "photo" to null, "rating" to d.rating,
        "jobs" to d.jobs.map { job(it) }, "contacts" to listOf(contact("phone", "06700000%02d".format(d.id)), contact("email", "doctor${d.id}@clinic.example")),
        "specializations" to d.jobs.map { it.spec }.distinct().map { spec(it) }, "description" to d.desc,
        "indicators" to listOf(metric("Декларацій", 900 + d.id * 113, "Кількість пацієнтів з декларацією", "осіб")))

    /**
     * The video-conference uid is a name-based UUID of the appointment id in braces, so the same
     * appointment always gets the same uid. "deleted" is always false because a cancelled
     * appointment is removed from the list.
     */
    private fun appt(a: Appt): Map<String, Any?> {
        val t = dt(a.ts); val past = a.ts < now()
        return mapOf("id" to a.id, "work_date" to t.toLocalDate().toString(), "time_from" to t.format(HM),
            "time_to" to t.plusMinutes(a.job.slot.toLong()).format(HM), "cancelable" to !past, "cabinet_num" to a.job.cab,
            "is_video_conference" to a.job.tele, "uid_video_conference" to if (a.job.tele) "{${UUID.nameUUIDFromBytes("${a.id}".toByteArray())}}" else null,
            "speciality" to spec(a.job.spec), "data" to mapOf("ehealth_service_request_number" to a.referral,
                "json_data" to a.name?.let { mapOf("patient_name" to it, "patient_last_name" to a.lastName) }),
            "doctor" to doc(a.doc), "division" to div(DIVS.first { it.id == a.job.div }), "deleted" to false)
    }

    // A grey-scale PNG of the bar/QR code, without AWT
    private fun png(m: BitMatrix): ByteArray {
        // The PNG is built by hand as 8-bit grey-scale. Each row starts with filter byte 0, and
        // dark modules are 0 while light ones are -1, which is 255 as an unsigned byte.
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            for (y in 0 until m.height) { z.write(0); z.write(ByteArray(m.width) { x -> if (m.get(x, y)) 0 else -1 }) }
        }
        val out = ByteArrayOutputStream(); val o = DataOutputStream(out)
        fun chunk(type: String, d: ByteArray) {
            val td = type.toByteArray() + d
            o.writeInt(d.size); o.write(td); o.writeInt(CRC32().apply { update(td) }.value.toInt())
        }
        o.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        // After width and height, IHDR holds bit depth 8, colour type 0 (grey-scale), then
        // compression, filter and interlace all 0.
        chunk("IHDR", ByteBuffer.allocate(13).putInt(m.width).putInt(m.height).put(8).put(0).put(0).put(0).put(0).array())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}

/** Runs the stand-in alone: `StubBackendKt [port]` (default 8080); blocks until killed. */
fun main(args: Array<String>) {
    val b = StubBackend.start(args.firstOrNull()?.toInt() ?: 8080)
    println("StubBackend listening at ${b.baseUrl}")
    Thread.currentThread().join()
}
