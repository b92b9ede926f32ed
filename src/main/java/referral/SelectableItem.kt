/*
 * A mutable item holding a display name, a machineName and a checked flag that toggle flips.
 */
package referral

class SelectableItem {

    var machineName: String = ""
    var name: String = ""
    var checked: Boolean = false

    /**
     * Leaves both strings empty and checked false.
     */
    constructor() {

    }

    constructor(name: String, machineName: String) {
        this.name = name
        this.machineName = machineName
    }

    constructor(name: String, machineName: String, checked: Boolean) {
        this.name = name
        this.machineName = machineName
        this.checked = checked
    }

    fun toggle() {
        checked = !checked
    }

    /**
     * Only name appears in string form; machineName and checked are left out.
     */
    override fun toString(): String {
        return name
    }

}
