package com.welrazo.piaoxingqiu.app.widgets

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.welrazo.piaoxingqiu.app.AppDelegate
import com.welrazo.piaoxingqiu.app.R
import com.welrazo.piaoxingqiu.app.entity.api.AgreementEn
import com.welrazo.piaoxingqiu.app.route.RouteHelper

/**
 * The name of an agreement inside a text: drawn in the given colour without underline; a tap
 * opens that agreement's page ("agreement_login" with its id).
 */
class AgreementClickSpan(
    private val agreementEn: AgreementEn,
    @ColorRes private val colorRes: Int = R.color.color_text_link
) : ClickableSpan() {

    override fun onClick(widget: View) {
        RouteHelper.build(AGREEMENT_ROUTE)
            .with("agreementId", agreementEn.id)
            .go(widget.context)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorOf(ds)
        ds.isUnderlineText = false
    }

    private fun colorOf(ds: TextPaint): Int = try {
        ContextCompat.getColor(AppDelegate.getApplication(), colorRes)
    } catch (e: Exception) {
        ds.linkColor
    }

    companion object {
        const val AGREEMENT_ROUTE = "agreement_login"
    }
}
