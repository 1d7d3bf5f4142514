/*
 * Turns coin and cash amounts into text using DecimalFormat patterns that truncate. The Float
 * overload goes through the decimal string, so truncation works on the value as it prints.
 */
package answer.king.dr.base.utils

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Number texts for coins and cash; 10000 coins make one yuan. Cash is cut, never rounded up.
 */
class FormatUtils {

    fun formatDouble(value: Double): String = format("0.##", value)

    fun formatDoubleOne(value: Double): String = format("0.#", value)

    fun formatDoubleTwo(value: Float): String = format("0.00", value.toDouble())

    fun getBalancePrice(balance: Double): String = formatDouble(balance) + "元"

    /**
     * As a double, 0.29f is slightly below 0.29 and would truncate to 0.28. Its string "0.29"
     * keeps the result at 0.29元.
     */
    fun getBalancePrice(balance: Float): String = getBalancePrice(balance.toString().toDouble())

    fun getIntegralMsg(integral: Int): String = getIntegralMsg(integral.toDouble())

    /**
     * For example, 12345 coins give 1.2345, shown as 1.23元.
     */
    fun getIntegralMsg(integral: Double): String = formatDouble(integral / 10000.0) + "元"

    private fun format(pattern: String, value: Double): String {
        // A new formatter is made per call, so none is shared between threads. The separators
        // follow the default locale.
        val format = DecimalFormat(pattern)
        format.roundingMode = RoundingMode.DOWN
        return format.format(value)
    }

    companion object {
        private val instance = FormatUtils()

        @JvmStatic
        fun getInstance(): FormatUtils = instance
    }
}
