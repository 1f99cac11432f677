/*
 * Builds the JobPlace adapter used by the workplaces fragment.
 */
package ua.welvador.likari.screens.doctor.pager

import androidx.fragment.app.Fragment

fun createJobPlaceAdapter(fragment: Fragment) = JobPlaceAdapter(
    onPlaceClick = { jobPlace, _ ->
    }
)
