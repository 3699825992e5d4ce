/*
 * Pairs a type string with a Long timestamp; notificationType defaults to an empty string when
 * omitted.
 */
package com.zaldetec.babyapp.data

data class MyUser(
    val type: String,
    val timestamp: Long,
    val notificationType:String = ""
)
