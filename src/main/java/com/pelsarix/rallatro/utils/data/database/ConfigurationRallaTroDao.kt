/*
 * Treats the first ConfigurationRallaTro row as the app's configuration, and writes changes
 * through the entity's save or update.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.orm.SugarRecord

class ConfigurationRallaTroDao {

    /**
     * Loads every row and keeps only the first, so any extra rows are ignored; with an empty table
     * it returns null.
     */
    fun getRallaTroConfiguration(): ConfigurationRallaTro? {
        val configList: List<ConfigurationRallaTro?> = SugarRecord.listAll(ConfigurationRallaTro::class.java)
        return  if (configList.isNotEmpty()) configList[0] else null
    }


    fun insertRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro) {
        configurationRallaTro.save()
    }
    fun updateRallaTroConfiguration( configurationRallaTro: ConfigurationRallaTro) {
        configurationRallaTro.update()
    }

}
