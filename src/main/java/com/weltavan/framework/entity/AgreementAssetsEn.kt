package com.weltavan.framework.entity

import com.welrazo.piaoxingqiu.app.entity.api.AgreementDescribedEn
import java.io.Serializable

/**
 * The first-run agreement text (agreement_text.json): a title and a content whose
 * "__placeholder__" takes the policy names. Empty when it could not be loaded.
 */
class AgreementAssetsEn : Serializable {
    var agreementTemplate: AgreementDescribedEn? = null
}
