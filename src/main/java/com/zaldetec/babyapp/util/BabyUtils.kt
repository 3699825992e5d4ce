package com.zaldetec.babyapp.util

fun logErrorTag(tag: String, message: String) = TagErrorLogger(tag, message)()
