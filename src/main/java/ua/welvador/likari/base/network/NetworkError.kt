/*
 * Throwable whose message is read from the network_error string resource on each access.
 */
package ua.welvador.likari.base.network

import ua.welvador.likari.R
import ua.welvador.likari.utility.CustomApplication

class NetworkError : Throwable() {
    override val message: String?
        get() = CustomApplication.context.getString(R.string.network_error)
}
