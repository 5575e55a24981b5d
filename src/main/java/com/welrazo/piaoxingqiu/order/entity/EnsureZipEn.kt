/*
 * Holds the order, address and contact for the confirm screen as one Serializable value. The init
 * block swaps an empty contact for one filled from the address or from saved pick-up details.
 */
package com.welrazo.piaoxingqiu.order.entity

import com.welrazo.piaoxingqiu.app.util.AgreementUtil
import com.welrazo.piaoxingqiu.order.entity.api.AddressEn
import com.welrazo.piaoxingqiu.order.entity.api.ContactEn
import com.welrazo.piaoxingqiu.order.entity.api.EnsureOrderEn

import java.io.Serializable

data class EnsureZipEn(val ensureOrderEn: EnsureOrderEn?,
                       val addressEn: AddressEn?,
                        var contactEn: ContactEn?) : Serializable{

    init {
        // An empty contact is filled from the address, or else from the saved pick-up details
        if (contactEn?.isNull==true){
            contactEn=ContactEn().apply {
                // The address wins over the saved details whenever it is present.
                if (addressEn!=null){
                    contactName=addressEn.clientName
                    contactPhone=addressEn.cellphone
                }else{
                    contactName=AgreementUtil.getEnsureOrderPickUserName()
                    contactPhone=AgreementUtil.getEnsureOrderPickTicketPhone()
                }

            }
        }
    }
}
