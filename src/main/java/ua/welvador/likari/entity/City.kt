/*
 * Describes a city with its region and settings, and supplies fixed sample instances built in
 * code. toString returns only the name, so a city shows as its name wherever it is turned into
 * text.
 */
package ua.welvador.likari.entity

data class City(
        val id: Int,
        val name: String,
        val region: Region,
        val settings: Settings
) {
    override fun toString() = name

    companion object {
        /**
         * Builds a city with the given id, empty names, region 0 and timeslots allowed. Doctors
         * and divisions each get two orderings, name.asc and rating.desc, and both orderings are
         * flagged as default.
         */
        fun test(id: Int) = City(
            id = id,
            name = "",
            region = Region(
                id = 0,
                name = ""
            ),
            settings = Settings(
                allowTimeslots = true,
                doctors = SubSettings(listOf(
                    OrderBy(
                        id = "name.asc",
                        name = "name.asc",
                        default = true
                    ),
                    OrderBy(
                        id = "rating.desc",
                        name = "rating.desc",
                        default = true
                    )
                )),
                divisions = SubSettings(listOf(
                    OrderBy(
                        id = "name.asc",
                        name = "name.asc",
                        default = true
                    ),
                    OrderBy(
                        id = "rating.desc",
                        name = "rating.desc",
                        default = true
                    )
                )),
                mobileLogo = null
            )
        )

        /**
         * Has the same shape as test, but the id is fixed to 1 and the ordering lists for doctors
         * and divisions are empty.
         */
        fun withoutSortings() = City(
            id = 1,
            name = "",
            region = Region(
                id = 0,
                name = ""
            ),
            settings = Settings(
                allowTimeslots = true,
                doctors = SubSettings(listOf()),
                divisions = SubSettings(listOf()),
                mobileLogo = null
            )

        )

        /**
         * Same as test(1), so it gives the sample values with id 1.
         */
        fun dnipro() = City.test(1)
    }
}
