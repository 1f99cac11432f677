/*
 * Bottom sheet listing patients for the menu screen. The init block connects a RecyclerView to a
 * PatientsAdapter. show loads the given list and marks UserRepository's selected patient before
 * opening the sheet. Tapping an item stores that patient as selected and hides the sheet.
 */
package ua.welvador.likari.screens.menu

import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.common.Bottomsheet
import ua.welvador.likari.entity.Patient
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.screens.choose_patient.PatientsAdapter

class MenuPatientsBottomsheet(fragment: BaseFragment<MainActivity>, layout: FrameLayout) :
  Bottomsheet<List<Patient>>(layout) {
  private val patientsAdapter = PatientsAdapter()

  init {
    with(view.findViewById<RecyclerView>(R.id.rvPatients)) {
      layoutManager = LinearLayoutManager(fragment.mainActivity())
      adapter = patientsAdapter
    }
    patientsAdapter.setOnItemClickListener {
      UserRepository.selectedPatient = it
      hide()
    }
  }

  override fun show(title: String?, text: String?, data: List<Patient>?) {
    // The data must be non-null; a null list throws here, before the sheet opens.
    patientsAdapter.updateItems(data!!)
    patientsAdapter.setSelectedPatient(UserRepository.selectedPatient)
    super.show(title, text, data)
  }
}
