/*
 * Turns millisecond values into display strings: a calendar date, or elapsed time as minutes and
 * seconds, with or without milliseconds. Each elapsed-time method divides for total minutes, pads
 * the sub-minute remainder to five digits and keeps its first two as seconds.
 */
package com.evdador.pdfreader.tools.commonTools

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtils {

    fun formatTimeYear(time: Long): String {
        // Uses the device's default time zone, so the same instant can print a different day on
        // another device.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(time)
        return format.format(date)
    }

    /**
     * 格式化时间  毫秒--->> 00:00
     */
    fun formatTimeMin(time: Long): String {
        //分钟
        var min = (time / (1000 * 60)).toString()

        //秒  剩下不足1分钟的毫秒数
        var s = (time % (1000 * 60)).toString()

        //格式化min
        if (min.length < 2) {
            min = "0$min"
        }

        //格式化s
        if (s.length == 4) {
            s = "0$s"
        } else if (s.length == 3) {
            s = "00$s"
        } else if (s.length == 2) {
            s = "000$s"
        } else if (s.length == 1) {
            s = "0000$s"
        }
        //取前两位作为秒数
        s = s.trim { it <= ' ' }.substring(0, 2)

        return "$min:$s"
    }
    private var str: String? = null

    /**
     * 毫秒--->   00:00：000
     */
    fun formatTime_ss(time: Long): String {
        //分钟
        var min =(time / (1000 * 60)).toString()

        //秒  剩下不足1分钟的毫秒数
        var s =(time % (1000 * 60)).toString()

        //拼接出毫秒数
        val msStr = "$time"
        val len = msStr.length
        var ms = "000"
        if (len >= 3) {
            //截取出毫秒数
            ms = msStr.substring(len - 3, len)
        }

        //格式化min
        if (min.length < 2) {
            min = "0$min"
        }

        //格式化s
        if (s.length == 4) {
            s = "0"  + s
        } else if (s.length == 3) {
            s = "00" + s
        } else if (s.length == 2) {
            s = "000" + s
        } else if (s.length == 1) {
            s = "0000" + s
        }
        //取前两位作为秒数
        s = s.trim { it <= ' ' }.substring(0, 2)

        return "$min:$s:$ms"
    }

    fun formatTime_st(time: Long): String {
        //分钟
        var min = time / (1000 * 60)
        var min_st = min.toString()
        //秒  剩下不足1分钟的毫秒数
        var s = time % (1000 * 60)
        var s_st = s.toString()

        //拼接出毫秒数
        val msStr = "$time"
        val len = msStr.length
        if (len >= 3) {
            //截取出毫秒数
            str = msStr.substring(len - 3, len)
        }

        //格式化min
        if (min_st.length < 2) {
            min_st = "0" + min
        }

        //格式化s
        if (s_st.length == 4) {
            s_st = "0" + s
        } else if (s_st.length == 3) {
            s_st = "00" + s
        } else if (s_st.length == 2) {
            s_st = "000" + s
        } else if (s_st.length == 1) {
            s_st = "0000" + s
        }
        //取前两位作为秒数
        s_st = s_st.trim { it <= ' ' }.substring(0, 2)

        return "$min_st:$s_st"
    }
}
