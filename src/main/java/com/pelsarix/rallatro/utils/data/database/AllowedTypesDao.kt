/*
 * Reads AllowedTypes rows by id through SugarRecord's static finder and persists new rows through
 * the entity's own save.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.AllowedTypes
import com.orm.SugarRecord

class AllowedTypesDao {

    fun getAllowedTypesById(id: Long?): AllowedTypes? = SugarRecord.findById(AllowedTypes::class.java, id)

    fun insertAllowedTypes(allowedTypes: AllowedTypes) {
        allowedTypes.save()
    }

}
