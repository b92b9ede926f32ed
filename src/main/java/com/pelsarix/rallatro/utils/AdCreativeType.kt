package com.pelsarix.rallatro.utils

/**
 * The app's creative types; Omsdk.toCreativeType maps them to the OMID CreativeType.
 */
enum class AdCreativeType {
    VIDEO,
    HTML_DISPLAY,
    NATIVE_DISPLAY
}
