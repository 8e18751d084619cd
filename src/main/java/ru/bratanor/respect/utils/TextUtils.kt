/*
 * Formats and checks strings for the UI: phone numbers, card numbers, amounts, car labels, HTML
 * and link text in a TextView, and datetime strings. The date helpers cut fixed character
 * positions instead of parsing, so each caller must pass the exact layout that helper expects,
 * mostly yyyy-MM-ddTHH:mm:ss. The readable forms chain dayText and timeText, and pick Russian or
 * English wording by whether getAppLanguage() returns "ru". Each plain function has a receiver
 * form at the end that forwards to it, and a JSONObject extension signs a body by hashing its text
 * plus a secret with SHA-1.
 */
package ru.bratanor.respect.utils

import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.URLSpan
import android.widget.TextView
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import java.security.MessageDigest
import java.util.Calendar
import org.json.JSONObject

/**
 * Length of a phone as beautifyPhone renders it: "+7 (123) 456-78-90" is 18 characters.
 */
const val PHONE_NUMBER_LENGTH = 18

fun isValidPhoneNumber(phoneNumber: String): Boolean {
    return phoneNumber.length == PHONE_NUMBER_LENGTH
}

fun setHtmlText(textView: TextView, htmlText: String) {
    // Renders the HTML into styled text, and the flags separate block elements such as headings
    // and list items with single line breaks instead of blank lines.
    textView.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST)
}

fun getOnlyDigits(text: String): String {
    // Keeps only ASCII 0–9, unlike beautifyPhone's isDigit, which also keeps other Unicode digits;
    // "+7 (123)" gives "7123".
    var digits = ""
    for (c in text) {
        if (c in '0'..'9') {
            digits += c
        }
    }
    return digits
}

///// преобразуем дату, время в формат  hh:mm  dd.mm.yyyy
fun getDatetimeWithoutSeconds(datetime: String): String {
    // Needs at least 16 characters in the yyyy-MM-ddTHH:mm layout, and separators are not checked;
    // "2018-01-26T12:47:00" gives "12:47 26.01.2018".
    val day:String = datetime.substring(8, 10) // день
    val month:String = datetime.substring(5, 7) // месяц
    val year:String = datetime.substring(0, 4) // год
    val time:String = datetime.substring(11, 16) // время
    return "$time $day.$month.$year"
}

///// dd.mm.yyyy hh:mm  преобразуем дату, время в формат  hh:mm  dd.mm.yyyy
fun getDatetimeWithoutSeconds1(datetime: String): String {
    // "26.01.2018 12:47" gives "12:47 26.01.2018"; input shorter than 16 characters throws
    // StringIndexOutOfBoundsException.
    val day:String = datetime.substring(0, 2) // день
    val month:String = datetime.substring(3, 5) // месяц
    val year:String = datetime.substring(6, 10) // год
    val time:String = datetime.substring(11, 16) // время
    return "$time $day.$month.$year"
}


///// преобразуем дату, время в формат  dd.mm.yyyy
fun getDatetimeAutoReg(datetime: String): String {
    // Needs at least 10 characters; "2018-01-26T12:47:00" gives "26.01.2018".
    val day:String = datetime.substring(8, 10) // день
    val month:String = datetime.substring(5, 7) // месяц
    val year:String = datetime.substring(0, 4) // год
    return "$day.$month.$year"
}

fun beautifyPhone(phone: String?): String {
    // A null phone gives an empty string; otherwise at least 9 digits are needed, or one of the
    // inserts below throws StringIndexOutOfBoundsException.
    if (phone == null) return ""
    val stringBuilder = StringBuilder()
    var cleanPhoneStr = phone
    for (char in cleanPhoneStr) {
        if (char.isDigit()) stringBuilder.append(char)
    }
    cleanPhoneStr = stringBuilder.toString()

    val prettyStringPhone = StringBuilder(cleanPhoneStr)
    // Each insert offset counts the characters already added: for 71234567890, '+' gives +7123…,
    // then " (" at 2, ") " at 7 and '-' at 12 and 15 give "+7 (123) 456-78-90"; digits past the
    // 11th stay at the end.
    prettyStringPhone.insert(0, '+')

    prettyStringPhone.insert(2, " (")
    prettyStringPhone.insert(7, ") ")
    prettyStringPhone.insert(12, '-')
    prettyStringPhone.insert(15, '-')

    return prettyStringPhone.toString()
}

fun stripUnderlines(textView: TextView) {
    // Copies the text with its spans, so the spans can be swapped whatever CharSequence the view
    // holds; the copy is set back at the end.
    val s: Spannable = SpannableString(textView.text)
    val spans = s.getSpans(0, s.length, URLSpan::class.java)
    for (span: URLSpan in spans) {
        // Start and end are read before removeSpan, since a removed span no longer has a position;
        // the replacement keeps the same range and URL.
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        s.removeSpan(span)
        val span2 = URLSpanNoUnderline(span.url)
        s.setSpan(span2, start, end, 0)
    }
    textView.text = s
}

fun getCarName(car: String): String {
    // Uses the last '(' and the last ')', so only the final bracketed part counts; if either is
    // missing, the whole string is returned.
    val firstIndex: Int = car.lastIndexOf('(')
    val lastIndex: Int = car.lastIndexOf(')')
    // The text before '(' keeps any trailing space: "Lada (A123BC)" gives "Lada ".
    return if (firstIndex == -1 || lastIndex == -1) car else car.substring(0, firstIndex)
}
fun getCarNumber(car: String): String {
    val firstIndex: Int = car.lastIndexOf('(')
    val lastIndex: Int = car.lastIndexOf(')')
    // "Lada (A123BC)" gives "A123BC"; the last ')' must come after the last '('.
    return if (firstIndex == -1 || lastIndex == -1) car else car.substring(firstIndex + 1, lastIndex)
}

//  строку даты в строку времени d 2018-01-26T12:47:00
fun timeText(datetime: String?): String {
    // Characters 11–16 are HH:mm: "2018-01-26T12:47:00" gives "12:47".
    return if (datetime == null) "" else datetime.substring(11, 16)
}

//  строку даты формата dd.mm.yyyy hh:mm в строку дня и времени
fun timeWithDayAnotherFormat(datetime: String?): String {
    if (datetime == null) return ""
    val day = datetime.substring(0, 2)
    val month = datetime.substring(3, 5)
    val year = datetime.substring(6, 10)
    val time = datetime.substring(11, 16)
    // Reorders to year.month.day so that dayText and timeText find day, month and time where they
    // cut; "26.01.2018 12:47" becomes "2018.01.26 12:47", then "26 января 12:47" or "26 of January
    // at 12:47".
    val dayText = "$year.$month.$day $time"
    return timeWithDayText(dayText) //  сразу получаем целый текст
}

//  строку даты в строку времени d 2018-01-26T12:47:00
fun timeDayYearText(datetime: String?): String {
    if (datetime == null) return ""
    val year = datetime.substring(0, 4)
    // E.g. "26 of January at 12:47, 2018 year"; the Russian form ends in "год".
    return timeWithDayText(datetime) + ", $year " + if (getAppLanguage() == "ru") "год" else "year"
}

//  строку даты в строку времени d 2018-01-26T12:47:00
fun timeWithDayText(datetime: String?): String {
    val dayText: String = dayText(datetime)
    val time: String = timeText(datetime)
    val ru = getAppLanguage() == "ru"
    // English puts "at" before the time. With null input both parts are empty, giving " " or " at
    // ".
    return "$dayText ${if (ru) time else "at $time"}"
}

//   строку даты 2018-01-26T12:47:00 в строку дня 26 января
fun dayText(datetime: String?): String {
    if (datetime == null) return ""
    val day = datetime.substring(8, 10)
    val month = datetime.substring(5, 7)
    val ru = getAppLanguage() == "ru"
    // Russian uses the genitive month and English uses "of Month"; any month string outside 01–12
    // falls back to January.
    val dayMonth = when (month) {
        "01" -> {
            if (ru) "января" else "of January"
        }
        "02" -> {
            if (ru) "февраля" else "of February"
        }
        "03" -> {
            if (ru) "марта" else "of March"
        }
        "04" -> {
            if (ru) "апреля" else "of April"
        }
        "05" -> {
            if (ru) "мая" else "of May"
        }
        "06" -> {
            if (ru) "июня" else "of June"
        }
        "07" -> {
            if (ru) "июля" else "of July"
        }
        "08" -> {
            if (ru) "августа" else "of August"
        }
        "09" -> {
            if (ru) "сентября" else "of September"
        }
        "10" -> {
            if (ru) "октября" else "of October"
        }
        "11" -> {
            if (ru) "ноября" else "of November"
        }
        "12" -> {
            if (ru) "декабря" else "of December"
        }
        else -> {
            if (ru) "января" else "of January"
        }
    }
    // The day keeps its leading zero: "2018-01-06…" gives "06 января".
    return "$day $dayMonth"
}

//   строку даты 2018-01-26T12:47:00 в строку 26 января 2018
fun dayWithYearText(datetime: String?): String {
    if (datetime == null) return ""
    val year = datetime.substring(0, 4)
    // E.g. "26 января 2018" or "26 of January 2018".
    return "${dayText(datetime)} $year"
}

//   строку даты в полную строку из 4-х параметров
fun dateTimeFull(datetime: String?): String {
    if (datetime == null) return ""
    val time = datetime.substring(11, 16)
    val day: String = dayWithYearText(datetime)
    val ru = getAppLanguage() == "ru"
    // "2018-01-26T12:47:00" gives "26 января 2018 12:47" or "26 of January 2018 at 12:47".
    return "$day ${if (ru) time else "at $time"}"
}

//  получить строку формата  "dd.mm.yyyy"  из Calendar
fun getDayMonthYearCalendar(datetime: Calendar): String {
    val year = datetime.year.toString()
    // Calendar months count from 0, so January becomes 1; month and day are padded to two digits,
    // but the year is not.
    val monthInt = datetime.month + 1
    val monthString = if (monthInt < 10) "0$monthInt" else monthInt.toString()
    val dayInt = datetime.dayOfMonth
    val dayString = if (dayInt < 10) "0$dayInt" else dayInt.toString()
    return "$dayString.$monthString.$year"
}

fun isValidDate(date: String): Boolean {
    val dateComponentsDigits = date.split(".")
    if (dateComponentsDigits.size != 3) {
        return false
    }

    val (day, month, year) = dateComponentsDigits

    // Only the shape is checked, three dot-separated parts of digits, so "99.99.9" passes.
    return TextUtils.isDigitsOnly(day) && TextUtils.isDigitsOnly(month) && TextUtils.isDigitsOnly(year)
}

fun formatCardNumber(cardNumber: String?): String {
    // Needs at least 12 characters; "1234567812345678" gives "1234 5678 1234 5678", and everything
    // past the 12th character forms the last group.
    if (cardNumber.isNullOrEmpty()) return ""
    val first = cardNumber.substring(0, 4)
    val second = cardNumber.substring(4, 8)
    val third = cardNumber.substring(8, 12)
    val fourth = cardNumber.substring(12, cardNumber.length)
    return "$first $second $third $fourth"
}

fun isOnlyWhitespace(text: String): Boolean {
    for (c in text) {
        if (!c.isWhitespace()) return false
    }
    // An empty string counts as whitespace only.
    return true
}

fun isCorrectAmount(amount: String): Boolean {
    try {
        var dotsCount = 0
        for (c in amount) {
            // '.' and ',' both count as decimal separators, and only their number is checked:
            // "12,5" passes, "1.2,3" fails, and non-digits are not rejected.
            if (c == '.' || c == ',') {
                dotsCount += 1
            }
        }
        if (dotsCount > 1) {
            // The throw only routes to the catch below, which returns false.
            throw NumberFormatException()
        }
    } catch (e: NumberFormatException) {
        return false
    }
    return true
}

/** The hex SHA-1 of this JSON's text followed by the secret: the signature of a request body. */
fun JSONObject.getSha1(secret: String): String =
    MessageDigest.getInstance("SHA-1").digest((toString() + secret).toByteArray())
        .joinToString("") { "%02x".format(it) }

/** A link shown without its underline. */
class URLSpanNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // The superclass sets the link colour and the underline; the underline is then switched
        // off, so the colour stays.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}

// The receiver forms that callers use of the functions above.
@JvmName("htmlTextOf") fun TextView.setHtmlText(htmlText: String) = setHtmlText(this, htmlText)
@JvmName("onlyDigitsOf") fun String.getOnlyDigits(): String = getOnlyDigits(this)
/**
 * A null receiver reaches beautifyPhone and comes back as an empty string.
 */
@JvmName("beautifiedPhoneOf") fun String?.beautifyPhone(): String = beautifyPhone(this)
@JvmName("stripUnderlinesOf") fun TextView.stripUnderlines() = stripUnderlines(this)
@JvmName("carNameOf") fun String.getCarName(): String = getCarName(this)
@JvmName("carNumberOf") fun String.getCarNumber(): String = getCarNumber(this)
@JvmName("timeWithDayAnotherFormatOf") fun String?.timeWithDayAnotherFormat(): String = timeWithDayAnotherFormat(this)
@JvmName("timeWithDayTextOf") fun String?.timeWithDayText(): String = timeWithDayText(this)
@JvmName("dayTextOf") fun String?.dayText(): String = dayText(this)
@JvmName("dayWithYearTextOf") fun String?.dayWithYearText(): String = dayWithYearText(this)
@JvmName("dateTimeFullOf") fun String?.dateTimeFull(): String = dateTimeFull(this)
@JvmName("dayMonthYearOf") fun Calendar.getDayMonthYearCalendar(): String = getDayMonthYearCalendar(this)
@JvmName("formattedCardNumberOf") fun String?.formatCardNumber(): String = formatCardNumber(this)
@JvmName("isOnlyWhitespaceOf") fun String.isOnlyWhitespace(): Boolean = isOnlyWhitespace(this)
@JvmName("isCorrectAmountOf") fun String.isCorrectAmount(): Boolean = isCorrectAmount(this)
