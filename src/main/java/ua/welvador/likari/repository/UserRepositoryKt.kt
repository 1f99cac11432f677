@file:JvmName("UserRepositoryKt")

package ua.welvador.likari.repository

import java.security.MessageDigest

import ua.welvador.likari.entity.isVirtual

@OptIn(ExperimentalStdlibApi::class)
fun String.toMD5(): String {
    val md5 = MessageDigest.getInstance("MD5")
    return md5.digest(toByteArray(Charsets.UTF_8)).toHexString()
}

fun UserRepository.createAuthorisedAppointments(): Boolean {
    return this.IsLoggedInAndHasSignedDeclaration() && selectedPatient?.isVirtual != true
}

fun UserRepository.IsLoggedInAndHasSignedDeclaration(): Boolean {
    return this.isLoggedIn() && this.hasSignedDeclaration()
}
