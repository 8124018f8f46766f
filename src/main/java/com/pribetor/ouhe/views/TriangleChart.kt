/*
 * Draws a 270° ring chart of exactly three weighted segments, open at the bottom where a fixed
 * label sits. Setting data turns each entry's value into a percent and a sweep angle. onDraw then
 * stacks those sweeps counterclockwise from 45°, giving each segment an outer colored band and an
 * inner band whose color depends on whether sort is positive, before a white disc hides the
 * center. A second pass walks the same angles to place names and markers, and sort 2 also draws a
 * pointer bitmap from the center. Two shared Paint objects are reused and recolored on every call.
 */
package com.pribetor.ouhe.views

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.pribetor.ouhe.R
import com.pribetor.ouhe.models.TriangleData
import com.pribetor.ouhe.utils.ScreenSizeUtil

/**
 * 圆形百分比环
 */
class TriangleChart(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Single text Paint returned by every getTextPaint call; it is created in init because it has
     * no initializer.
     */
    private val textPaint: Paint

    private val paint: Paint = Paint()


    // Only lists of exactly three entries are accepted; a null value keeps the current data
    var data: List<TriangleData>? = null
        set(value) {

            if (value != null) {

                if (value.size != 3) return


                // Example: values 1, 1 and 2 give a sum of 4, percents of 0.25, 0.25 and 0.5, and
                // angles of 67.5, 67.5 and 135, which together fill the 270° arc.
                val sum: Float = value.map { it.value }.sum()
                // When the sum is zero or negative, percent and angle keep their old values and no
                // redraw is requested, but the list is still stored.
                if (sum > 0) {
                    value.forEach {
                        it.percent = it.value / sum
                        it.angle = (it.percent * MAX_ANGLE)
                    }


                    // invalidate only schedules a redraw, so assigning field afterwards is still
                    // seen by onDraw.
                    invalidate()
                }

                field = value

            }


        }


    /**
     * Returns the one shared Paint after recoloring it, so the result is only valid until the next
     * getPaint call.
     */
    private fun getPaint(color: Int): Paint {
        paint.apply {
            this.color = color
        }
        return paint
    }

    /**
     * Works like getPaint: titlePaint, namePain and sPain are all this textPaint, so each is
     * fetched right before its own drawText.
     */
    private fun getTextPaint(textSize: Float, textColor: Int): Paint {
        textPaint.apply {
            this.textSize = textSize
            this.color = textColor
        }
        return textPaint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data: List<TriangleData> = this.data ?: return
        // A square of side min, centered in the view, keeps the ring circular whatever the view's
        // aspect ratio.
        val min = Math.min(width, height)
        val left = ((width - min) / 2).toFloat()
        val right = left + min
        val top = ((height - min) / 2).toFloat()
        val bottom = top + min
        val rectF = RectF(left, top, right, bottom)
        // barWidth is the thickness of the outer colored band, and hitRect is the square inset by
        // that amount.
        val barWidth = ScreenSizeUtil.dp2px(context, 27)
        val hitRect = RectF(
                left + barWidth,
                top + barWidth,
                right - barWidth,
                bottom - barWidth
        )
        // circleWidth is the thickness of the inner hit or unhit band that stays visible once the
        // white disc is drawn.
        val circleWidth = ScreenSizeUtil.dp2px(context, 12)
        var startAngel = START_ANGLE
        data.forEach {
            // Android angles grow clockwise, so a negative sweep runs counterclockwise from 45°
            // (lower right) over the top to 135° (lower left), leaving the bottom quarter open.
            canvas.drawArc(rectF,
                    startAngel,
                    -it.angle,
                    true,
                    getPaint(it.color))
            // This smaller slice overwrites the inner part of the colored slice just drawn.
            if (it.sort > 0) {
                canvas.drawArc(hitRect,
                        startAngel,
                        -it.angle,
                        true,
                        hitPaint)
            } else {
                canvas.drawArc(hitRect,
                        startAngel,
                        -it.angle,
                        true,
                        unhitPaint)
            }

            startAngel -= it.angle
        }


        // The white disc covers everything inside the inner band, turning the stacked slices into
        // two rings.
        canvas.drawArc(RectF(
                left + barWidth + circleWidth,
                top + barWidth + circleWidth,
                right - barWidth - circleWidth,
                bottom - barWidth - circleWidth), 0f, 360f, true, getPaint(resources.getColor(R.color.colorWhite)))


        val titlePaint = getTextPaint(ScreenSizeUtil.sp2px(context, 15f).toFloat(),
                resources.getColor(R.color.colorTextDark))

        val rect = Rect()
        titlePaint.getTextBounds(LABEL, 0, LABEL.length, rect)
        // The label is centered horizontally in the square and placed one text height above its
        // bottom, inside the open gap.
        canvas.drawText(LABEL,
                (right - left) / 2 - rect.width() / 2 + left,
                bottom - rect.height(),
                titlePaint)

        // outerRadius is the middle of the colored band, and outerRadius2 is the middle of the
        // inner band.
        var outerRadius = (hitRect.right - hitRect.left) / 2 + barWidth / 2
        var outerRadius2 = (hitRect.right - hitRect.left) / 2 - circleWidth / 2

        // Labels are laid out from the end of the arc (315°) onwards, at the middle of each segment
        var tempAngelCenter = START_ANGLE + MAX_ANGLE

        data.forEach {
            // tempAngelCenter is in mathematical degrees (counterclockwise, y up), which equals
            // 360 minus the Android angle, so y is flipped by subtracting cy. Example: a first
            // segment of 67.5° gives 315 + 33.75 = 348.75, its middle.
            tempAngelCenter += it.angle / 2

            val radians =
                    tempAngelCenter.toDouble() * Math.PI / 180
            var cx1 = Math.cos(radians).toFloat() * outerRadius
            var cy1 = Math.sin(radians).toFloat() * outerRadius

            var cx3 = Math.cos(radians).toFloat() * outerRadius2
            var cy3 = Math.sin(radians).toFloat() * outerRadius2


            canvas.save()
            // Rotating by 450 − θ leaves text upright at the top (θ = 90) and turns it a quarter
            // clockwise at the right (θ = 0), so each name stays tangent to the ring.
            canvas.rotate(450 - tempAngelCenter,
                    (left + cx1 + (right - left) / 2),
                    (top - cy1 + (bottom - top) / 2))

            val namePain = getTextPaint(ScreenSizeUtil.sp2px(context, 12f).toFloat(),
                    resources.getColor(R.color.colorWhite))

            val nameRect = Rect()

            namePain.getTextBounds(it.name, 0, it.name.length, nameRect)

            canvas.drawText(it.name,
                    (left + cx1 + (right - left) / 2 - nameRect.width() / 2),
                    (top - cy1 + (bottom - top) / 2 + nameRect.height() / 2),
                    namePain)
            canvas.restore()

            val sPain = getTextPaint(ScreenSizeUtil.sp2px(context, 9f).toFloat(),
                    resources.getColor(R.color.colorMatchAnalysisTriangleS))

            if (it.sort > 0) {
                val sRect = Rect()

                // A sort of 1 shows "2", and any other positive sort shows "1".
                val content = if (it.sort == 1) "2" else "1"

                sPain.getTextBounds(content, 0, content.length, sRect)

                canvas.drawText(content,
                        (left + cx3 + (right - left) / 2 - sRect.width() / 2),
                        (top - cy3 + (bottom - top) / 2 + sRect.height() / 2),
                        sPain)

                if (it.sort == 2) {
                    val cx4 = ScreenSizeUtil.dp2px(context, 8)
                    val cx5 = ScreenSizeUtil.dp2px(context, 30)
                    canvas.save()
                    canvas.rotate(450 - tempAngelCenter, canvas.width  / 2f, canvas.height / 2f)
                    // This rect is 8 dp by 30 dp, centered in the square and rotated by the same
                    // 450 − θ about the canvas center so it turns toward the segment.
                    val left2 = ((min - cx4) / 2).toFloat()
                    val top2 = ((min - cx5) / 2).toFloat()
                    val hitDrawableRectF = RectF(left + left2,
                            top + top2,
                            right - left2,
                            bottom - top2
                    )

                    canvas.drawBitmap(BitmapFactory.decodeResource(resources, R.mipmap.pointer), null,
                            hitDrawableRectF,
                        getPaint(resources.getColor(R.color.colorAccent)))
                    canvas.restore()
                }

            } else {
                val tempX = (left + cx3 + (right - left) / 2)
                val tempY = (top - cy3 + (bottom - top) / 2)
                // Otherwise an unrotated 5 dp square marker is centered on the inner band's
                // midpoint.
                val unHitSize = ScreenSizeUtil.dp2px(context, 2.5f)
                val unHitRectF =  RectF(tempX - unHitSize,
                        tempY - unHitSize,
                        tempX + unHitSize,
                        tempY + unHitSize
                )
                canvas.drawBitmap(BitmapFactory.decodeResource(resources, R.mipmap.pointer_x), null,
                        unHitRectF,
                    getPaint(resources.getColor(R.color.colorAccent)))
            }

            // The second half step moves to the end of this segment, where the next one begins.
            tempAngelCenter += it.angle / 2
        }

    }

    companion object {
        private const val START_ANGLE = 45f
        private const val MAX_ANGLE = 270f
        private const val LABEL = "黄金指针"
    }
    private val hitPaint: Paint = Paint().apply {
        color = resources.getColor(R.color.colorMatchAnalysisTriangleHit)
    }

    private val unhitPaint: Paint = Paint().apply {
        color = resources.getColor(R.color.colorMatchAnalysisTriangleUnHit)
    }


    /**
     * Style, anti-aliasing and stroke width set here persist across calls, since getTextPaint only
     * changes size and color.
     */
    init {
        textPaint = Paint()
        textPaint.apply {
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
            this.strokeWidth = 5f
        }
    }
}
