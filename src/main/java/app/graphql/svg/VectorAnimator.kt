/*
 * Reads a vector drawable's XML directly and keeps each path element as a PathPart with its own
 * colours, trim values and group transform. VectorAnimator inflates the picture once and installs
 * it in the ImageView; callers then look up parts by android:name and change them.
 * VectorPathDrawable.parse walks the XML once with a stack of group matrices, then gives every
 * part a back-reference (owner) so that each setter invalidates the drawable. On each draw the
 * drawable builds one viewport-to-bounds matrix and lets every part trim, transform and paint its
 * own copy of the path with a single shared Paint.
 */
package app.graphql.svg

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import org.xmlpull.v1.XmlPullParser

/**
 * Shows a vector drawable in an ImageView with its named paths reachable one by one, so a screen
 * can recolour or trim single parts of the picture (the pump's battery segments, the suction
 * bars): `VectorAnimator(context, R.drawable.x, imageView).findPath("name").setColor(c)`. Every
 * change redraws the image at once.
 */
class VectorAnimator(context: Context, @DrawableRes drawableRes: Int, imageView: ImageView) {

    /**
     * Initialized before the init block below runs, so the drawable exists when it is handed to
     * the ImageView.
     */
    private val drawable: VectorPathDrawable = VectorPathDrawable.inflate(context, drawableRes)

    init {
        imageView.setImageDrawable(drawable)
    }

    /** The path of the drawable with this android:name. */
    fun findPath(name: String): PathPart =
        drawable.parts.firstOrNull { it.name == name }
            ?: throw IllegalArgumentException("No path named \"$name\" in the vector drawable")

    /** One named path of the picture. */
    class PathPart internal constructor(
        val name: String?,
        private val source: Path,
        private val matrix: Matrix,
        fillColor: Int,
        strokeColor: Int,
        private val strokeWidth: Float,
        private var trimStart: Float,
        trimEnd: Float,
        private val trimOffset: Float
    ) {
        // Set by VectorPathDrawable's init; while it is null, the setters only store the new
        // value.
        internal var owner: Drawable? = null

        // Mutable copies of the constructor values so the setters can change them; strokeWidth and
        // trimOffset stay fixed.
        private var fillColor = fillColor
        private var strokeColor = strokeColor
        private var trimEnd = trimEnd

        /** The colour the path is filled with. */
        fun setColor(color: Int) {
            fillColor = color
            // invalidateSelf goes through the drawable's callback, the ImageView here, so the
            // change shows at the next frame with no further call.
            owner?.invalidateSelf()
        }

        fun setStrokeColor(color: Int) {
            strokeColor = color
            owner?.invalidateSelf()
        }

        /** How much of the path is drawn, from its start: 1 all of it, 0 none. */
        fun setTrimEnd(trimEnd: Float) {
            // Any value is stored; trimmed() returns an empty path whenever trimEnd is not above
            // trimStart, for example when both are 0.
            this.trimEnd = trimEnd
            owner?.invalidateSelf()
        }

        /** The same trim for a part drawn as an outline (a border): 0 leaves none of it. */
        fun setOutlineTrimEnd(trimEnd: Float) = setTrimEnd(trimEnd)

        fun setTrimStart(trimStart: Float) {
            // Counts from the path's start like trimEnd: with no offset, start 0.25 and end 1 draw
            // the last three quarters of each contour.
            this.trimStart = trimStart
            owner?.invalidateSelf()
        }

        internal fun draw(canvas: Canvas, scale: Matrix, paint: Paint) {
            // The paint's alpha on entry is the drawable's alpha. It is saved here because the
            // fill step overwrites it, and the stroke must be scaled from the original value.
            val alpha = paint.alpha
            val path = trimmed()
            // trimmed() always returns a new Path, so transforming it in place leaves source
            // unchanged for the next frame; the group matrix applies first, then the
            // viewport-to-bounds scale.
            path.transform(matrix)
            path.transform(scale)
            if (fillColor != Color.TRANSPARENT) {
                paint.style = Paint.Style.FILL
                paint.color = fillColor
                // Setting color has already set the colour's own alpha; this line multiplies it by
                // the drawable's. Example: fill alpha 255 and drawable alpha 128 give 255*128/255
                // = 128.
                paint.alpha = Color.alpha(fillColor) * alpha / 255
                canvas.drawPath(path, paint)
            }
            // A part is stroked only when it has a non-transparent stroke colour and a positive
            // width; the parsed default width of 0 leaves a part fill-only.
            if (strokeColor != Color.TRANSPARENT && strokeWidth > 0f) {
                // The scale matrix holds only scale and translation, so its MSCALE_X and MSCALE_Y
                // entries are the two scale factors.
                val values = FloatArray(9)
                scale.getValues(values)
                paint.style = Paint.Style.STROKE
                paint.color = strokeColor
                paint.alpha = Color.alpha(strokeColor) * alpha / 255
                // The width in viewport units is multiplied by the smaller factor. Example: a
                // 24-unit viewport drawn at 48x96 gives factors 2 and 4, so width 1.5 becomes 3
                // px.
                paint.strokeWidth = strokeWidth * minOf(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y])
                canvas.drawPath(path, paint)
            }
        }

        private fun trimmed(): Path {
            // Untrimmed parts get a plain copy, and trimOffset is not consulted on this path.
            if (trimStart == 0f && trimEnd == 1f) return Path(source)
            val result = Path()
            // An empty or inverted window draws nothing, for example start 0.5 with end 0.5.
            if (trimEnd <= trimStart) return result
            val measure = PathMeasure(source, false)
            // forceClosed is false, so each contour is measured along its drawn length, and every
            // contour is trimmed separately with the same fractions.
            do {
                val length = measure.length
                // The fractions are shifted by the offset, wrapped into [0,1) with %, and then
                // turned into lengths along the current contour.
                val start = ((trimStart + trimOffset) % 1f) * length
                // An end that wraps to exactly 0, such as end 1 with offset 0 or end 0.75 with
                // offset 0.25, means the contour's far end, so it becomes 1 instead of an empty
                // segment.
                val end = ((trimEnd + trimOffset) % 1f).let { if (it == 0f && trimEnd > 0f) 1f else it } * length
                if (start <= end) {
                    // startWithMoveTo is true so that each piece starts fresh instead of being
                    // joined to the previous one by a line.
                    measure.getSegment(start, end, result, true)
                } else {
                    // A window that wraps past the end is drawn as two pieces. Example: start 0.5,
                    // end 1 and offset 0.25 give 0.75L and 0.25L, so the pieces are 0.75L..L and
                    // 0..0.25L.
                    measure.getSegment(start, length, result, true)
                    measure.getSegment(0f, end, result, true)
                }
            } while (measure.nextContour())
            return result
        }
    }

    /** The picture: its paths in the viewport's coordinates, scaled to the drawable's bounds. */
    internal class VectorPathDrawable(
        val parts: List<PathPart>,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        private val intrinsicWidth: Int,
        private val intrinsicHeight: Int
    ) : Drawable() {

        /**
         * One Paint serves all parts. Each part sets style, colour, alpha and width before
         * drawing, so only the colour filter carries over between parts.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var alpha = 255

        init {
            // Links every part to this drawable so their setters can invalidate it.
            parts.forEach { it.owner = this }
        }

        override fun draw(canvas: Canvas) {
            val bounds = bounds
            // Empty bounds or a zero viewport would give a zero or infinite scale, so nothing is
            // drawn.
            if (bounds.isEmpty || viewportWidth <= 0f || viewportHeight <= 0f) return
            val scale = Matrix().apply {
                // Maps the viewport to the bounds, then shifts to the bounds' corner. Example: a
                // 24x24 viewport and bounds (10,10)-(58,58) give scale 2, so viewport point
                // (12,12) lands at (34,34).
                setScale(bounds.width() / viewportWidth, bounds.height() / viewportHeight)
                postTranslate(bounds.left.toFloat(), bounds.top.toFloat())
            }
            // Parts are drawn in document order, so later paths cover earlier ones.
            parts.forEach {
                paint.alpha = alpha
                it.draw(canvas, scale, paint)
            }
        }

        /**
         * Falls back to the viewport size when the XML gives no width or height; see the end of
         * parse.
         */
        override fun getIntrinsicWidth(): Int = intrinsicWidth

        override fun getIntrinsicHeight(): Int = intrinsicHeight

        override fun setAlpha(alpha: Int) {
            // Kept apart from the paint because parts overwrite the paint's alpha; draw writes it
            // back before each part.
            this.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // The filter stays on the shared paint, so it applies to the fill and stroke of every
            // part.
            paint.colorFilter = colorFilter
            invalidateSelf()
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        companion object {
            /**
             * Namespace URI used by every attribute lookup; attributes outside it are ignored.
             */
            private const val ANDROID = "http://schemas.android.com/apk/res/android"

            fun inflate(context: Context, @DrawableRes res: Int): VectorPathDrawable {
                val parser = context.resources.getXml(res)
                try {
                    return parse(context, parser)
                } finally {
                    // Closed in finally, so the parser is released even when parsing throws.
                    parser.close()
                }
            }

            private fun parse(context: Context, parser: XmlResourceParser): VectorPathDrawable {
                val parts = ArrayList<PathPart>()
                // Stack of accumulated group matrices. The identity at the bottom stands for the
                // vector root.
                val groups = ArrayList<Matrix>()
                groups.add(Matrix())
                var viewportWidth = 0f
                var viewportHeight = 0f
                // -1 marks a missing width or height until the fallback after the loop.
                var width = -1
                var height = -1
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        when (parser.name) {
                            "vector" -> {
                                // A missing or unparsable viewport stays 0, and draw then paints
                                // nothing.
                                viewportWidth = floatAttr(parser, "viewportWidth", 0f)
                                viewportHeight = floatAttr(parser, "viewportHeight", 0f)
                                width = dimensionAttr(context, parser, "width")
                                height = dimensionAttr(context, parser, "height")
                            }
                            "group" -> {
                                // Starts from the enclosing group's accumulated matrix, copied so
                                // the parent's entry stays unchanged.
                                val matrix = Matrix(groups.last())
                                val pivotX = floatAttr(parser, "pivotX", 0f)
                                val pivotY = floatAttr(parser, "pivotY", 0f)
                                // Moves the pivot to the origin, scales, rotates, then moves back
                                // and translates. Example: pivot (12,12) and rotation 90 take
                                // (24,12) to (12,0), then (0,12), then (12,24).
                                val local = Matrix().apply {
                                    postTranslate(-pivotX, -pivotY)
                                    postScale(floatAttr(parser, "scaleX", 1f), floatAttr(parser, "scaleY", 1f))
                                    postRotate(floatAttr(parser, "rotation", 0f))
                                    postTranslate(floatAttr(parser, "translateX", 0f) + pivotX,
                                        floatAttr(parser, "translateY", 0f) + pivotY)
                                }
                                // preConcat applies the local transform first and the parent's
                                // after it, so nested groups compose from the innermost group
                                // outward.
                                matrix.preConcat(local)
                                groups.add(matrix)
                            }
                            "path" -> {
                                // A path without pathData gets an empty Path and still becomes a
                                // part that findPath can return.
                                val pathData = parser.getAttributeValue(ANDROID, "pathData") ?: ""
                                val path = PathParser.createPathFromPathData(pathData) ?: Path()
                                // The part gets its own copy of the current group matrix.
                                parts.add(PathPart(
                                    name = parser.getAttributeValue(ANDROID, "name"),
                                    source = path,
                                    matrix = Matrix(groups.last()),
                                    fillColor = withAlpha(colorAttr(context, parser, "fillColor"), floatAttr(parser, "fillAlpha", 1f)),
                                    strokeColor = withAlpha(colorAttr(context, parser, "strokeColor"), floatAttr(parser, "strokeAlpha", 1f)),
                                    strokeWidth = floatAttr(parser, "strokeWidth", 0f),
                                    trimStart = floatAttr(parser, "trimPathStart", 0f),
                                    trimEnd = floatAttr(parser, "trimPathEnd", 1f),
                                    trimOffset = floatAttr(parser, "trimPathOffset", 0f)
                                ))
                            }
                        }
                    } else if (event == XmlPullParser.END_TAG && parser.name == "group" && groups.size > 1) {
                        // Pops the group that just closed; the size check never pops the root
                        // identity.
                        groups.removeAt(groups.size - 1)
                    }
                    event = parser.next()
                }
                // With no width or height given, the viewport size serves as the intrinsic size in
                // pixels, so viewport 24 gives 24 px.
                if (width < 0) width = viewportWidth.toInt()
                if (height < 0) height = viewportHeight.toInt()
                return VectorPathDrawable(parts, viewportWidth, viewportHeight, width, height)
            }

            /**
             * Missing or non-numeric values fall back to default.
             */
            private fun floatAttr(parser: XmlResourceParser, name: String, default: Float): Float =
                parser.getAttributeValue(ANDROID, name)?.toFloatOrNull() ?: default

            /** A size such as "48dp" (compiled as "48.0dip") in pixels; -1 when absent. */
            private fun dimensionAttr(context: Context, parser: XmlResourceParser, name: String): Int {
                val value = parser.getAttributeValue(ANDROID, name) ?: return -1
                // Example: "48.0dip" splits into 48.0 and "dip", which becomes 96 px at density 2.
                // An unknown or empty unit counts as pixels.
                val number = value.takeWhile { it.isDigit() || it == '.' || it == '-' }.toFloatOrNull() ?: return -1
                val unit = when (value.dropWhile { it.isDigit() || it == '.' || it == '-' }) {
                    "dp", "dip" -> TypedValue.COMPLEX_UNIT_DIP
                    "sp" -> TypedValue.COMPLEX_UNIT_SP
                    "pt" -> TypedValue.COMPLEX_UNIT_PT
                    "in" -> TypedValue.COMPLEX_UNIT_IN
                    "mm" -> TypedValue.COMPLEX_UNIT_MM
                    else -> TypedValue.COMPLEX_UNIT_PX
                }
                return TypedValue.applyDimension(unit, number, context.resources.displayMetrics).toInt()
            }

            /** A colour given as "#rrggbb"/"#aarrggbb" or as a colour resource; transparent when absent. */
            private fun colorAttr(context: Context, parser: XmlResourceParser, name: String): Int {
                // A reference to a colour resource is resolved first; 0 means the attribute is not
                // a resource reference.
                val res = parser.getAttributeResourceValue(ANDROID, name, 0)
                if (res != 0) return ContextCompat.getColor(context, res)
                val value = parser.getAttributeValue(ANDROID, name) ?: return Color.TRANSPARENT
                return try {
                    // Any value that parseColor rejects falls back to transparent, which draw
                    // treats as no fill or no stroke.
                    Color.parseColor(value)
                } catch (e: IllegalArgumentException) {
                    Color.TRANSPARENT
                }
            }

            private fun withAlpha(color: Int, alpha: Float): Int {
                // fillAlpha or strokeAlpha scales the colour's own alpha. A value of 1 or more
                // leaves the colour as it is, and a value below 0 counts as 0.
                if (alpha >= 1f) return color
                val a = (Color.alpha(color) * alpha.coerceIn(0f, 1f)).toInt()
                // Example: 0xFF336699 with alpha 0.5 gives a = 127, so the result is 0x7F336699.
                return (color and 0x00ffffff) or (a shl 24)
            }
        }
    }
}
