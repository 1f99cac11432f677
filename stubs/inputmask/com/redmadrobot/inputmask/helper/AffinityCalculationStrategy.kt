// Stand-in for the unserved library com.redmadrobot.inputmask (input-mask-android), written from this app's calls.
package com.redmadrobot.inputmask.helper

/** How MaskedTextChangedListener picks among its formats. */
enum class AffinityCalculationStrategy {
    /** The format that takes the longest leading run of the typed characters as they are wins. */
    PREFIX
}
