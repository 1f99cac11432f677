// Seed data of the stand-in for the app's REST backend (which can't be had here): a small city directory,
// clinics, doctors with weekly work plans, users and their medical records. Dates are relative to today.
package stub.backend

class City(val id: Int, val name: String, val regionId: Int, val region: String, val lat: Double, val lon: Double)
class Inst(val id: Int, val city: Int, val name: String, val full: String, val addr: String, val phone: String, val rating: Float)
class Div(val id: Int, val inst: Int, val district: Int, val name: String, val full: String, val addr: String,
          val phones: String, val rating: Float, val small: Boolean? = null)
/** days: ISO weekdays worked ("12345" = Mon–Fri); from/to: hours; slot: minutes; absent: a weekday off sick. */
class Job(val id: Int, val div: Int, val spec: Int, val pos: String, val cab: String, val days: String, val from: Int,
           val to: Int, val slot: Int, val tele: Boolean = false, val direct: Boolean = false, val vacc: Boolean = false,
           val absent: Int = 0)
class Doc(val id: Int, val full: String, val rating: Float, val desc: String, vararg val jobs: Job) {
    /**
     * The short name is built locally. A three-part name becomes surname plus two initials, while
     * any other name stays whole, so the four-word vaccination-room names are shown in full.
     */
    val short = full.split(' ').let { if (it.size == 3) "${it[0]} ${it[1][0]}. ${it[2][0]}." else full }
}
class Drug(val name: String, val form: String, val signa: String, val recipe: String?, val released: Boolean)
class Visit(val id: Int, val patient: Int, val daysAgo: Long, val doc: Int, val div: Int, val diag: List<Pair<String, String>>,
            val drugs: List<Drug>, val buy: String? = null)
class User(val phone: String, val decl: Boolean, val patients: List<Int>)

val CITIES = listOf(
    City(1, "Дніпро", 4, "Дніпропетровська область", 48.4647, 35.0462),
    City(2, "Київ", 11, "м. Київ", 50.4501, 30.5234),
    City(3, "Львів", 14, "Львівська область", 49.8397, 24.0297))
val DISTRICTS = listOf(Triple(1, 1, "Центральний"), Triple(2, 1, "Соборний"), Triple(3, 1, "Шевченківський"),
    Triple(4, 2, "Печерський")) // id, city, name
val SPECS = mapOf(1 to "Сімейний лікар", 2 to "Педіатр", 3 to "Терапевт", 4 to "Кардіолог", 5 to "Невролог",
    6 to "Вакцинація")
val INSTS = listOf(
    Inst(1, 1, "ЦПМСД №1", "КНП \"Центр первинної медико-санітарної допомоги №1\"", "м. Дніпро, просп. Яворницького, 10", "0567440101", 4.6f),
    Inst(2, 1, "МКЛ №4", "КНП \"Міська клінічна лікарня №4\"", "м. Дніпро, вул. Ближня, 31", "0567440404", 4.2f),
    Inst(3, 2, "ЦПМСД Печерського району", "КНП \"ЦПМСД Печерського району м. Києва\"", "м. Київ, вул. Верхня, 4", "0442800303", 4.4f))
val DIVS = listOf(
    Div(11, 1, 1, "АЗПСМ №1", "Амбулаторія загальної практики сімейної медицини №1", "м. Дніпро, просп. Яворницького, 10", "0567440111;0567440112", 4.7f),
    Div(12, 1, 2, "АЗПСМ №2", "Амбулаторія загальної практики сімейної медицини №2", "м. Дніпро, вул. Робоча, 23", "0567440122", 4.3f, true),
    Div(21, 2, 3, "Поліклініка МКЛ №4", "Консультативна поліклініка МКЛ №4", "м. Дніпро, вул. Ближня, 31", "0567440421", 3.9f),
    Div(31, 3, 4, "АЗПСМ №5", "Амбулаторія загальної практики сімейної медицини №5", "м. Київ, вул. Верхня, 4", "0442800305", 4.5f))
val DOCS = listOf(
    Doc(1, "Коваленко Олена Петрівна", 4.9f, "Сімейний лікар вищої категорії, стаж 18 років.",
        Job(101, 11, 1, "Лікар загальної практики-сімейний лікар", "101", "1234567", 8, 20, 20)),
    Doc(2, "Бондаренко Ігор Васильович", 4.6f, "Педіатр, сімейний лікар.",
        Job(201, 11, 2, "Лікар-педіатр", "102", "12345", 9, 15, 30, absent = 3),
        Job(202, 12, 1, "Лікар загальної практики-сімейний лікар", "7", "6", 9, 13, 30, tele = true)),
    Doc(3, "Ткаченко Марина Олегівна", 4.8f, "Кардіолог, кандидат медичних наук.",
        Job(301, 21, 4, "Лікар-кардіолог", "210", "123456", 10, 16, 30, direct = true)),
    Doc(4, "Мельник Андрій Сергійович", 4.1f, "Терапевт, консультації онлайн.",
        Job(401, 21, 3, "Лікар-терапевт", "205", "1234567", 8, 18, 20, tele = true)),
    Doc(5, "Литвиненко Олег Петрович", 3.8f, "Невролог.", Job(501, 12, 5, "Лікар-невролог", "15", "12345", 8, 14, 20)),
    Doc(6, "Кабінет щеплень АЗПСМ №1", 5f, "Щеплення за календарем.",
        Job(601, 11, 6, "Кабінет щеплень", "Щеплень", "1234567", 9, 17, 15, vacc = true)),
    Doc(7, "Кабінет щеплень АЗПСМ №2", 4.5f, "Щеплення за календарем.",
        Job(701, 12, 6, "Кабінет щеплень", "Щеплень", "1234567", 9, 17, 15, vacc = true)),
    Doc(8, "Шевчук Наталія Іванівна", 4.7f, "Сімейний лікар.",
        Job(801, 31, 1, "Лікар загальної практики-сімейний лікар", "3", "1234567", 8, 20, 20)))

fun contact(type: String, value: String) = mapOf("type" to type, "value" to value)
fun address(s: String) = mapOf("display_text" to s)

/** Users by phone (the normalised 0XXXXXXXXX form the app sends); any other phone becomes a user without declaration. */
val USERS = listOf(User("0671234567", true, listOf(1, 2)), User("0501234567", false, listOf()), User("0631234567", true, listOf(2)))
val PATIENTS = mapOf(
    1 to mapOf("id" to 1, "full_name" to "Шевченко Тарас Григорович", "blood_group_name" to "II (A) Rh+",
        "birthday" to "1985-03-09", "sex" to "male", "identity_code" to "3112345678",
        "idCards" to listOf(mapOf("code" to "PASSPORT", "issued_date" to "10.05.2001", "expired_date" to "10.05.2031",
            "issued_by" to "Центральний РВ ДМУ ГУМВС", "series" to "АМ", "number" to "123456")),
        "contacts" to listOf(contact("phone", "0671234567"), contact("email", "taras@example.com")),
        "addresses" to listOf(address("м. Дніпро, вул. Січеславська Набережна, 5, кв. 12")),
        "redParam" to mapOf("allergy_text" to "Пеніцилін", "drug_intolerance_text" to "Немає",
            "clinical_contraindication_text" to "Немає", "has_hypertension" to true, "hypertension_degree" to 1,
            "hypertension_date" to "2019-04-02", "has_diabetes" to false, "has_bronchial_asthma" to false),
        "registration" to mapOf("institution_id" to 1, "division_id" to 11, "doctor_id" to 1)),
    2 to mapOf("id" to 2, "full_name" to "Шевченко Марія Тарасівна", "blood_group_name" to null,
        "birthday" to "2016-07-21", "sex" to "female", "identity_code" to "",
        "idCards" to listOf(mapOf("code" to "BIRTH_CERTIFICATE", "issued_date" to "01.08.2016", "expired_date" to "",
            "issued_by" to "Відділ ДРАЦС м. Дніпро", "series" to "І-КИ", "number" to "654321")),
        "contacts" to listOf<Any>(), "addresses" to listOf(address("м. Дніпро, вул. Січеславська Набережна, 5, кв. 12")),
        "redParam" to null, "registration" to null))
const val VIRTUAL_INFO = "Ви ще не підписали декларацію з лікарем. Записатися на прийом можна без декларації."

val VISITS = listOf(Visit(4, 1, 7, 4, 21, listOf(), listOf()),
    Visit(1, 1, 30, 1, 11, listOf("J06.9" to "Гостра інфекція верхніх дихальних шляхів"), listOf(
        Drug("Парацетамол", "таблетки 500 мг", "по 1 таблетці 3 рази на день", "Електронний рецепт", true),
        Drug("Амброксол", "сироп 15 мг/5 мл", "по 5 мл 3 рази на день", null, false)), "https://apteka.example/recipe/1"),
    Visit(2, 1, 120, 3, 21, listOf("I10" to "Есенціальна гіпертензія"),
        listOf(Drug("Амлодипін", "таблетки 5 мг", "по 1 таблетці вранці", "Доступні ліки", false))),
    Visit(3, 2, 10, 2, 11, listOf("J00" to "Гострий назофарингіт"), listOf()))
/** patient, days ago, exam type (1 or 2), pathology, comment */
val EXAMS = listOf(listOf(1, 200L, 1, false, "Без патології"), listOf(1, 400L, 2, true, "Потрібен контроль через 6 місяців"))
/** patient, days ago, vaccine, complication, comment */
val VACCS = listOf(listOf(1, 90L, "COVID-19 (Comirnaty)", false, null), listOf(1, 700L, "Правець, дифтерія (АДП-М)", false, "Ревакцинація"),
    listOf(2, 300L, "Кір, паротит, краснуха (КПК)", false, null))
/** phone, days ago, message, read */
val NOTES = listOf(listOf("0671234567", 5L, "Результати аналізів готові", true),
    listOf("0671234567", 1L, "Нагадування: візит до лікаря завтра", false),
    listOf("0501234567", 2L, "Ласкаво просимо до застосунку", false))
