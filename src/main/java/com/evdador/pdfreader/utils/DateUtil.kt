/*
 * Converts between epoch milliseconds and date strings using SimpleDateFormat patterns, and splits
 * millisecond durations into hours, minutes and seconds for display. Each method builds its own
 * formatter, so calls share no formatter state; results depend on the pattern and the default time
 * zone. The today and yesterday checks compare calendar dates, not elapsed time.
 */
package com.evdador.pdfreader.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {
    const val FORMAT_TYPE_ALL = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_TYPE_DAY = "yyyy-MM-dd"
    const val FORMAT_TYPE_MINUTE = "yyyy-MM-dd HH:mm"
    const val FORMAT_TYPE_SAVE = "yyyyMMddHHmmss"//数据存储格式
    val weekLists = arrayOf("日", "一", "二", "三", "四", "五", "六")
    val yearFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")


    fun getDateString(date: Long, formatType: String): String {
        val date = Date(date)
        val simpleDateFormat = SimpleDateFormat(formatType)
        return simpleDateFormat.format(date)
    }

    /**
     * Parses strTime with the pattern and returns epoch milliseconds. Text whose start does not
     * match the pattern throws ParseException.
     */
    @Throws(ParseException::class)
    fun getStringDate(strTime: String, formatType: String): Long? {
        val formatter = SimpleDateFormat(formatType)
        val date = formatter.parse(strTime)
        return date?.time
    }

    fun getCurrentDateString(formatType: String): String {
        val date = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat(formatType)
        return simpleDateFormat.format(date)
    }

    /**
     * Truncates the current time to the fields that formatType keeps, because formatting and then
     * parsing drops every other field. FORMAT_TYPE_DAY gives local midnight today, and
     * FORMAT_TYPE_MINUTE gives the current minute with zero seconds. Returns 0 if parsing fails.
     */
    fun getCurrentDateLong(formatType: String): Long {
        var format = SimpleDateFormat(formatType)
        val date = Date(System.currentTimeMillis())
        try {
            val strDate = format.format(date)
            return format.parse(strDate).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0L
    }

    /**
     * Leaves out the minutes when they are 0. For example, 125000 ms is 125 s, giving "2分5秒", and
     * 5000 ms gives "5秒". Hours are not shown because the minutes wrap at 60.
     */
    fun getStringFromLong(timeLong: Long): String {
        var time = timeLong / 1000
        val s = (time % 60).toString()
        val m = ((time / 60) % 60).toString()
        return if (TextUtils.equals("0", m))
            s + "秒"
        else
            m + "分" + s + "秒"
    }

    /**
     * 判断是否是今天
     *
     * @param dayLong
     * @return boolean
     */
    fun IsToday(dayLong: Long?): Boolean {
        // Formats both timestamps as day strings and compares them as text. A null dayLong throws
        // NullPointerException.
        val date = getDateString(dayLong!!, FORMAT_TYPE_DAY)
        return getCurrentDateString(FORMAT_TYPE_DAY).equals(date)
    }

    /**
     * 判断是否是昨天
     *
     * @param day
     * @return boolean
     */

    fun IsYesterday(day: Long?): Boolean {
        val today = Calendar.getInstance()
        val time = System.currentTimeMillis()
        today.setTime(Date(time))
        // Step back one day so that year boundaries are handled
        today.add(Calendar.DAY_OF_YEAR, -1)
        val calendar = Calendar.getInstance()
        calendar.setTime(Date(day!!))
        // The year is checked first because a day-of-year number repeats every year. With the step
        // back, a timestamp from 31 December matches when today is 1 January.
        return if (calendar.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            false
        } else
            calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)

    }

    /**
     * * 获取当前天数
     *
     * @param timeDistance
     * * @return
     */
    private fun getCurrentDays(timeDistance: Long): Int {
        return (timeDistance / (1000 * 60 * 60 * 24)).toInt()
    }

    /**
     * * 获取当前小时数
     *
     * @param timeDistance
     * * @return
     */
    fun getCurrentHour(timeDistance: Long): Int {
        // The modulo drops whole days, then the remainder is divided down. For 90061000 ms (1 day,
        // 1 h, 1 min, 1 s), this method and the two below each return 1.
        return (timeDistance % (1000 * 60 * 60 * 24)).toInt() / (1000 * 60 * 60)
    }

    /**
     * * 获取当前分钟数
     *
     * @param timeDistance
     * * @return
     */
    fun getCurrentMinute(timeDistance: Long): Int {
        return (timeDistance % (1000 * 60 * 60 * 24)).toInt() % (1000 * 60 * 60) / (1000 * 60)
    }

    /**
     * * 获取当前秒数
     *
     * @param timeDistance
     * * @return
     */
    fun getCurrentSeconds(timeDistance: Long): Int {
        return (timeDistance % (1000 * 60 * 60 * 24)).toInt() % (1000 * 60 * 60) % (1000 * 60) / 1000
    }

    fun getFormatTime(time: Long): String {
        // Joins the parts without zero padding and without days, so 90061000 ms gives "1:1:1".
        return getCurrentHour(time).toString() + ":" + getCurrentMinute(time).toString() + ":" + getCurrentSeconds(time).toString()
    }

    /**
     * 根据minute和second得到以毫秒为单位的时长
     */
    fun getTimeFromLong(minute: Int, second: Int): Long {
        // For example, minute 2 and second 5 give 125000 ms.
        return ((minute * 60 + second) * 1000).toLong()
    }
}
