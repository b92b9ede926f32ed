/*
 * Declares six permission step constants in a fixed order; they have no fields or methods.
 */
package permission

enum class PermissionStep {
    DEFAULT_PHONE_APP,
    GENERAL_PERMISSIONS,
    ON_TOP_PERMISSION,
    AUTOSTART_PERMISSION,
    DISABLE_BATTERY_OPTIMIZATION,
    PERMISSIONS_ALLOWED
}
