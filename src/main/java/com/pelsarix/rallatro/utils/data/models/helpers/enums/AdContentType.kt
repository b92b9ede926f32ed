package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Kind of ad a slot is given to; its name is what the ad history stores.
 */
enum class AdContentType {
    SMARTADD, GOOGLE_BANNER, GOOGLE_NON_BANNER
}
