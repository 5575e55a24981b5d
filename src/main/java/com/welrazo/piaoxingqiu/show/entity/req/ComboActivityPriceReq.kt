/*
 * Request for a combo activity's price, naming the activity and the seat plans chosen for it.
 */
package com.welrazo.piaoxingqiu.show.entity.req

import java.io.Serializable

class ComboActivityPriceReq(val comboActivityId: String,
                            /**
                             * 选择的座位列表信息
                             */
                            val seatPlanParamList: List<SeatPlanReq>) : Serializable
