/*
 * Sets up a toolbar whose menu button, shown with the blue menu icon, navigates from the given
 * fragment to the menu screen through the global navigation action.
 */
package ua.welvador.likari.delegates

import androidx.navigation.fragment.findNavController
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment

class MenuToolbarDelegate(
    fragment: BaseFragment<MainActivity>,
    titleRes: Int? = null,
    iconRes: Int? = null
) : ToolbarDelegate(
    fragment,
    titleRes,
    iconRes,
    R.drawable.ic_menu_blue,
    buttonClickCallback = { fragment.findNavController().navigate(R.id.action_global_menuFragment) }
)
