package app.data.repository

import com.pelsarix.rallatro.utils.data.models.AllowedTypes

/**
 * Interface for [AllowedTypes]; the lookup id may be null, and a lookup may find no item.
 */
interface AllowedTypesRepository {

    /**
     * Get allowedTypes based on [Long] id.
     * @return sliver of the type [AllowedTypes].
     */
    fun getAllowedTypesById(id: Long?): AllowedTypes?

    /**
     * Insert [AllowedTypes] to db.
     * @param allowedTypes [AllowedTypes] param.
     */
    fun insertAllowedTypes(allowedTypes: AllowedTypes)
}
