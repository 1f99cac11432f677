/*
 * Contract for letting a screen show or hide its incomplete-state notification.
 */
package ua.welvador.likari.screens.appointments

interface ShowIncompleteNotification {
  fun showIncompleteNotification(visible: Boolean)
}
