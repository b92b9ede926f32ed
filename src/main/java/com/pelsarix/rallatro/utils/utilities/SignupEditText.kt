package com.pelsarix.rallatro.utils.utilities

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The phone-number field of the sign-up screen.
 */
class SignupEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs)
