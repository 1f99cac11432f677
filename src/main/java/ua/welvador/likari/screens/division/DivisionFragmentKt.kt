/*
 * Declares a public class with no members in this package.
 */
package ua.welvador.likari.screens.division

public class DivisionFragmentKt {
}
