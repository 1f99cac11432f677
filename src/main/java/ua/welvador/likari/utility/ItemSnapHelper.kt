package ua.welvador.likari.utility

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a scrolled row so that one item settles in place.
 */
class ItemSnapHelper : LinearSnapHelper()
