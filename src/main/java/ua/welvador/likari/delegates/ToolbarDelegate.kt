/*
 * Binds the toolbar layout inside a fragment's view and sets it up from the constructor options:
 * the title, an optional tinted icon, the back button, an action button and a dark variant with
 * white tint. onViewCreated does all the binding and wiring in one pass, and setTitle relies on
 * it. The action button runs its callback if one is given, otherwise it hides the keyboard and
 * navigates to the main fragment. The back button runs its callback, otherwise it pops the back
 * stack.
 */
package ua.welvador.likari.delegates

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.databinding.LayoutToolbarBinding
import ua.welvador.likari.utility.pure.Utils
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.setGoneState
import ua.welvador.likari.utility.pure.setInvisibleState

open class ToolbarDelegate(fragment: BaseFragment<MainActivity>,
                      val titleRes: Int? = null,
                      val iconRes: Int? = null,
                      val buttonRes: Int? = null,
                      val hideBackButton: Boolean = false,
                      val hideButton: Boolean = false,
                      val buttonClickCallback: (() -> Unit)? = null,
                      val buttonBackCallback: (() -> Unit)? = null,
                      val isDark:Boolean = false)
    : BaseFragment.FragmentDelegate<MainActivity>(fragment) {

    private lateinit var tvTitle: TextView
    private lateinit var bindView: LayoutToolbarBinding

    override fun onViewCreated(view: View) {
        bindView = LayoutToolbarBinding.bind(view)
        tvTitle = bindView.tvToolbarTitle

        val ivToolbarIcon = bindView.ivToolbarIcon

        // A null titleRes leaves whatever text the layout already defines.
        titleRes?.let { tvTitle.setText(it) }
        if (iconRes != null) {
            ivToolbarIcon.setImageResource(iconRes)
            // The icon is tinted white in dark mode and colorPrimary otherwise; with no iconRes it
            // is hidden instead.
            ivToolbarIcon.setColorFilter(fragment.resources.getColor(if(isDark)R.color.white else R.color.colorPrimary))
        } else {
            ivToolbarIcon.hide()
        }

        with(bindView.bToolbarBack) {
            // The back button uses setGoneState while the action button uses setInvisibleState, so
            // the two hide flags go through different helpers.
            setGoneState(hideBackButton)

        }

        with(bindView.bToolbarButton) {
            setInvisibleState(hideButton)
            buttonRes?.let { bindView.bToolbarButton.setImageResource(it) }
            bindView.bToolbarButton.setOnClickListener {
                // A supplied callback fully replaces the default keyboard-and-navigate behaviour.
                if (buttonClickCallback != null) buttonClickCallback.invoke()
                else {
                    // Without a callback the button hides the keyboard and returns to the main screen
                    Utils.hideKeyboard(fragment.requireActivity())
                    // Navigation is posted on the button's queue to run 100 ms after hideKeyboard
                    // returns.
                    bindView.bToolbarButton.postDelayed({
                        fragment.findNavController().navigate(R.id.action_global_mainFragment)
                    }, 100)
                }
            }
        }
        // Without isDark, the back and action buttons keep their drawables' own colors, because no
        // filter is set on them.
        if (isDark) {
            tvTitle.setTextColor(Color.WHITE)
            bindView.bToolbarBack.setColorFilter(Color.WHITE)
            bindView.bToolbarButton.setColorFilter(Color.WHITE)
        }
        bindView.bToolbarBack.setOnClickListener { if(buttonBackCallback!= null)  buttonBackCallback.invoke() else fragment.findNavController().popBackStack()}
    }

    /**
     * tvTitle is lateinit and only assigned in onViewCreated, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    fun setTitle(string: String) {
        tvTitle.text = string
    }
}
