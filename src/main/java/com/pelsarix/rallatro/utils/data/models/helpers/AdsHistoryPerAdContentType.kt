package com.pelsarix.rallatro.utils.data.models.helpers

import com.orm.SugarRecord

/**
 * DB record holding the number of ads per ad content type
 *
 * @param adContentType
 * @param adContentTypeCount
 */
class AdsHistoryPerAdContentType (var adContentType: String?, var adContentTypeCount: Int?) :
    SugarRecord()
