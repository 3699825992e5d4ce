/*
 * Failure case of ResultBase, wrapping a possibly null exception, with equality and hash based on
 * that exception alone.
 */
package com.zaldetec.babyapp

class ErrorResult(val exception: Exception?) : ResultBase() {
    override fun toString() = "OnError(exception=$exception)"

    override fun equals(other: Any?) = this === other ||
            ((other is ErrorResult) &&
                    (exception == other.exception))

    override fun hashCode() = exception?.hashCode() ?: 0
}
