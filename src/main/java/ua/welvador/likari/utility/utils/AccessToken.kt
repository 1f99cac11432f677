/*
 * Wraps a token string; toString returns the raw string unchanged.
 */
package ua.welvador.likari.utility.utils

class AccessToken : RxStringResult {
	constructor(value: String) : super(value)
}
