package com.welrazo.piaoxingqiu.app.util

object StringUtil {

    /** True when the text has something besides blanks. */
    @JvmStatic
    fun isNotNone(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /** The text, or "" for null. */
    @JvmStatic
    fun getNotEmptyString(text: String?): String = text ?: ""

    @JvmStatic
    fun valueOrEmpty(text: String?): String = text ?: ""

    /**
     * Decodes "\uXXXX" escapes, e.g. "\u4e2d\u6587" gives "中文"; other text stays as it is.
     * Null gives "".
     */
    @JvmStatic
    fun unicodeToCn(text: String?): String {
        if (text == null) return ""
        val sb = StringBuilder()
        var i = 0
        while (i < text.length) {
            if (i + 5 < text.length && text[i] == '\\' && text[i + 1] == 'u') {
                val hex = text.substring(i + 2, i + 6)
                val code = hex.toIntOrNull(16)
                if (code != null) {
                    sb.append(code.toChar())
                    i += 6
                    continue
                }
            }
            sb.append(text[i])
            i++
        }
        return sb.toString()
    }

    /**
     * The decoded ID number with all but its first and last four characters masked, e.g.
     * "1101**********1234". Null gives "".
     */
    @JvmStatic
    fun unicodeToIdCard(idNo: String?): String {
        val id = unicodeToCn(idNo)
        if (id.length <= 8) return id
        return id.substring(0, 4) + "*".repeat(id.length - 8) + id.substring(id.length - 4)
    }

    /**
     * Masks the middle of a phone number: "13812345678" gives "138****5678". Texts of other
     * lengths keep their first and last third. Null gives "".
     */
    @JvmStatic
    fun reduceSensitive(phone: String?): String {
        if (phone.isNullOrEmpty()) return ""
        if (phone.length == 11) return phone.substring(0, 3) + "****" + phone.substring(7)
        val keep = phone.length / 3
        if (keep == 0) return phone
        return phone.substring(0, keep) + "*".repeat(phone.length - keep * 2) + phone.substring(phone.length - keep)
    }
}

fun isNotNone(text: CharSequence?): Boolean = StringUtil.isNotNone(text)
