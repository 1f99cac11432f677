/*
 * Base64 round trip for UTF-8 strings; the DEFAULT flag adds line breaks to the encoded text.
 */
package ua.welvador.likari.utility.pure

import android.util.Base64

object Base64Utils {
    fun encode(string: String): String = Base64.encodeToString(string.toByteArray(), Base64.DEFAULT)
    fun decode(string: String) = String(Base64.decode(string, Base64.DEFAULT))
}
