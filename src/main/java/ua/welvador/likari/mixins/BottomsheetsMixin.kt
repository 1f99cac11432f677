/*
 * Hides only the first shown bottom sheet among those passed, checked in order, and returns
 * whether one was hidden.
 */
package ua.welvador.likari.mixins

import ua.welvador.likari.common.Bottomsheet

interface BottomsheetsMixin {
    fun closeBottomsheets(vararg bottomsheets: Bottomsheet<*>): Boolean {
        for (bottomsheet in bottomsheets) {
            if (bottomsheet.isShown) {
                bottomsheet.hide()
                return true
            }
        }
        return false
    }
}
