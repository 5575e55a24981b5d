/*
 * Tracks which audience members are selected for a show against the allowed count, totalCount.
 * tryAddUnselectList records the ids that become unavailable once the limit is reached. clone
 * builds a new instance that copies the selection state.
 */
package com.welrazo.piaoxingqiu.order.entity.api

import com.welrazo.piaoxingqiu.app.entity.api.MyAudienceEn
import java.io.Serializable

class MyAudienceListEn(
    var totalCount: Int = 0,
    var selectAudienceIds: MutableList<String> = mutableListOf(),
    var audienceList: MutableList<MyAudienceEn>? = mutableListOf(),
) : Serializable, Cloneable {
    var showId: String? = null
    var idTypes: String? = null
    var idTypesJson: String? = null
    var margin: List<Int> = listOf(0, 24, 0, 0)

    val unselectListWhenFull: MutableList<String> = mutableListOf()

    fun isFull(): Boolean {
        // A totalCount of 0 counts as full even when nothing is selected.
        return selectAudienceIds.size >= totalCount
    }

    fun needHide(): Boolean {
        return totalCount <= 0
    }

    fun tryAddUnselectList() {
        if (!isFull()) {
            unselectListWhenFull.clear()
        } else {

            // Adds the ids of members that are not selected and skips members with a null id.
            audienceList?.forEach {
                if (!selectAudienceIds.contains(it.id)) {
                    it.id?.let { id -> unselectListWhenFull.add(id) }
                }
            }
        }
    }


    public override fun clone(): MyAudienceListEn {
        val en = super.clone() as MyAudienceListEn
        // The new instance gets fresh lists, but the MyAudienceEn items in them are shared. margin
        // and unselectListWhenFull keep their defaults.
        val listEn = MyAudienceListEn()
        listEn.showId = en.showId
        listEn.idTypes = en.idTypes
        listEn.idTypesJson = en.idTypesJson
        listEn.totalCount = en.totalCount
        listEn.selectAudienceIds.addAll(en.selectAudienceIds)
        if (en.audienceList != null) {
            listEn.audienceList!!.addAll(en.audienceList!!)
        }
        return listEn
    }
}
