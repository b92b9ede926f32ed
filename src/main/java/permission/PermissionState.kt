/*
 * Declares four permission state constants; they have no fields or behavior.
 */
package permission

enum class PermissionState {
    PERMISSION_GRANTED, PERMISSION_DISABLED, PERMISSION_ENABLED, OPTIONAL_PERMISSION_ENABLED
}
