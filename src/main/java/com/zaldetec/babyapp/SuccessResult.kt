/*
 * Success case of ResultBase carrying a body, also readable as value, with null-safe equality and
 * hash based on the body.
 */
package com.zaldetec.babyapp

class SuccessResult<out T>(val body: T) : ResultBase() {
    val value : T
        get() = body

    override fun toString() = "OnSuccess(body=$body)"

    override fun equals(other: Any?) = this === other ||
            ((other is SuccessResult<*>) &&
                    (body == other.body))

    override fun hashCode() = body?.hashCode() ?: 0
}
