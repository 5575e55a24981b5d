/*
 * Fades the top edge of a RecyclerView: an item decoration saves an offscreen layer before the
 * items draw, then masks that layer with a vertical alpha gradient and restores it.
 */
package com.weltevel.player.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewDecorationEffectHelper {
    var layerId = 0
    val mPaint = Paint()

    private fun Canvas.saveCanvasLayer(
        left: Float, top: Float, right: Float, bottom: Float, paint: Paint?
    ): Int = saveLayer(left, top, right, bottom, paint)

    fun addItemDecorationEffect(view: RecyclerView?, effectHeight: Float) {
        if (view == null) {
            return
        }
        // DST_IN keeps the items already drawn but scales their alpha by the gradient's alpha.
        val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        // Transparent at y = 0 and opaque black from effectHeight down; with effectHeight 40,
        // content at y = 20 keeps about half its alpha.
        val linearGradient = LinearGradient(
            0f, 0f, 0f, effectHeight, intArrayOf(0, Color.BLACK), null, Shader.TileMode.CLAMP
        )
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDraw(
                c: Canvas, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.onDraw(c, parent, state)
                // onDraw runs before the items draw, so they are drawn into this layer, and
                // layerId carries its save count to onDrawOver.
                layerId = c.saveCanvasLayer(
                    0.0f,
                    0.0f,
                    parent.width.toFloat(),
                    parent.height.toFloat(),
                    mPaint
                )
            }

            override fun onDrawOver(
                canvas: Canvas, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.onDrawOver(canvas, parent, state)
                mPaint.setXfermode(porterDuffXfermode)
                mPaint.setShader(linearGradient)
                canvas.drawRect(0f, 0f, parent.right.toFloat(), effectHeight * 2, mPaint)
                // The xfermode is cleared so the shared paint, which is also passed to saveLayer,
                // does not mask the next layer; restoring then composites the faded content onto
                // the canvas.
                mPaint.setXfermode(null)
                canvas.restoreToCount(layerId)
            }
        })
    }
}
