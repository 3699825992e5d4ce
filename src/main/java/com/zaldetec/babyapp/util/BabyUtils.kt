/*
 * Top-level helpers shared across screens. They cover logging through small logger classes that
 * run at once, and formatting and parsing of AWS dates and times in UTC. They also cover duration
 * and unit conversions, baby slots read from AppPreferences, locale mapping to the API's enums,
 * error texts, and launching fragments and web pages. Most helpers exist as a plain function plus
 * an extension that calls it, so the logic lives in one place. Apart from the UTC zone and two
 * compiled regexes, nothing here keeps state; the baby helpers read whatever AppPreferences holds
 * at call time.
 */
package com.zaldetec.babyapp.util

/**
 * Builds a TagErrorLogger for the tag and message and runs it right away through its invoke
 * operator; the other log helpers below follow the same pattern.
 */
fun logErrorTag(tag: String, message: String) = TagErrorLogger(tag, message)()

// ---------------------------------------------------------------------------------------------
// Everything below was added so the callers of the former top-level helpers compile again.
// Several helpers are called both as an extension (`view.getTextOrNull()`) and as a plain
// function (`getTextOrNull(view)`): both forms exist, and the extension form carries its own
// JVM name so that Java callers (BabyUtilsKt.x) reach the plain form.
// ---------------------------------------------------------------------------------------------

/** A country code as the GraphQL API spells it (CountryCode). */
typealias Country = app.baby.Country

// ----- logging: each maps to the logger class of the same kind in this package -----

/** Verbose log entry under the given tag. */
fun logVerboseTag(tag: String, message: String) {
    // Unlike the other log helpers, this one calls Android's Log.v directly, under the caller's
    // tag.
    android.util.Log.v(tag, message)
}

fun logErrorActivity(activity: androidx.appcompat.app.AppCompatActivity, message: String) =
    ActivityErrorLogger(activity, message)()

/**
 * The extension form compiles to a static method that takes the activity and then the message.
 * That is the same JVM signature as the plain form, so the extension needs a JVM name of its own
 * to compile.
 */
@JvmName("logErrorActivityOf")
fun androidx.appcompat.app.AppCompatActivity.logErrorActivity(message: String) =
    ActivityErrorLogger(this, message)()

fun logInfoActivity(activity: androidx.appcompat.app.AppCompatActivity, message: String) =
    ActivityInfoLogger(activity, message)()

@JvmName("logInfoActivityOf")
fun androidx.appcompat.app.AppCompatActivity.logInfoActivity(message: String) =
    ActivityInfoLogger(this, message)()

fun logErrorFragment(fragment: androidx.fragment.app.Fragment, message: String) =
    FragmentErrorLogger(fragment, message)()

@JvmName("logErrorFragmentOf")
fun androidx.fragment.app.Fragment.logErrorFragment(message: String) =
    FragmentErrorLogger(this, message)()

fun logErrorService(service: android.app.Service, message: String) =
    ServiceErrorLogger(service, message)()

fun logInfoService(service: android.app.Service, message: String) =
    ServiceInfoLogger(service, message)()

fun logDebugService(service: android.app.Service, message: String) =
    ServiceDebugLogger(service, message)()

// ----- dates and times -----
// AWSDate is "yyyy-MM-dd", AWSDateTime is ISO-8601 in UTC ("2026-12-14T08:00:00.000Z"). A
// reminder's eventTime is a UTC time of day ("HH:mm" or "HH:mm:ss") that goes with its UTC
// startDate/endDate.

private val UTC: java.util.TimeZone = java.util.TimeZone.getTimeZone("UTC")

/**
 * A new formatter is made per call because SimpleDateFormat keeps mutable state; Locale.US keeps
 * digits and separators ASCII whatever the device language.
 */
private fun utcFormat(pattern: String): java.text.SimpleDateFormat =
    java.text.SimpleDateFormat(pattern, java.util.Locale.US).apply { timeZone = UTC }

/** The instant as an AWSDateTime, e.g. 2026-12-14T08:00:00.000Z. */
fun formatAwsDateTimeFromMillis(millis: Long): String =
    utcFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(java.util.Date(millis))

@JvmName("formatAwsDateTimeFromMillisOf")
fun Long.formatAwsDateTimeFromMillis(): String = formatAwsDateTimeFromMillis(this)

/** The calendar's instant as an AWSDateTime in UTC. */
fun formatAwsDateTimeUtc(calendar: java.util.Calendar): String =
    formatAwsDateTimeFromMillis(calendar.timeInMillis)

@JvmName("formatAwsDateTimeUtcOf")
fun java.util.Calendar.formatAwsDateTimeUtc(): String = formatAwsDateTimeUtc(this)

/** An event time picked by the user (epoch millis) as the AWSDateTime the API takes. */
fun formatEventDate(millis: Long): String = formatAwsDateTimeFromMillis(millis)

/** The calendar's UTC date as an AWSDate, e.g. 2026-12-14. */
fun java.util.Calendar.formatAwsDateUtc(): String = utcFormat("yyyy-MM-dd").format(time)

/** The calendar's UTC time of day as a reminder time, e.g. 08:30. */
fun java.util.Calendar.formatAwsTimeUtc(): String = utcFormat("HH:mm").format(time)

/**
 * Shifts a date read as UTC into the device's time zone, so that formatting it with a local
 * formatter shows the UTC wall-clock values.
 */
fun dateFromUTC(date: java.util.Date): java.util.Date =
    java.util.Date(date.time + java.util.Calendar.getInstance().timeZone.getOffset(date.time))

/** Date and time as shown on the log screens, e.g. "Dec 14, 2026 08:30 AM". */
fun formatDateTime(calendar: java.util.Calendar): String =
    java.text.SimpleDateFormat("MMM dd, yyyy hh:mm a", java.util.Locale.getDefault()).format(calendar.time)

/**
 * The groups are: 1 to 3 for year, month and day; 4 to 6 for hour, minute and second; 7 for the
 * fraction; and 8 for the offset. Time and offset may be absent, and a space may stand in for T.
 */
private val AWS_DATE_TIME = Regex(
    "^(\\d{4})-(\\d{2})-(\\d{2})(?:[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d+))?)?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?$"
)

/**
 * Epoch millis of an AWSDateTime (fractions of any length, "Z" or an offset; a bare AWSDate is
 * its UTC midnight). A null, blank or unreadable value gives 0 and is logged.
 */
fun parseDateTimeToMillis(dateTime: String?): Long {
    // Null input skips the match, so match is null for null, blank or malformed text alike.
    val match = dateTime?.trim()?.let { AWS_DATE_TIME.matchEntire(it) }
    if (match == null) {
        // Only a non-blank unreadable value is logged; null or blank input returns 0 without
        // logging.
        if (!dateTime.isNullOrBlank()) logErrorTag("BabyUtils", "Unreadable date-time: $dateTime")
        return 0L
    }
    val g = match.groupValues
    val calendar = java.util.Calendar.getInstance(UTC)
    // clear removes the current time that getInstance filled in, so unset fields such as
    // milliseconds start from zero.
    calendar.clear()
    // Missing time groups come back empty and count as 0. The month is lowered by one because
    // Calendar months start at 0.
    calendar.set(g[1].toInt(), g[2].toInt() - 1, g[3].toInt(),
            g[4].ifEmpty { "0" }.toInt(), g[5].ifEmpty { "0" }.toInt(), g[6].ifEmpty { "0" }.toInt())
    // Only milliseconds are kept from the fraction: ".5" is 500 ms, ".123456" is 123 ms.
    calendar.set(java.util.Calendar.MILLISECOND, (g[7] + "000").substring(0, 3).toInt())
    // The fields were set as UTC, so the offset is subtracted: 08:00 at +08:00 gives the instant
    // 00:00 UTC on the same day.
    return calendar.timeInMillis - offsetMillis(g[8])
}

@JvmName("parseDateTimeToMillisOf")
fun String?.parseDateTimeToMillis(): Long = parseDateTimeToMillis(this)

/** "Z" or "" is 0; "+08:00", "+0800" and "+08" are eight hours. */
private fun offsetMillis(offset: String): Long {
    if (offset.isEmpty() || offset == "Z") return 0L
    // The sign applies to hours and minutes together: -05:30 gives -(5 × 3 600 000 + 30 × 60 000)
    // = -19 800 000 ms.
    val sign = if (offset[0] == '-') -1 else 1
    val digits = offset.substring(1).replace(":", "")
    // The regex guarantees two digits after the sign, and either two or four once the colon is
    // removed.
    val hours = digits.substring(0, 2).toInt()
    val minutes = if (digits.length >= 4) digits.substring(2, 4).toInt() else 0
    return sign * (hours * 3_600_000L + minutes * 60_000L)
}

/**
 * Same group layout as AWS_DATE_TIME without the date: 1 is the hour (one or two digits), 2 the
 * minute, 3 the second, 4 the fraction and 5 the offset.
 */
private val AWS_TIME = Regex("^(\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d+))?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?$")

/**
 * Epoch millis of a UTC date ("yyyy-MM-dd", or the date part of a longer value) at a UTC time of
 * day ("HH:mm", "HH:mm:ss", "HH:mm:ss.SSSZ"); a null or blank time is midnight. A missing or
 * unreadable date (or time) gives 0 and is logged.
 */
fun parseDateAndTimeToMillis(date: String?, time: String?): Long {
    // Only the first ten characters are kept, so a full AWSDateTime passes as its date. Anything
    // shorter than ten characters gives null and is rejected below.
    val day = date?.trim()?.takeIf { it.length >= 10 }?.substring(0, 10)
    val dayMatch = day?.let { Regex("^(\\d{4})-(\\d{2})-(\\d{2})$").matchEntire(it) }
    // No time means midnight, but a time that is given and does not match makes the whole call
    // fail.
    val timeMatch = if (time.isNullOrBlank()) null else AWS_TIME.matchEntire(time.trim())
    // Unlike in parseDateTimeToMillis, a null or blank date is logged here too.
    if (dayMatch == null || (!time.isNullOrBlank() && timeMatch == null)) {
        logErrorTag("BabyUtils", "Unreadable date and time: $date $time")
        return 0L
    }
    val d = dayMatch.groupValues
    val t = timeMatch?.groupValues
    val calendar = java.util.Calendar.getInstance(UTC)
    calendar.clear()
    // With no time, hour, minute and second are 0; with a time, empty seconds count as 0. An hour
    // of "8" reads the same as "08".
    calendar.set(d[1].toInt(), d[2].toInt() - 1, d[3].toInt(),
            t?.get(1)?.toInt() ?: 0, t?.get(2)?.toInt() ?: 0, t?.get(3)?.ifEmpty { "0" }?.toInt() ?: 0)
    if (t != null) calendar.set(java.util.Calendar.MILLISECOND, (t[4] + "000").substring(0, 3).toInt())
    // The time's offset, if any, shifts the result as in parseDateTimeToMillis. A date with
    // "08:30" and no offset gives 08:30 UTC on that date.
    return calendar.timeInMillis - offsetMillis(t?.get(5) ?: "")
}

/**
 * The time at which a timeline item sits on the day of [calendar]: an event at its eventTime; a
 * one-time reminder at its startDate and eventTime; a recurring reminder at its time of day on
 * the day of [calendar] (it recurs daily).
 */
fun getSectionTime(item: Any?, calendar: java.util.Calendar): Long = when (item) {
    is app.graphql.UserEventsQuery.GetUserEvent -> parseDateTimeToMillis(item.eventTime)
    is app.graphql.GetBabyEventsQuery.GetBabyEvent -> parseDateTimeToMillis(item.eventTime())
    is app.graphql.GetUserRemindersQuery.GetUserReminder ->
        reminderSectionTime(item.recurring(), item.startDate(), item.eventTime(), calendar)
    is app.graphql.GetBabyRemindersQuery.GetBabyReminder ->
        reminderSectionTime(item.recurring, item.startDate, item.eventTime, calendar)
    is app.graphql.GetBabyRemindersQuery2.Reminder ->
        reminderSectionTime(item.recurring(), item.startDate(), item.eventTime(), calendar)
    else -> throw IllegalArgumentException("No section time for ${item?.javaClass?.name}")
}

/**
 * Both extensions are named getSectionTimeOf for Java. This works because their receiver types
 * differ, and so do their JVM signatures.
 */
@JvmName("getSectionTimeOf")
fun app.graphql.GetUserRemindersQuery.GetUserReminder.getSectionTime(calendar: java.util.Calendar): Long =
    getSectionTime(this, calendar)

@JvmName("getSectionTimeOf")
fun app.graphql.GetBabyRemindersQuery.GetBabyReminder.getSectionTime(calendar: java.util.Calendar): Long =
    getSectionTime(this, calendar)

/**
 * A one-time reminder (recurring false or null) keeps the instant given by its start date and
 * time. A recurring one keeps only the hour, minute and second of that instant, read in the
 * device's default time zone, and places them on the day of calendar. For example, a reminder at
 * "08:00" UTC on a device at UTC+8 sits at 16:00 local time on the chosen day.
 */
private fun reminderSectionTime(recurring: Boolean?, startDate: String?, eventTime: String?,
                                calendar: java.util.Calendar): Long {
    val first = parseDateAndTimeToMillis(startDate, eventTime)
    if (recurring != true) return first
    // An unreadable date or time makes first 0, so a recurring reminder then falls at the epoch's
    // local time of day, which is 08:00 on a UTC+8 device.
    val timeOfDay = java.util.Calendar.getInstance().apply { timeInMillis = first }
    // This is a clone, so the caller's calendar keeps its fields; the result keeps that calendar's
    // day and zone.
    val onDay = calendar.clone() as java.util.Calendar
    onDay.set(java.util.Calendar.HOUR_OF_DAY, timeOfDay.get(java.util.Calendar.HOUR_OF_DAY))
    onDay.set(java.util.Calendar.MINUTE, timeOfDay.get(java.util.Calendar.MINUTE))
    onDay.set(java.util.Calendar.SECOND, timeOfDay.get(java.util.Calendar.SECOND))
    onDay.set(java.util.Calendar.MILLISECOND, 0)
    return onDay.timeInMillis
}

/** The local time of day of an instant, as the timeline rows show it, e.g. "08:30 AM". */
fun setTimeLabel(textView: android.widget.TextView, millis: Long) {
    // The label is formatted in the device's locale and default time zone, so the same instant can
    // read differently on another device.
    textView.text = java.text.SimpleDateFormat("hh:mm a", java.util.Locale.getDefault()).format(java.util.Date(millis))
}

@JvmName("setTimeLabelOf")
fun android.widget.TextView.setTimeLabel(millis: Long) = setTimeLabel(this, millis)

// ----- durations -----

/** Whole seconds as "mm:ss" (the time_placeholder form), e.g. 125 -> "02:05", 7200 -> "120:00". */
fun formatMinutesSeconds(seconds: Int): String =
    String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

@JvmName("formatMinutesSecondsOf")
fun Int.formatMinutesSeconds(): String = formatMinutesSeconds(this)

/**
 * Seconds in a duration label: "mm:ss", "h:mm:ss" or plain seconds, read up to the first space
 * ("02:05 min" -> 125.0). An unreadable label gives 0.
 */
fun parseDurationSeconds(text: String): Double {
    // The parts are folded from left to right, each step multiplying the total so far by 60.
    // "1:02:05" gives (1 × 60 + 2) × 60 + 5 = 3725, and "90" gives 90.
    val parts = text.trim().substringBefore(' ').split(':')
    var seconds = 0.0
    for (part in parts) {
        // Any part that is not a number, including the empty part from "" or "5:", makes the whole
        // label 0.
        val value = part.trim().toDoubleOrNull() ?: return 0.0
        seconds = seconds * 60 + value
    }
    return seconds
}

@JvmName("parseDurationSecondsOf")
fun String.parseDurationSeconds(): Double = parseDurationSeconds(this)

/** Seconds shown in a "mm:ss" meter. */
fun android.widget.TextView.toSeconds(): Int = parseDurationSeconds(text.toString()).toInt()

/** Two digits at least: 5 -> "05", 12 -> "12". */
fun twoDigitNumber(number: Int): String = String.format(java.util.Locale.US, "%02d", number)

/**
 * The twoDigitNumber form as an Int extension; negative numbers keep their sign, so -5 gives "-5".
 */
fun Int.twoDigitString(): String = twoDigitNumber(this)

// ----- units -----

/**
 * A pumped or fed amount for display: tenths in ounces ("2.5"), whole numbers otherwise ("75").
 * The number uses the device locale, so callers turn a decimal comma into a point.
 */
fun formatWeight(amount: Double, unit: String): String {
    // The unit is compared with the localized units_oz text, so only that exact string selects one
    // decimal. String.format without a locale uses the device's locale: 2.46 ounces gives "2.5",
    // and 75.6 of any other unit gives "76".
    val ounces = com.zaldetec.babyapp.ZaldetecApp.applicationContext().getString(cn.zaldetec.babyapp.R.string.units_oz)
    return if (unit == ounces) String.format("%.1f", amount) else String.format("%.0f", amount)
}

@JvmName("formatWeightOf")
fun Double.formatWeight(unit: String): String = formatWeight(this, unit)

/**
 * Grams per pound to three decimals; an ounce is a sixteenth of that, 28.3495 g.
 */
private const val GRAMS_PER_POUND = 453.592
private const val GRAMS_PER_OUNCE = GRAMS_PER_POUND / 16
private const val CM_PER_INCH = 2.54

/** The leading number of a label such as "3", "450g" or " 4oz"; none gives 0. */
private fun leadingNumber(text: String): Double =
    Regex("\\d+(?:[.,]\\d+)?").find(text)?.value?.replace(',', '.')?.toDouble() ?: 0.0

/**
 * Grams in a weight label as the growth screen shows it: "3kg450g" or "3kg" (metric),
 * "7lb 4oz" or "7lb4oz" (imperial).
 */
fun String.convertToGrams(context: android.content.Context): Double {
    // Labels holding the units_kg text are read as kilograms followed by grams; those holding
    // units_lb are read as pounds followed by ounces. The number before the unit is added to the
    // first number after it. "7lb 4oz" gives 7 × 453.592 + 4 × 28.3495 = 3288.542 g.
    val kg = context.getString(cn.zaldetec.babyapp.R.string.units_kg)
    val lb = context.getString(cn.zaldetec.babyapp.R.string.units_lb)
    return when {
        contains(kg) -> leadingNumber(substringBefore(kg)) * 1000 + leadingNumber(substringAfter(kg))
        contains(lb) -> leadingNumber(substringBefore(lb)) * GRAMS_PER_POUND +
                leadingNumber(substringAfter(lb)) * GRAMS_PER_OUNCE
        // A bare label is read in the unit the user has chosen.
        AppPreferences.getBoolean("is_metric", false) -> leadingNumber(this) * 1000
        else -> leadingNumber(this) * GRAMS_PER_POUND
    }
}

/** Centimetres in a length label: "52cm" (metric) or "20.5in" (imperial). */
fun String.convertToCentimeters(context: android.content.Context): Double {
    // Centimetres are checked before inches, and a bare number follows the is_metric preference as
    // in convertToGrams. "20.5in" gives 20.5 × 2.54 = 52.07 cm.
    val inch = context.getString(cn.zaldetec.babyapp.R.string.units_inch)
    val cm = context.getString(cn.zaldetec.babyapp.R.string.units_cm)
    return when {
        contains(cm) -> leadingNumber(this)
        contains(inch) -> leadingNumber(this) * CM_PER_INCH
        AppPreferences.getBoolean("is_metric", false) -> leadingNumber(this)
        else -> leadingNumber(this) * CM_PER_INCH
    }
}

/** start, start + step, ... up to endInclusive, e.g. 10.0..11.0 by 0.5 -> 10.0, 10.5, 11.0. */
fun stepDoubleRange(range: ClosedFloatingPointRange<Double>, step: Double): Iterable<Double> {
    // A step of zero or less is refused with IllegalArgumentException before any value is made.
    // The sequence is lazy, and generateSequence stops at the first null its next function
    // returns.
    require(step > 0.0) { "Step must be positive, was: $step." }
    return generateSequence(range.start, StepWithinBound(range, step)).asIterable()
}

// ----- babies stored in the preferences (BabiesWriter, BabyInfoWriter, SetActiveBaby*Editor) -----

/** 0, 1 or 2. */
fun getTotalBabyCount(): Int = AppPreferences.getInt("total_babies", 0)

/** The id of baby 1 or 2; "" for any other index or an empty slot. */
fun getBabyIdByIndex(index: Int): String = when (index) {
    // Uses the same slot keys as AppConstant.Baby, read by their literal values.
    1 -> AppPreferences.getString("first_baby_id", null)
    2 -> AppPreferences.getString("second_baby_id", null)
    else -> ""
}

/** The name of baby 1 or 2; "" for any other index or an empty slot. */
fun getBabyNameByIndex(index: Int): String = when (index) {
    1 -> AppPreferences.getString("first_baby_name", null)
    2 -> AppPreferences.getString("second_baby_name", null)
    else -> ""
}

/** 1 or 2 for a stored baby's id, 0 for a blank or unknown id. */
fun getBabyNumber(babyId: String?): Int = when {
    // A blank id is ruled out first, so it never matches an empty stored slot. The first slot is
    // checked before the second, so an id stored in both gives 1.
    babyId.isNullOrBlank() -> 0
    babyId == AppPreferences.getString("first_baby_id", null) -> 1
    babyId == AppPreferences.getString("second_baby_id", null) -> 2
    else -> 0
}

fun isKnownBabyId(babyId: String?): Boolean = getBabyNumber(babyId) != 0

/** The stored name of the baby with this id; "" when the id is unknown. */
fun getBabyName(babyId: String?): String = getBabyNameByIndex(getBabyNumber(babyId))

/** The stored birth date (AWSDate) of the baby with this id; null when the id is unknown. */
fun getActualDate(babyId: String?): String? = when (getBabyNumber(babyId)) {
    // Dates are stored per slot, with the slot number as the key's suffix.
    1 -> AppPreferences.getString("actual_date_1", null)
    2 -> AppPreferences.getString("actual_date_2", null)
    else -> null
}

/** The stored due date (AWSDate) of the baby with this id; null when the id is unknown. */
fun getExpectedDate(babyId: String?): String? = when (getBabyNumber(babyId)) {
    1 -> AppPreferences.getString("expected_date_1", null)
    2 -> AppPreferences.getString("expected_date_2", null)
    else -> null
}

/** The baby last chosen in the baby selector; "" when none. */
fun getActiveBabyId(): String = AppPreferences.getString("active_baby_id", null)

/** A notification switch of the settings screen; a switch never saved is on. */
fun String.readBooleanPreference(): Boolean = AppPreferences.getBoolean(this, true)

// ----- locale -----

/** The device's country as the API's CountryCode; a country the API does not know gives US. */
fun getLocaleCountry(): Country {
    // The code is upper-cased with Locale.ROOT so the result does not depend on the device
    // language. A locale with no country gives an empty code, which matches no enum name and falls
    // back to US.
    val code = java.util.Locale.getDefault().country.uppercase(java.util.Locale.ROOT)
    return Country.values().firstOrNull { it.name == code } ?: Country.US
}

/**
 * The getter would otherwise compile to getLocaleCountry and clash with the function above, so it
 * gets a separate JVM name.
 */
val localeCountry: Country
    @JvmName("localeCountryValue") get() = getLocaleCountry()

/** The app's language as the API's LanguageCode: French, Chinese, or US English for the rest. */
fun getLanguageLocale(context: android.content.Context): app.baby.AppLanguage {
    // Only the language of the first configured locale counts, so regional variants such as
    // Canadian French or Traditional Chinese map the same as their base language.
    val locale = androidx.core.os.ConfigurationCompat.getLocales(context.resources.configuration)[0]
            ?: java.util.Locale.getDefault()
    return when (locale.language) {
        "fr" -> app.baby.AppLanguage.FRENCH
        "zh" -> app.baby.AppLanguage.CHINA
        else -> app.baby.AppLanguage.US
    }
}

// ----- responses -----

/**
 * The text to show for a response's errors: the first error's message, the localized
 * baby_not_found_alert_msg when the server says the baby does not exist, or
 * alert_something_went_wrong when there is no usable message.
 */
fun getErrorMessage(errors: List<com.apollographql.apollo.api.Error>?, context: android.content.Context): String {
    // Only the first error is looked at, and a null or empty list gives the generic alert.
    val error = errors?.firstOrNull()
    val message = error?.message()
    val errorType = error?.customAttributes()?.get("errorType")?.toString()
    return when {
        // The baby-not-found case is tested before the blank-message case, so it wins even when
        // the message is blank but errorType names it.
        message?.startsWith("Baby not found", ignoreCase = true) == true ||
                errorType?.contains("BabyNotFound", ignoreCase = true) == true ->
            context.getString(cn.zaldetec.babyapp.R.string.baby_not_found_alert_msg)
        message.isNullOrBlank() -> context.getString(cn.zaldetec.babyapp.R.string.alert_something_went_wrong)
        else -> message
    }
}

@JvmName("getErrorMessageOf")
fun List<com.apollographql.apollo.api.Error>?.getErrorMessage(context: android.content.Context): String =
    getErrorMessage(this, context)

// ----- app -----

/** The installed build's version code. */
fun getAppVersionCode(context: android.content.Context): Long =
    androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0))

/** Opens this app's page in the store app, or in the browser when no store app is installed. */
fun openAppOnPlayStore(context: android.content.Context) {
    val packageName = context.packageName
    // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK; an
    // Activity gets no extra flags.
    val flags = if (context is android.app.Activity) 0 else android.content.Intent.FLAG_ACTIVITY_NEW_TASK
    try {
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=$packageName")).addFlags(flags))
    } catch (e: android.content.ActivityNotFoundException) {
        // Reached only when no app handles the store link; the same flags apply to the web page.
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).addFlags(flags))
    }
}

@JvmName("openAppOnPlayStoreOf")
fun android.content.Context.openAppOnPlayStore() = openAppOnPlayStore(this)

/** Loads a page into a web view with the screen's own clients; pages need JavaScript. */
fun loadWebPage(
        webView: android.webkit.WebView,
        url: String,
        webViewClient: android.webkit.WebViewClient,
        chromeClient: android.webkit.WebChromeClient
) {
    // The settings and both clients are in place before loadUrl, so the first page already runs
    // with them.
    webView.settings.javaScriptEnabled = true
    webView.settings.domStorageEnabled = true
    webView.webViewClient = webViewClient
    webView.webChromeClient = chromeClient
    webView.loadUrl(url)
}

// ----- views -----

/** The text as typed, or null when the field is empty or blank. */
fun getTextOrNull(view: android.widget.TextView): String? = view.text?.toString()?.takeIf { it.isNotBlank() }

@JvmName("getTextOrNullOf")
fun android.widget.TextView.getTextOrNull(): String? = getTextOrNull(this)

fun android.widget.TextView.getTrimmedText(): String = text.toString().trim()

fun android.view.View.setVisible() {
    visibility = android.view.View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike GONE below.
 */
fun android.view.View.setInvisible() {
    visibility = android.view.View.INVISIBLE
}

fun android.view.View.setGone() {
    visibility = android.view.View.GONE
}

/**
 * Shows [fragment] in the container: on top, or in place of the one there when [replace], tagged
 * and on the back stack under its class name (Home finds its tabs by that name). The fragment is in
 * place when this returns, so a caller can look it up right after.
 */
fun launchFragment(
        activity: androidx.appcompat.app.AppCompatActivity,
        containerId: Int,
        fragment: androidx.fragment.app.Fragment,
        replace: Boolean = false
) {
    val transaction = activity.supportFragmentManager.beginTransaction()
    val tag = fragment.javaClass.name
    if (replace) transaction.replace(containerId, fragment, tag).addToBackStack(tag)
    else transaction.add(containerId, fragment, tag).addToBackStack(tag)
    // commit throws IllegalStateException once the activity has saved its state, so this must run
    // while the activity is active. executePendingTransactions then makes the change synchronous.
    transaction.commit()
    activity.supportFragmentManager.executePendingTransactions()
}

@JvmName("launchFragmentOf")
fun androidx.appcompat.app.AppCompatActivity.launchFragment(
        containerId: Int,
        fragment: androidx.fragment.app.Fragment,
        replace: Boolean = false
) = launchFragment(this, containerId, fragment, replace)

/**
 * Adds [fragment] only when the container holds none yet, so a screen re-created by the system
 * keeps the fragment it restored.
 */
fun launchFragmentOptional(
        activity: androidx.appcompat.app.AppCompatActivity,
        containerId: Int,
        fragment: androidx.fragment.app.Fragment
) {
    // The fragment is not put on the back stack and has no tag, so Back does not remove it.
    if (activity.supportFragmentManager.findFragmentById(containerId) == null) {
        activity.supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }
}

@JvmName("launchFragmentOptionalOf")
fun androidx.appcompat.app.AppCompatActivity.launchFragmentOptional(
        containerId: Int,
        fragment: androidx.fragment.app.Fragment
) = launchFragmentOptional(this, containerId, fragment)

// ----- remote config -----

/** The app's Firebase Remote Config (the URLs and update flags the screens read). */
fun getRemoteConfig(): com.google.firebase.remoteconfig.FirebaseRemoteConfig =
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

/** The Remote Config with the values fetched last made active first. */
fun activateRemoteConfig(): com.google.firebase.remoteconfig.FirebaseRemoteConfig =
    getRemoteConfig().also { it.activate() }
