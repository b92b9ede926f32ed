/*
 * Pairs a text view with a checkbox. The no-argument constructor leaves both lateinit fields
 * unset, so reading either before assigning it throws.
 */
package referral

import android.widget.CheckBox
import android.widget.TextView

class ItemViewHolder {
    lateinit var checkBox: CheckBox
    lateinit var textView: TextView

    constructor(){

    }

    constructor(textView: TextView, checkBox: CheckBox) {
        this.checkBox = checkBox
        this.textView = textView
    }
}
