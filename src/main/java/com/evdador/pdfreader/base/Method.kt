/*
 * Two tags, BIND and INFLATE, used as a type argument to inflateWithGeneric.
 */
package com.evdador.pdfreader.base

enum class Method {
    BIND,
    INFLATE
}
