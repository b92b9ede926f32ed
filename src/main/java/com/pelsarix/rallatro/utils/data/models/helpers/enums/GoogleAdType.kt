/*
 * The Google ad formats that can be requested: native or interstitial.
 */
package com.pelsarix.rallatro.utils.data.models.helpers.enums

enum class GoogleAdType {
    NATIVE, INTERSTITIAL
}
