package com.pelsarix.rallatro.utils.data.database

import com.orm.SugarRecord
import com.orm.util.ReflectionUtil
import com.pelsarix.rallatro.utils.AppContextHolder

class GenericDao {

    /**
     * Empties every table of the app's Sugar entities (user, config, ads, histories, events...).
     */
    fun deleteAllData() {
        ReflectionUtil.getDomainClasses(AppContextHolder.getContext()).forEach { SugarRecord.deleteAll(it) }
    }
}
