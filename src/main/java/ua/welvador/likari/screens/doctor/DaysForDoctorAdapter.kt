/*
 * Shows a doctor's schedule days as selectable date cells and tracks which one is chosen. The
 * selection is held in two StateFlows, the index and the day. A click or setSelectedDay changes
 * both together, calls onItemSelectedListener, and then redraws every row, so each row compares
 * its own position with the stored index. The index starts at 0 while the day starts as null, so
 * selectedDayFromPosition returns the first item before anything is picked.
 */
package ua.welvador.likari.screens.doctor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ua.welvador.likari.MyApplication
import ua.welvador.likari.R
import ua.welvador.likari.common.RecyclerAdapter
import ua.welvador.likari.databinding.ItemDayBinding
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.utility.recycler.BaseAdapter

class DaysForDoctorAdapter : RecyclerAdapter<AppRepository.DoctorScheduleDaily>() {

  /**
   * Stays null until a click or setSelectedDay picks a day.
   */
  private val _selectedDay =
    MutableStateFlow<AppRepository.DoctorScheduleDaily?>(null)
  val selectedDay: StateFlow<AppRepository.DoctorScheduleDaily?> =
    _selectedDay.asStateFlow()

  private val _selectedPosition = MutableStateFlow(0)
  val selectedPosition: StateFlow<Int> = _selectedPosition.asStateFlow()

  var onItemSelectedListener: ((AppRepository.DoctorScheduleDaily) -> Unit)? = null

  override fun updateItems(_items: List<AppRepository.DoctorScheduleDaily>) {
    super.updateItems(_items)
  }

  override fun createViewHolder(parent: ViewGroup, baseClickListener: (Int) -> Unit): BaseAdapter.BaseVh<AppRepository.DoctorScheduleDaily> {
    val binding =
      ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    // Wraps the base listener so that selection state and the external listener are updated before
    // the base listener receives the position. The whole list is redrawn because both the
    // previously selected row and the newly selected row change background.
    val clickListener: (Int) -> Unit = { clickedPosition ->
      _selectedPosition.value = clickedPosition
      val daySchedule = items[clickedPosition]
      _selectedDay.value = daySchedule
      onItemSelectedListener?.invoke(daySchedule)
      notifyDataSetChanged()
      baseClickListener(clickedPosition)
    }

    return object : VhText<AppRepository.DoctorScheduleDaily>(
      binding.root, clickListener
    ) {
      override fun bind(item: AppRepository.DoctorScheduleDaily) {
        val localDate = item.date
        binding.tvText.text =
          DateTimeFormatter.ofPattern("dd").format(localDate)
        // Abbreviated month name in the Ukrainian locale, with any dots removed.
        binding.tvMonth.text =
          DateTimeFormatter.ofPattern("MMM", MyApplication.LOCALE_UKR).format(localDate)
            .replace(".", "")
        // The row at position 0 always shows the "today" string, whatever its date.
        binding.tvDayOFWeek.text = if (adapterPosition == 0) {
          binding.root.context.getString(R.string.today)
        } else {
          DateTimeFormatter.ofPattern("EE", MyApplication.LOCALE_UKR).format(localDate)
            .capitalize()
        }

        // Selection is read at bind time, which is why every change triggers a full refresh.
        val isSelected = _selectedPosition.value == adapterPosition

        binding.root.isSelected = isSelected

        // item.color is used as a drawable resource, with gray when it is null. A selected row
        // always shows blue.
        val color = item.color ?: R.drawable.bg_gray
        val backgroundRes = if (isSelected) R.drawable.bg_blue_rounded else color
        binding.root.background =
          ContextCompat.getDrawable(binding.root.context, backgroundRes)
      }
    }
  }

  /**
   * An unknown date (index -1) or the already-selected day changes nothing and fires no listener.
   * Either way, the current position is returned.
   */
  fun setSelectedDay(date: LocalDate): Int {
    val listIndex = items.indexOfFirst { it.date == date }
    // Example: for days 1, 2 and 3 with nothing selected, picking day 2 gives listIndex 1, sets
    // position 1, fires the listener and returns 1. Picking day 2 again returns 1 and does nothing
    // else.
    if (_selectedDay.value?.date != date && listIndex != -1) {
      _selectedPosition.value = listIndex
      val selectedDaily = items[listIndex]
      _selectedDay.value = selectedDaily
      onItemSelectedListener?.invoke(selectedDaily)
      notifyDataSetChanged()
    }
    return selectedPosition.value
  }

  /**
   * Indexes items by the stored position, so the list must not be empty.
   */
  fun selectedDayFromPosition() = items[_selectedPosition.value]
}
