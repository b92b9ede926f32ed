/*
 * Computes a cutoff Date fourteen days before now from epoch milliseconds.
 */
package com.pelsarix.rallatro.utils.data.utils

import java.util.Date

class RetentionUtils {
    companion object {
        fun getCutoffDate(): Date {
            return Date(System.currentTimeMillis() - (14 * 24 * 60 * 60 * 1000))
        }
    }
}
