/*
 * Maps one row of dataTable through the library's column annotations: a site id, a payload string
 * and a type key. The DataEnum constructor fills the type from the enum key and stamps both times.
 * The site id is reachable only through getCityId and setSiteOID.
 */
package com.welrazo.piaoxingqiu.home.db.vo

import com.weltavan.android.libdb.annotation.NMWColumns
import com.weltavan.android.libdb.annotation.NMWTable
import com.weltavan.android.libdb.base.NMWBaseDbModel
import com.weltavan.android.libdb.base.NMWDataType

@NMWTable(name = "dataTable")
class DataTb() : NMWBaseDbModel() {

    //siteOID
    @NMWColumns(name = "siteOID", type = NMWDataType.TEXT, length = 36)
    private var siteOid: String? = null

    //数据
    @NMWColumns(name = "datas", type = NMWDataType.BOOL)
    var datas: String? = null

    //类型
    @NMWColumns(name = "type", type = NMWDataType.TEXT, length = 36)
    var type: String? = null

    constructor(dataEnum: DataEnum?) : this() {
        // A null enum leaves type null but still sets both timestamps.
        dataEnum?.let {
            this@DataTb.type = it.type
        }
        // The two times are read by separate calls, so createTime can land a millisecond after
        // updateTime.
        updateTime = System.currentTimeMillis()
        createTime = System.currentTimeMillis()
    }

    fun getCityId(): String? {
        return siteOid
    }

    fun setSiteOID(siteOID: String?) {
        siteOid = siteOID
    }

}
