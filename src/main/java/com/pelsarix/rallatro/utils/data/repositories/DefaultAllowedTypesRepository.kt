/*
 * Reads AllowedTypes by a nullable id and inserts them, with each call creating a fresh
 * AllowedTypesDao. A null id or missing row yields whatever the DAO returns.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.AllowedTypesRepository
import com.pelsarix.rallatro.utils.data.database.AllowedTypesDao
import com.pelsarix.rallatro.utils.data.models.AllowedTypes

class DefaultAllowedTypesRepository  : AllowedTypesRepository {
    override fun getAllowedTypesById(id: Long?): AllowedTypes? {
        return AllowedTypesDao().getAllowedTypesById(id)
    }

    override fun insertAllowedTypes(allowedTypes: AllowedTypes) {
        AllowedTypesDao().insertAllowedTypes(allowedTypes)
    }

}
