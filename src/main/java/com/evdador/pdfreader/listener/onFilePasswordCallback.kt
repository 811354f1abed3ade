/*
 * Delivers an entered password with its share flag, or a recovery request.
 */
package com.evdador.pdfreader.listener

interface onFilePasswordCallback {
    fun onPassword(password: String, isSharePassword: Boolean)

    fun onFindPassword()
}
