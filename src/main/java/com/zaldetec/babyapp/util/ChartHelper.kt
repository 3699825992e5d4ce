package com.zaldetec.babyapp.util

import android.graphics.Typeface
import com.github.mikephil.charting.components.AxisBase as ChartAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

object ChartHelper {

    /**
     * Works on any axis, x or y, because it takes the shared AxisBase type. The axis line and the
     * grid share lineColor and the 2f width. Grid lines are switched off at the end, though, so
     * the grid color and width only show if a caller turns grid lines back on later. Labels stay
     * hidden unless showLabels is true.
     */
    fun styleAxis(
        axis: ChartAxis,
        typeface: Typeface?,
        textColor: Int,
        lineColor: Int,
        showLabels: Boolean = false
    ) {
        // The typeface is handed on exactly as given, including null.
        axis.setTypeface(typeface)
        axis.setTextColor(textColor)
        axis.setAxisLineColor(lineColor)
        // The grid reuses lineColor, so any grid lines turned on later look like the axis line.
        axis.setGridColor(lineColor)
        axis.setAxisLineWidth(2f)
        axis.setGridLineWidth(2f)
        axis.setLabelOffset(0f)
        // A granularity of 1 keeps the step between axis values at one x unit or more. One x unit
        // is the spacing between neighboring points that toDataSet produces.
        axis.setGranularity(1f)
        axis.setGranularityEnabled(true)
        axis.setDrawLabels(showLabels)
        // This comes last and overrides nothing above, but it means the grid settings on the two
        // earlier lines have no visible effect by default.
        axis.setDrawGridLines(false)
    }

    /**
     * Five series of 25 values each, so every line covers x 0 to 24. At x = 0 they run 46.09799,
     * 46.77032, 49.8842, 52.99808 and 53.67041. At x = 24 they run 81.70586 up to 93.92634 in the
     * same order. So colorList[0] colors the lowest line and colorList[4] the highest.
     */
    fun createChartA(colorList: List<Int>): LineData {

        val a1 = listOf(
            46.09799f, 50.83131f, 54.42396f, 57.34047f, 59.72447f,
            61.67956f, 63.34303f, 64.82235f, 66.18835f, 67.48217f,
            68.71138f, 69.88013f, 70.99632f, 72.06657f, 73.09511f,
            74.08522f, 75.04248f, 75.96753f, 76.86417f, 77.73119f,
            78.5717f, 79.3865f, 80.17925f, 80.95077f, 81.70586f
        )

        val a2 = listOf(
            46.77032f, 51.52262f, 55.13442f, 58.06652f, 60.46344f,
            62.42946f, 64.10314f, 65.5934f, 66.97163f, 68.27886f,
            69.52286f, 70.70738f, 71.84023f, 72.92816f, 73.97491f,
            74.98384f, 75.96033f, 76.90533f, 77.8221f, 78.70973f,
            79.57106f, 80.40724f, 81.22133f, 82.01447f, 82.79087f
        )

        val a3 = listOf(
            49.8842f, 54.7244f, 58.4249f, 61.4292f, 63.886f,
            65.9026f, 67.6236f, 69.1645f, 70.5994f, 71.9687f,
            73.2812f, 74.5388f, 75.7488f, 76.9186f, 78.0497f,
            79.1458f, 80.2113f, 81.2487f, 82.2587f, 83.2418f,
            84.1996f, 85.1348f, 86.0477f, 86.941f, 87.8161f
        )

        val a4 = listOf(
            52.99808f, 57.92618f, 61.71538f, 64.79188f, 67.30856f,
            69.37574f, 71.14406f, 72.7356f, 74.22717f, 75.65854f,
            77.03954f, 78.37022f, 79.65737f, 80.90904f, 82.12449f,
            83.30776f, 84.46227f, 85.59207f, 86.6953f, 87.77387f,
            88.82814f, 89.86236f, 90.87407f, 91.86753f, 92.84133f
        )

        val a5 = listOf(
            53.67041f, 58.61749f, 62.42584f, 65.51793f, 68.04753f,
            70.12564f, 71.90417f, 73.50665f, 75.01045f, 76.45523f,
            77.85102f, 79.19748f, 80.50128f, 81.77063f, 83.0043f,
            84.20638f, 85.38012f, 86.52987f, 87.65323f, 88.75241f,
            89.8275f, 90.8831f, 91.91615f, 92.93123f, 93.92634f
        )

        // colorList must hold at least five colors. With fewer, the first missing colorList[i]
        // throws IndexOutOfBoundsException after the earlier data sets were already built; extra
        // colors are ignored. The order of the arguments is the order of data sets in the result,
        // so data set i matches colorList[i].
        return LineData(
            toDataSet(a1, colorList[0]),
            toDataSet(a2, colorList[1]),
            toDataSet(a3, colorList[2]),
            toDataSet(a4, colorList[3]),
            toDataSet(a5, colorList[4])
        )
    }

    /**
     * Same layout as createChartA: 25 values per series at x 0 to 24. At x = 0 the series run
     * 2.459312, 2.603994, 3.3464, 4.214527 and 4.419354, and at x = 24 they run 9.672527 up to
     * 15.27674. The lowest line again takes colorList[0]. The whole range here lies far below
     * createChartA's, so a y axis sized for one of them does not fit the other.
     */
    fun createChartB(colorList: List<Int>): LineData {

        val deathGroup1 = listOf(
            2.459312f, 3.39089f, 4.31889f, 5.018434f, 5.561377f,
            5.996672f, 6.352967f, 6.653301f, 6.913126f, 7.144822f,
            7.356558f, 7.55441f, 7.742219f, 7.922091f, 8.095984f,
            8.265127f, 8.430734f, 8.593128f, 8.752902f, 8.909889f,
            9.065209f, 9.219037f, 9.371554f, 9.522741f, 9.672527f
        )

        val deathGroup2 = listOf(
            2.603994f, 3.566165f, 4.522344f, 5.240269f, 5.797135f,
            6.244465f, 6.611702f, 6.922131f, 7.19127f, 7.431644f,
            7.651572f, 7.857229f, 8.052577f, 8.239848f, 8.421033f,
            8.597424f, 8.770274f, 8.939942f, 9.107002f, 9.27136f,
            9.434095f, 9.595435f, 9.755556f, 9.914417f, 10.07194f
        )

        val deathGroup3 = listOf(
            3.3464f, 4.4709f, 5.5675f, 6.3762f, 7.0023f,
            7.5105f, 7.934f, 8.297f, 8.6151f, 8.9014f,
            9.1649f, 9.4122f, 9.6479f, 9.8749f, 10.0953f,
            10.3108f, 10.5228f, 10.7319f, 10.9385f, 11.143f,
            11.3462f, 11.5486f, 11.7504f, 11.9514f, 12.1515f
        )

        val deathGroup4 = listOf(
            4.214527f, 5.542933f, 6.798348f, 7.708329f, 8.412602f,
            8.991445f, 9.481939f, 9.908738f, 10.28713f, 10.63055f,
            10.94868f, 11.24845f, 11.53526f, 11.81281f, 12.08325f,
            12.34891f, 12.61125f, 12.87128f, 13.12906f, 13.38579f,
            13.64181f, 13.89795f, 14.15453f, 14.41108f, 14.66753f
        )

        val deathGroup5 = listOf(
            4.419354f, 5.798331f, 7.090758f, 8.024169f, 8.746662f,
            9.342238f, 9.848832f, 10.29113f, 10.68428f, 11.04177f,
            11.37341f, 11.6862f, 11.98574f, 12.27589f, 12.55884f,
            12.83707f, 13.11206f, 13.38491f, 13.65558f, 13.92552f,
            14.19492f, 14.46469f, 14.7352f, 15.0059f, 15.27674f
        )

        return LineData(
            toDataSet(deathGroup1, colorList[0]),
            toDataSet(deathGroup2, colorList[1]),
            toDataSet(deathGroup3, colorList[2]),
            toDataSet(deathGroup4, colorList[3]),
            toDataSet(deathGroup5, colorList[4]),
        )
    }

    /**
     * The list named median is passed first and is the lowest at x = 0. It starts at 31.92128,
     * against 32.37241, 34.4618, 36.55119 and 37.002323 for group1 to group4. It ends lowest too,
     * at 45.52915 against 50.97385 for group4, so it takes colorList[0] like the lowest series of
     * every other chart.
     */
    fun createChartC(colorList: List<Int>): LineData {

        val median = listOf(
            31.92128f, 34.94019f, 36.78314f, 38.14913f, 39.24371f,
            40.14288f, 40.88935f, 41.51388f, 42.03988f, 42.48701f,
            42.8715f, 43.20496f, 43.49653f, 43.75468f, 43.98406f,
            44.19235f, 44.38101f, 44.55604f, 44.71832f, 44.87085f,
            45.01543f, 45.15215f, 45.28376f, 45.40901f, 45.52915f
        )

        val group1 = listOf(
            32.37241f, 35.35495f, 37.19961f, 38.56898f, 39.66775f,
            40.57167f, 41.32285f, 41.95185f, 42.48206f, 42.93322f,
            43.3214f, 43.65819f, 43.95282f, 44.21368f, 44.44581f,
            44.65647f, 44.84763f, 45.02487f, 45.18938f, 45.34405f,
            45.4907f, 45.62958f, 45.76313f, 45.89043f, 46.01257f
        )
        val group2 = listOf(
            34.4618f, 37.2759f, 39.1285f, 40.5135f, 41.6317f,
            42.5576f, 43.3306f, 43.9803f, 44.53f, 44.9998f,
            45.4051f, 45.7573f, 46.0661f, 46.3395f, 46.5844f,
            46.806f, 47.0088f, 47.1962f, 47.3711f, 47.5357f,
            47.6919f, 47.8408f, 47.9833f, 48.1201f, 48.2515f
        )
        val group3 = listOf(
            36.55119f, 39.19685f, 41.05739f, 42.45802f, 43.59565f,
            44.54353f, 45.33835f, 46.00875f, 46.57794f, 47.06638f,
            47.4888f, 47.85641f, 48.17938f, 48.46532f, 48.72299f,
            48.95553f, 49.16997f, 49.36753f, 49.55282f, 49.72735f,
            49.8931f, 50.05202f, 50.20347f, 50.34977f, 50.49043f
        )
        // These literals carry more digits than the other rows. A Float keeps only about seven
        // significant decimal digits, so each one is stored as the nearest float value.
        val group4 = listOf(
            37.002323f, 39.611607f, 41.47386f, 42.87787f, 44.019695f,
            44.972317f, 45.771847f, 46.446716f, 47.02012f, 47.51259f,
            47.938705f, 48.309643f, 48.635666f, 48.924316f, 49.184742f,
            49.419647f, 49.636593f, 49.836357f, 50.02388f, 50.20055f,
            50.36837f, 50.529453f, 50.682842f, 50.83119f, 50.97385f
        )

        return LineData(
            toDataSet(median, colorList[0]),
            toDataSet(group1, colorList[1]),
            toDataSet(group2, colorList[2]),
            toDataSet(group3, colorList[3]),
            toDataSet(group4, colorList[4]),
        )
    }

    /**
     * Builds five 51-slot series whose 27 values each sit at indexes 24 to 50. toDataSet keeps
     * every slot, so each line has 51 points. The padding zeros plot at y = 0 for x 0 to 23, and
     * the line then climbs to its first real value at x = 24, for example 19.438 for the median.
     */
    fun createChartD(colorList: List<Int>): LineData {
        // The first 24 points stay 0; the data starts at index 24
        val sd = List(51) { 0f }

        // sd is a read-only List. Spreading its array into arrayListOf makes a separate mutable
        // copy, so the writes below change only this copy. sd stays all zeros and is later used
        // only for its size.
        val median = arrayListOf(*sd.toTypedArray()).apply {
            // Every write needs an index below 51. Assigning at 51 or more throws
            // IndexOutOfBoundsException, because index assignment never grows the list.
            this[24] = 19.438f
            this[25] = 20.372f
            this[26] = 21.224f
            this[27] = 22.073f
            this[28] = 22.965f
            this[29] = 23.918f
            this[30] = 24.871f
            this[31] = 25.757f
            this[32] = 26.594f
            this[33] = 27.431f
            this[34] = 28.279f
            this[35] = 29.129f
            this[36] = 29.927f
            this[37] = 30.627f
            this[38] = 31.252f
            this[39] = 31.835f
            this[40] = 32.381f
            this[41] = 32.898f
            this[42] = 33.423f
            this[43] = 33.980f
            this[44] = 34.507f
            this[45] = 34.950f
            this[46] = 35.375f
            this[47] = 35.855f
            this[48] = 36.369f
            this[49] = 36.863f
            // Index 50 is the last slot, so the median line ends at x = 50 with 37.075.
            this[50] = 37.075f
        }

        // MutableList(sd.size) gives the same 51 zeros as the median's copy, in one step. The also
        // block fills slots 24 to 50 through row and then returns the list itself, so upperGrp1
        // holds the filled list.
        val upperGrp1 = MutableList(sd.size) { 0.0f }.also { row ->
            row[24] = 20.162f
            row[25] = 21.133f
            row[26] = 22.112f
            row[27] = 22.991f
            row[28] = 23.846f
            row[29] = 24.763f
            row[30] = 25.709f
            row[31] = 26.635f
            row[32] = 27.532f
            row[33] = 28.401f
            row[34] = 29.249f
            row[35] = 30.073f
            row[36] = 30.837f
            row[37] = 31.516f
            row[38] = 32.135f
            row[39] = 32.723f
            row[40] = 33.285f
            row[41] = 33.821f
            row[42] = 34.326f
            row[43] = 34.804f
            row[44] = 35.282f
            row[45] = 35.779f
            row[46] = 36.257f
            row[47] = 36.676f
            row[48] = 37.071f
            row[49] = 37.503f
            row[50] = 37.758f
        }
        // At x = 24 the four upper groups run 20.162, 21.849, 23.381 and 24.149, all above the
        // median's 19.438. colorList[1] to colorList[4] therefore go from the line next to the
        // median up to the highest line.
        val upperGrp2 = MutableList(sd.size) { 0.0f }.also { row ->
            row[24] = 21.849f
            row[25] = 22.839f
            row[26] = 23.789f
            row[27] = 24.719f
            row[28] = 25.650f
            row[29] = 26.597f
            row[30] = 27.563f
            row[31] = 28.537f
            row[32] = 29.473f
            row[33] = 30.334f
            row[34] = 31.156f
            row[35] = 31.975f
            row[36] = 32.750f
            row[37] = 33.438f
            row[38] = 34.052f
            row[39] = 34.617f
            row[40] = 35.136f
            row[41] = 35.617f
            row[42] = 36.091f
            row[43] = 36.582f
            row[44] = 37.065f
            row[45] = 37.514f
            row[46] = 37.934f
            row[47] = 38.340f
            row[48] = 38.748f
            row[49] = 39.176f
            row[50] = 39.401f
        }
        val upperGrp3 = MutableList(sd.size) { 0.0f }.also { row ->
            row[24] = 23.381f
            row[25] = 24.377f
            row[26] = 25.446f
            row[27] = 26.445f
            row[28] = 27.460f
            row[29] = 28.441f
            row[30] = 29.331f
            row[31] = 30.434f
            row[32] = 31.292f
            row[33] = 32.209f
            row[34] = 33.065f
            row[35] = 33.865f
            row[36] = 34.603f
            row[37] = 35.222f
            row[38] = 35.840f
            row[39] = 36.376f
            row[40] = 36.876f
            row[41] = 37.375f
            row[42] = 37.845f
            row[43] = 38.269f
            row[44] = 38.736f
            row[45] = 39.113f
            row[46] = 39.530f
            row[47] = 39.927f
            row[48] = 40.325f
            row[49] = 40.680f
            row[50] = 40.918f
        }
        // upperGrp4 ends at 41.644 at x = 50, the highest last value of the five; the median ends
        // lowest at 37.075.
        val upperGrp4 = MutableList(sd.size) { 0.0f }.also { row ->
            row[24] = 24.149f
            row[25] = 25.221f
            row[26] = 26.215f
            row[27] = 27.276f
            row[28] = 28.314f
            row[29] = 29.321f
            row[30] = 30.214f
            row[31] = 31.250f
            row[32] = 32.243f
            row[33] = 33.087f
            row[34] = 33.961f
            row[35] = 34.790f
            row[36] = 35.386f
            row[37] = 36.097f
            row[38] = 36.701f
            row[39] = 37.231f
            row[40] = 37.731f
            row[41] = 38.187f
            row[42] = 38.654f
            row[43] = 39.084f
            row[44] = 39.527f
            row[45] = 39.851f
            row[46] = 40.346f
            row[47] = 40.685f
            row[48] = 41.048f
            row[49] = 41.411f
            row[50] = 41.644f
        }

        // All five lists here are 51 long, so every line runs from x = 0 to x = 50 and they all
        // end together.
        return LineData(
            toDataSet(median, colorList[0]),
            toDataSet(upperGrp1, colorList[1]),
            toDataSet(upperGrp2, colorList[2]),
            toDataSet(upperGrp3, colorList[3]),
            toDataSet(upperGrp4, colorList[4]),
        )
    }

    /**
     * Same layout as createChartD, with values from index 24. O_g3 and O_g4 are built shorter than
     * 51 slots, though, so their lines stop before x = 50 while the other three reach it.
     */
    fun createChartE(colorList: List<Int>): LineData {
        val sd = List(51) { 0f }

        // O_med starts at 27.276 at x = 24, the lowest of the five there. O_g1 starts at 28.448,
        // O_g2 at 30.986, O_g3 at 33.510 and O_g4 at 34.657.
        val O_med = arrayListOf(*sd.toTypedArray()).apply {
            this[24] = 27.276f
            this[25] = 28.383f
            this[26] = 29.530f
            this[27] = 30.721f
            this[28] = 31.978f
            this[29] = 33.234f
            this[30] = 34.526f
            this[31] = 35.888f
            this[32] = 37.281f
            this[33] = 38.646f
            this[34] = 40.017f
            this[35] = 41.330f
            this[36] = 42.590f
            this[37] = 43.783f
            this[38] = 44.858f
            this[39] = 45.944f
            this[40] = 46.949f
            this[41] = 47.953f
            this[42] = 48.908f
            this[43] = 49.784f
            this[44] = 50.819f
            this[45] = 51.643f
            this[46] = 52.459f
            this[47] = 53.258f
            this[48] = 54.043f
            this[49] = 54.807f
            this[50] = 55.126f
        }

        // O_g1 and O_g2 use the full sd.size of 51, so they end at x = 50 with 56.438 and 59.030.
        val O_g1 = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 28.448f
            row[25] = 29.586f
            row[26] = 30.874f
            row[27] = 32.127f
            row[28] = 33.397f
            row[29] = 34.662f
            row[30] = 36.042f
            row[31] = 37.400f
            row[32] = 38.804f
            row[33] = 40.224f
            row[34] = 41.529f
            row[35] = 42.835f
            row[36] = 44.072f
            row[37] = 45.188f
            row[38] = 46.289f
            row[39] = 47.326f
            row[40] = 48.301f
            row[41] = 49.268f
            row[42] = 50.172f
            row[43] = 51.063f
            row[44] = 52.053f
            row[45] = 52.884f
            row[46] = 53.702f
            row[47] = 54.522f
            row[48] = 55.309f
            row[49] = 56.046f
            row[50] = 56.438f
        }

        val O_g2 = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 30.986f
            row[25] = 32.352f
            row[26] = 33.743f
            row[27] = 35.126f
            row[28] = 36.509f
            row[29] = 37.855f
            row[30] = 39.252f
            row[31] = 40.623f
            row[32] = 42.035f
            row[33] = 43.413f
            row[34] = 44.721f
            row[35] = 46.021f
            row[36] = 47.216f
            row[37] = 48.293f
            row[38] = 49.326f
            row[39] = 50.290f
            row[40] = 51.171f
            row[41] = 52.085f
            row[42] = 52.979f
            row[43] = 53.805f
            row[44] = 54.728f
            row[45] = 55.641f
            row[46] = 56.359f
            row[47] = 57.141f
            row[48] = 57.891f
            row[49] = 58.658f
            row[50] = 59.030f
        }

        // Shorter series end where their data ends
        val O_g3 = MutableList(48) { 0f }.also { row ->
            row[24] = 33.510f
            row[25] = 35.063f
            row[26] = 36.597f
            row[27] = 38.093f
            row[28] = 39.575f
            row[29] = 41.025f
            row[30] = 42.442f
            row[31] = 43.874f
            row[32] = 45.255f
            row[33] = 46.664f
            row[34] = 47.978f
            row[35] = 49.207f
            row[36] = 50.337f
            row[37] = 51.371f
            row[38] = 52.317f
            row[39] = 53.206f
            row[40] = 54.092f
            row[41] = 54.989f
            row[42] = 55.750f
            row[43] = 56.510f
            row[44] = 57.443f
            row[45] = 58.225f
            row[46] = 59.038f
            // Index 47 is the last slot of the 48-long O_g3, so this line ends at x = 47 with
            // 59.779, three points short of the full series. A write to row[48] here would throw.
            row[47] = 59.779f
        }

        // 46 slots cover indexes 0 to 45, so O_g4 holds 22 real values (24 to 45) and its line
        // ends at x = 45 with 59.449.
        val O_g4 = MutableList(46) { 0f }.also { row ->
            row[24] = 34.657f
            row[25] = 36.349f
            row[26] = 37.910f
            row[27] = 39.644f
            row[28] = 41.010f
            row[29] = 42.496f
            row[30] = 43.933f
            row[31] = 45.293f
            row[32] = 46.784f
            row[33] = 48.181f
            row[34] = 49.522f
            row[35] = 50.725f
            row[36] = 51.762f
            row[37] = 52.808f
            row[38] = 53.712f
            row[39] = 54.512f
            row[40] = 55.416f
            row[41] = 56.213f
            row[42] = 57.033f
            row[43] = 57.817f
            row[44] = 58.707f
            row[45] = 59.449f
        }

        // This LineData holds series of 51, 51, 51, 48 and 46 entries. Unequal lengths are
        // accepted, and each data set is drawn only over its own x range.
        return LineData(
            toDataSet(O_med, colorList[0]),
            toDataSet(O_g1, colorList[1]),
            toDataSet(O_g2, colorList[2]),
            toDataSet(O_g3, colorList[3]),
            toDataSet(O_g4, colorList[4]),
        )
    }
    
    /**
     * Like the other padded charts, this one uses 51 slots, but its values start at index 23.
     * That gives 28 real values at x from 23 to 50, after 23 zeros.
     */
    fun createChartF(colorList: List<Int>): LineData {
        // Every series here stays below 8, from 0.417 up to 7.160. That is far smaller than the 19
        // to 60 range of createChartD and createChartE, so the y range differs greatly between
        // these charts.
        val sd = List(51) { 0f }

        // F_med is a separate copy of sd, as in createChartD. Slots 0 to 22 keep 0f, so the line
        // sits at y = 0 up to x = 22 and reaches 0.417 at x = 23.
        val F_med = arrayListOf(*sd.toTypedArray()).apply {
            this[23] = 0.417f
            this[24] = 0.462f
            this[25] = 0.495f
            this[26] = 0.531f
            this[27] = 0.567f
            this[28] = 0.621f
            this[29] = 0.685f
            this[30] = 0.785f
            this[31] = 0.905f
            this[32] = 1.059f
            this[33] = 1.263f
            this[34] = 1.485f
            this[35] = 1.715f
            this[36] = 1.927f
            this[37] = 2.141f
            this[38] = 2.353f
            this[39] = 2.549f
            this[40] = 2.735f
            this[41] = 2.938f
            this[42] = 3.125f
            this[43] = 3.312f
            this[44] = 3.506f
            this[45] = 3.701f
            this[46] = 3.897f
            this[47] = 4.090f
            this[48] = 4.277f
            this[49] = 4.472f
            // Index 50, the last slot, gives F_med its final point of 4.562.
            this[50] = 4.562f
        }

        // Each row sets indexes 23 to 50 in one line. The last index has to stay below sd.size,
        // which is 51.
        val F_g1 = MutableList(sd.size) { 0f }.also { row ->
            row[23] = 0.471f; row[24] = 0.512f; row[25] = 0.586f; row[26] = 0.641f; row[27] = 0.704f; row[28] = 0.779f; row[29] = 0.872f; row[30] = 0.993f; row[31] = 1.135f; row[32] = 1.306f; row[33] = 1.502f; row[34] = 1.742f; row[35] = 1.962f; row[36] = 2.184f; row[37] = 2.396f; row[38] = 2.600f; row[39] = 2.805f; row[40] = 2.991f; row[41] = 3.194f; row[42] = 3.389f; row[43] = 3.602f; row[44] = 3.798f; row[45] = 4.001f; row[46] = 4.214f; row[47] = 4.417f; row[48] = 4.612f; row[49] = 4.825f; row[50] = 4.920f
        }

        val F_g2 = MutableList(sd.size) { 0f }.also { row ->
            row[23] = 0.573f; row[24] = 0.648f; row[25] = 0.738f; row[26] = 0.844f; row[27] = 0.956f; row[28] = 1.085f; row[29] = 1.231f; row[30] = 1.397f; row[31] = 1.570f; row[32] = 1.801f; row[33] = 2.022f; row[34] = 2.254f; row[35] = 2.502f; row[36] = 2.731f; row[37] = 2.952f; row[38] = 3.165f; row[39] = 3.360f; row[40] = 3.564f; row[41] = 3.795f; row[42] = 4.025f; row[43] = 4.255f; row[44] = 4.504f; row[45] = 4.743f; row[46] = 4.973f; row[47] = 5.203f; row[48] = 5.424f; row[49] = 5.637f; row[50] = 5.737f
        }

        val F_g3 = MutableList(sd.size) { 0f }.also { row ->
            row[23] = 0.689f; row[24] = 0.800f; row[25] = 0.915f; row[26] = 1.040f; row[27] = 1.190f; row[28] = 1.362f; row[29] = 1.552f; row[30] = 1.763f; row[31] = 1.994f; row[32] = 2.241f; row[33] = 2.505f; row[34] = 2.778f; row[35] = 3.043f; row[36] = 3.296f; row[37] = 3.534f; row[38] = 3.756f; row[39] = 3.966f; row[40] = 4.190f; row[41] = 4.448f; row[42] = 4.713f; row[43] = 4.992f; row[44] = 5.272f; row[45] = 5.538f; row[46] = 5.820f; row[47] = 6.091f; row[48] = 6.325f; row[49] = 6.547f; row[50] = 6.673f
        }

        // At x = 23 the five F series run 0.417, 0.471, 0.573, 0.689 and 0.753. At x = 50 they run
        // 4.562, 4.920, 5.737, 6.673 and 7.160. So the colors go from lowest to highest, as in
        // createChartD.
        val F_g4 = MutableList(sd.size) { 0f }.also { row ->
            row[23] = 0.753f; row[24] = 0.876f; row[25] = 1.005f; row[26] = 1.147f; row[27] = 1.307f; row[28] = 1.486f; row[29] = 1.685f; row[30] = 1.912f; row[31] = 2.164f; row[32] = 2.436f; row[33] = 2.728f; row[34] = 3.024f; row[35] = 3.305f; row[36] = 3.570f; row[37] = 3.817f; row[38] = 4.048f; row[39] = 4.273f; row[40] = 4.509f; row[41] = 4.771f; row[42] = 5.053f; row[43] = 5.349f; row[44] = 5.651f; row[45] = 5.952f; row[46] = 6.242f; row[47] = 6.515f; row[48] = 6.776f; row[49] = 7.031f; row[50] = 7.160f
        }

        // All five F lists are 51 long, so their lines share the x range 0 to 50.
        return LineData(
            toDataSet(F_med, colorList[0]),
            toDataSet(F_g1,  colorList[1]),
            toDataSet(F_g2,  colorList[2]),
            toDataSet(F_g3,  colorList[3]),
            toDataSet(F_g4,  colorList[4])
        )
    }

    /**
     * Same layout as createChartD: five full 51-slot series with values at indexes 24 to 50 and
     * zeros before them.
     */
    fun createChartG(colorList: List<Int>): LineData {
        val sd = List(51) { 0f }

        // G_med runs from 19.102 at x = 24 to 36.172 at x = 50 and is the lowest of the five at
        // both ends.
        val G_med = arrayListOf(*sd.toTypedArray()).apply {
            this[24] = 19.102f
            this[25] = 19.992f
            this[26] = 20.790f
            this[27] = 21.654f
            this[28] = 22.522f
            this[29] = 23.391f
            this[30] = 24.264f
            this[31] = 25.180f
            this[32] = 26.046f
            this[33] = 26.984f
            this[34] = 27.883f
            this[35] = 28.742f
            this[36] = 29.526f
            this[37] = 30.283f
            this[38] = 30.909f
            this[39] = 31.540f
            this[40] = 32.141f
            this[41] = 32.660f
            this[42] = 33.168f
            this[43] = 33.674f
            this[44] = 34.122f
            this[45] = 34.502f
            this[46] = 34.911f
            this[47] = 35.328f
            this[48] = 35.662f
            this[49] = 35.982f
            this[50] = 36.172f
        }

        val G_g1 = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 19.803f; row[25] = 20.716f; row[26] = 21.572f; row[27] = 22.458f; row[28] = 23.338f; row[29] = 24.231f; row[30] = 25.179f; row[31] = 26.006f; row[32] = 26.926f; row[33] = 27.866f; row[34] = 28.762f; row[35] = 29.601f; row[36] = 30.380f; row[37] = 31.098f; row[38] = 31.765f; row[39] = 32.378f; row[40] = 32.939f; row[41] = 33.477f; row[42] = 33.968f; row[43] = 34.445f; row[44] = 34.842f; row[45] = 35.274f; row[46] = 35.674f; row[47] = 36.035f; row[48] = 36.388f; row[49] = 36.747f; row[50] = 36.949f
        }

        val G_g2 = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 21.398f; row[25] = 22.315f; row[26] = 23.239f; row[27] = 24.170f; row[28] = 25.099f; row[29] = 26.024f; row[30] = 26.964f; row[31] = 27.909f; row[32] = 28.867f; row[33] = 29.788f; row[34] = 30.659f; row[35] = 31.491f; row[36] = 32.264f; row[37] = 32.950f; row[38] = 33.594f; row[39] = 34.171f; row[40] = 34.708f; row[41] = 35.244f; row[42] = 35.678f; row[43] = 36.122f; row[44] = 36.513f; row[45] = 36.927f; row[46] = 37.299f; row[47] = 37.682f; row[48] = 38.001f; row[49] = 38.325f; row[50] = 38.502f
        }

        val G_g3 = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 22.926f; row[25] = 23.926f; row[26] = 24.908f; row[27] = 25.897f; row[28] = 26.871f; row[29] = 27.843f; row[30] = 28.816f; row[31] = 29.798f; row[32] = 30.781f; row[33] = 31.674f; row[34] = 32.551f; row[35] = 33.384f; row[36] = 34.132f; row[37] = 34.835f; row[38] = 35.424f; row[39] = 35.969f; row[40] = 36.490f; row[41] = 36.949f; row[42] = 37.374f; row[43] = 37.805f; row[44] = 38.205f; row[45] = 38.554f; row[46] = 38.914f; row[47] = 39.253f; row[48] = 39.583f; row[49] = 39.936f; row[50] = 40.080f
        }

        // At x = 24 the G series run 19.102, 19.803, 21.398, 22.926 and 23.675. At x = 50 they run
        // 36.172, 36.949, 38.502, 40.080 and 40.834, keeping the lowest-first color order.
        val G_g4 = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 23.675f; row[25] = 24.704f; row[26] = 25.699f; row[27] = 26.682f; row[28] = 27.737f; row[29] = 28.705f; row[30] = 29.705f; row[31] = 30.664f; row[32] = 31.625f; row[33] = 32.552f; row[34] = 33.442f; row[35] = 34.292f; row[36] = 35.029f; row[37] = 35.665f; row[38] = 36.246f; row[39] = 36.835f; row[40] = 37.318f; row[41] = 37.783f; row[42] = 38.205f; row[43] = 38.608f; row[44] = 38.961f; row[45] = 39.323f; row[46] = 39.676f; row[47] = 40.023f; row[48] = 40.335f; row[49] = 40.650f; row[50] = 40.834f
        }

        // All five G lists are 51 long, so every line ends at x = 50.
        return LineData(
            toDataSet(G_med, colorList[0]),
            toDataSet(G_g1,  colorList[1]),
            toDataSet(G_g2,  colorList[2]),
            toDataSet(G_g3,  colorList[3]),
            toDataSet(G_g4,  colorList[4])
        )
    }

    /**
     * Same 51-slot layout as createChartG, with values at indexes 24 to 50. The values stay small,
     * from 0.433 to 6.714, like those of createChartF, but they start one slot later than F's.
     */
    fun createChartH(colorList: List<Int>): LineData {
        val sd = List(51) { 0f }

        // medH climbs from 0.433 at x = 24 to 4.134 at x = 50, after zeros at x 0 to 23.
        val medH = arrayListOf(*sd.toTypedArray()).apply {
            this[24] = 0.433f
            this[25] = 0.467f
            this[26] = 0.495f
            this[27] = 0.524f
            this[28] = 0.556f
            this[29] = 0.616f
            this[30] = 0.702f
            this[31] = 0.827f
            this[32] = 0.983f
            this[33] = 1.182f
            this[34] = 1.396f
            this[35] = 1.616f
            this[36] = 1.842f
            this[37] = 2.061f
            this[38] = 2.253f
            this[39] = 2.423f
            this[40] = 2.571f
            this[41] = 2.733f
            this[42] = 2.893f
            this[43] = 3.049f
            this[44] = 3.224f
            this[45] = 3.394f
            this[46] = 3.556f
            this[47] = 3.726f
            this[48] = 3.891f
            this[49] = 4.048f
            this[50] = 4.134f
        }

        val g1H = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 0.492f; row[25] = 0.537f; row[26] = 0.590f; row[27] = 0.646f; row[28] = 0.712f; row[29] = 0.798f; row[30] = 0.904f; row[31] = 1.040f; row[32] = 1.210f; row[33] = 1.406f; row[34] = 1.619f; row[35] = 1.843f; row[36] = 2.070f; row[37] = 2.293f; row[38] = 2.487f; row[39] = 2.663f; row[40] = 2.825f; row[41] = 2.993f; row[42] = 3.159f; row[43] = 3.322f; row[44] = 3.507f; row[45] = 3.691f; row[46] = 3.871f; row[47] = 4.043f; row[48] = 4.218f; row[49] = 4.385f; row[50] = 4.465f
        }

        val g2H = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 0.607f; row[25] = 0.695f; row[26] = 0.792f; row[27] = 0.899f; row[28] = 1.010f; row[29] = 1.153f; row[30] = 1.308f; row[31] = 1.483f; row[32] = 1.683f; row[33] = 1.900f; row[34] = 2.127f; row[35] = 2.365f; row[36] = 2.601f; row[37] = 2.836f; row[38] = 3.051f; row[39] = 3.241f; row[40] = 3.419f; row[41] = 3.599f; row[42] = 3.791f; row[43] = 3.985f; row[44] = 4.193f; row[45] = 4.404f; row[46] = 4.602f; row[47] = 4.806f; row[48] = 4.995f; row[49] = 5.184f; row[50] = 5.275f
        }

        val g3H = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 0.737f; row[25] = 0.860f; row[26] = 0.992f; row[27] = 1.140f; row[28] = 1.301f; row[29] = 1.477f; row[30] = 1.684f; row[31] = 1.912f; row[32] = 2.148f; row[33] = 2.416f; row[34] = 2.678f; row[35] = 2.943f; row[36] = 3.201f; row[37] = 3.475f; row[38] = 3.703f; row[39] = 3.912f; row[40] = 4.112f; row[41] = 4.317f; row[42] = 4.522f; row[43] = 4.770f; row[44] = 4.997f; row[45] = 5.226f; row[46] = 5.458f; row[47] = 5.684f; row[48] = 5.903f; row[49] = 6.116f; row[50] = 6.214f
        }

        // At x = 24 the H series run 0.433, 0.492, 0.607, 0.737 and 0.804. At x = 50 they run
        // 4.134, 4.465, 5.275, 6.214 and 6.714, so colorList[4] marks the highest line.
        val g4H = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 0.804f; row[25] = 0.938f; row[26] = 1.086f; row[27] = 1.249f; row[28] = 1.423f; row[29] = 1.628f; row[30] = 1.853f; row[31] = 2.106f; row[32] = 2.374f; row[33] = 2.653f; row[34] = 2.932f; row[35] = 3.217f; row[36] = 3.512f; row[37] = 3.787f; row[38] = 4.044f; row[39] = 4.262f; row[40] = 4.468f; row[41] = 4.685f; row[42] = 4.917f; row[43] = 5.163f; row[44] = 5.407f; row[45] = 5.655f; row[46] = 5.900f; row[47] = 6.140f; row[48] = 6.374f; row[49] = 6.598f; row[50] = 6.714f
        }

        return LineData(
            toDataSet(medH, colorList[0]),
            toDataSet(g1H,  colorList[1]),
            toDataSet(g2H,  colorList[2]),
            toDataSet(g3H,  colorList[3]),
            toDataSet(g4H,  colorList[4])
        )
    }

    /**
     * Same layout as createChartE: the values start at index 24, three series fill all 51 slots,
     * and I_g3 and I_g4 are built shorter, so they end before x = 50.
     */
    fun createChartI(colorList: List<Int>): LineData {
        val sd = List(51) { 0f }

        // medI starts at 26.799 at x = 24 and ends at 53.754 at x = 50, the lowest of the five at
        // the start.
        val medI = arrayListOf(*sd.toTypedArray()).apply {
            this[24] = 26.799f
            this[25] = 27.876f
            this[26] = 28.956f
            this[27] = 30.092f
            this[28] = 31.249f
            this[29] = 32.486f
            this[30] = 33.674f
            this[31] = 35.001f
            this[32] = 36.249f
            this[33] = 37.627f
            this[34] = 39.029f
            this[35] = 40.338f
            this[36] = 41.616f
            this[37] = 42.875f
            this[38] = 44.006f
            this[39] = 45.107f
            this[40] = 46.181f
            this[41] = 47.121f
            this[42] = 48.067f
            this[43] = 48.858f
            this[44] = 49.789f
            this[45] = 50.565f
            this[46] = 51.306f
            this[47] = 52.023f
            this[48] = 52.691f
            this[49] = 53.404f
            this[50] = 53.754f
        }

        val I_g1 = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 27.881f; row[25] = 29.058f; row[26] = 30.283f; row[27] = 31.446f; row[28] = 32.662f; row[29] = 33.913f; row[30] = 35.219f; row[31] = 36.535f; row[32] = 37.893f; row[33] = 39.238f; row[34] = 40.593f; row[35] = 41.924f; row[36] = 43.177f; row[37] = 44.356f; row[38] = 45.486f; row[39] = 46.526f; row[40] = 47.524f; row[41] = 48.449f; row[42] = 49.350f; row[43] = 50.222f; row[44] = 51.074f; row[45] = 51.791f; row[46] = 52.523f; row[47] = 53.241f; row[48] = 53.937f; row[49] = 54.624f; row[50] = 54.998f
        }

        // I_g2 is the last full 51-slot series here and ends at 57.592 at x = 50.
        val I_g2 = MutableList(sd.size) { 0f }.also { row ->
            row[24] = 30.305f; row[25] = 31.633f; row[26] = 33.001f; row[27] = 34.344f; row[28] = 35.700f; row[29] = 37.081f; row[30] = 38.468f; row[31] = 39.867f; row[32] = 41.277f; row[33] = 42.651f; row[34] = 44.005f; row[35] = 45.321f; row[36] = 46.474f; row[37] = 47.558f; row[38] = 48.584f; row[39] = 49.523f; row[40] = 50.468f; row[41] = 51.330f; row[42] = 52.121f; row[43] = 52.936f; row[44] = 53.703f; row[45] = 54.419f; row[46] = 55.178f; row[47] = 55.857f; row[48] = 56.536f; row[49] = 57.238f; row[50] = 57.592f
        }

        // Shorter series end where their data ends
        val I_g3 = MutableList(49) { 0f }.also { row ->
            row[24] = 32.683f; row[25] = 34.197f; row[26] = 35.695f; row[27] = 37.252f; row[28] = 38.756f; row[29] = 40.278f; row[30] = 41.726f; row[31] = 43.213f; row[32] = 44.664f; row[33] = 46.048f; row[34] = 47.410f; row[35] = 48.636f; row[36] = 49.728f; row[37] = 50.768f; row[38] = 51.686f; row[39] = 52.547f; row[40] = 53.357f; row[41] = 54.117f; row[42] = 54.888f; row[43] = 55.592f; row[44] = 56.353f; row[45] = 57.053f; row[46] = 57.781f; row[47] = 58.437f; row[48] = 59.158f
        }

        // I_g3 above has 49 slots and ends at x = 48 with 59.158. I_g4 has 48 slots, so its 24
        // values fill indexes 24 to 47 and its line ends at x = 47 with 59.680. Writing row[48]
        // into this list would throw.
        val I_g4 = MutableList(48) { 0f }.also { row ->
            row[24] = 33.808f; row[25] = 35.415f; row[26] = 37.005f; row[27] = 38.620f; row[28] = 40.100f; row[29] = 41.720f; row[30] = 43.253f; row[31] = 44.754f; row[32] = 46.214f; row[33] = 47.647f; row[34] = 48.955f; row[35] = 50.183f; row[36] = 51.284f; row[37] = 52.248f; row[38] = 53.134f; row[39] = 53.948f; row[40] = 54.723f; row[41] = 55.478f; row[42] = 56.139f; row[43] = 56.892f; row[44] = 57.605f; row[45] = 58.292f; row[46] = 58.970f; row[47] = 59.680f
        }

        // The five series here hold 51, 51, 51, 49 and 48 entries. Each is drawn over its own
        // length.
        return LineData(
            toDataSet(medI, colorList[0]),
            toDataSet(I_g1, colorList[1]),
            toDataSet(I_g2, colorList[2]),
            toDataSet(I_g3, colorList[3]),
            toDataSet(I_g4, colorList[4])
        )
    }

    /**
     * Same layout as createChartA: 25 values per series at x 0 to 24. At x = 0 they run 31.5099,
     * 31.93054, 33.8787, 35.82686 and 36.247498. At x = 24 they run 44.39184 up to 49.972557, so
     * colorList[0] again colors the lowest line.
     */
    fun createChartJ(colorList: List<Int>): LineData {

        val j1 = listOf(
            31.5099f, 34.20003f, 35.82845f, 37.05014f, 38.05021f,
            38.88688f, 39.5941f, 40.19502f, 40.71043f, 41.15374f,
            41.53906f, 41.87813f, 42.17847f, 42.44752f, 42.69001f,
            42.91032f, 43.11402f, 43.30266f, 43.47988f, 43.647f,
            43.80672f, 43.96027f, 44.10877f, 44.2525f, 44.39184f
        )

        val j2 = listOf(
            31.93054f, 34.61666f, 36.25882f, 37.49099f, 38.49974f,
            39.34362f, 40.05675f, 40.66274f, 41.18218f, 41.62897f,
            42.01724f, 42.35869f, 42.66112f, 42.93188f, 43.17594f,
            43.39772f, 43.60252f, 43.79225f, 43.97043f, 44.13856f,
            44.2992f, 44.45359f, 44.60287f, 44.74733f, 44.88734f
        )

        val j3 = listOf(
            33.8787f, 36.5463f, 38.2521f, 39.5328f, 40.5817f,
            41.459f, 42.1995f, 42.829f, 43.3671f, 43.83f,
            44.2319f, 44.5844f, 44.8965f, 45.1752f, 45.4265f,
            45.6551f, 45.865f, 46.0598f, 46.2424f, 46.4152f,
            46.5801f, 46.7384f, 46.8913f, 47.0391f, 47.1822f
        )

        val j4 = listOf(
            35.82686f, 38.47594f, 40.24538f, 41.57461f, 42.66366f,
            43.57438f, 44.34225f, 44.99526f, 45.55202f, 46.03103f,
            46.44656f, 46.81011f, 47.13188f, 47.41852f, 47.67706f,
            47.91248f, 48.12748f, 48.32735f, 48.51437f, 48.69184f,
            48.861f, 49.02321f, 49.17973f, 49.33087f, 49.47706f
        )

        // j5 uses longer literals than j1 to j4. As Float values they are rounded to about seven
        // significant digits, like the rest.
        val j5 = listOf(
            36.247498f, 38.892574f, 40.675755f, 42.01546f, 43.113186f,
            44.031116f, 44.804897f, 45.462982f, 46.02377f, 46.50626f,
            46.92474f, 47.290672f, 47.614532f, 47.902878f, 48.16299f,
            48.399883f, 48.615982f, 48.81694f, 49.00492f, 49.183403f,
            49.353477f, 49.51653f, 49.67383f, 49.825695f, 49.972557f
        )

        return LineData(
            toDataSet(j1, colorList[0]),
            toDataSet(j2, colorList[1]),
            toDataSet(j3, colorList[2]),
            toDataSet(j4, colorList[3]),
            toDataSet(j5, colorList[4]),
        )
    }

    /**
     * 25 values per series at x 0 to 24. The first values run 45.422306, 46.08383, 49.1477,
     * 52.21157 and 52.873096. The last values run 79.96181, 81.10777, 86.4153, 91.72283 and
     * 92.8688, in lowest-first order.
     */
    fun createChartK(colorList: List<Int>): LineData {

        val k1 = listOf(
            45.422306f, 49.77877f, 52.994976f, 55.592777f, 57.760994f,
            59.595375f, 61.198284f, 62.65659f, 64.01981f, 65.31202f,
            66.5467f, 67.72942f, 68.865036f, 69.95838f, 71.013596f,
            72.0315f, 73.01665f, 73.97293f, 74.90016f, 75.8018f,
            76.67782f, 77.53105f, 78.36361f, 79.17289f, 79.96181f
        )

        val k2 = listOf(
            46.08383f, 50.4728f, 53.71811f, 56.34038f, 58.52969f,
            60.38286f, 62.00319f, 63.47888f, 64.85973f, 66.16996f,
            67.42304f, 68.62467f, 69.77953f, 70.89228f, 71.96683f,
            73.00432f, 74.00908f, 74.98475f, 75.93146f, 76.8524f,
            77.74783f, 78.62035f, 79.47174f, 80.3f, 81.10777f
        )

        val k3 = listOf(
            49.1477f, 53.6872f, 57.0673f, 59.8029f, 62.0899f,
            64.0301f, 65.7311f, 67.2873f, 68.7498f, 70.1435f,
            71.4818f, 72.771f, 74.015f, 75.2176f, 76.3817f,
            77.5099f, 78.6055f, 79.671f, 80.7079f, 81.7182f,
            82.7036f, 83.6654f, 84.604f, 85.5202f, 86.4153f
        )

        val k4 = listOf(
            52.21157f, 56.9016f, 60.41649f, 63.26542f, 65.65011f,
            67.67734f, 69.45901f, 71.09572f, 72.63987f, 74.11704f,
            75.54056f, 76.91733f, 78.25047f, 79.54292f, 80.79657f,
            82.01548f, 83.20192f, 84.35725f, 85.48434f, 86.584f,
            87.65937f, 88.71045f, 89.73626f, 90.7404f, 91.72283f
        )

        val k5 = listOf(
            52.873096f, 57.595627f, 61.13962f, 64.01302f, 66.41881f,
            68.46483f, 70.263916f, 71.918015f, 73.47979f, 74.97498f,
            76.4169f, 77.81258f, 79.16496f, 80.476814f, 81.74981f,
            82.9883f, 84.19435f, 85.36907f, 86.51564f, 87.6346f,
            88.729385f, 89.79974f, 90.84439f, 91.86751f, 92.8688f
        )

        // colorList needs five entries here as in every builder. A shorter list throws at the
        // first missing index.
        return LineData(
            toDataSet(k1, colorList[0]),
            toDataSet(k2, colorList[1]),
            toDataSet(k3, colorList[2]),
            toDataSet(k4, colorList[3]),
            toDataSet(k5, colorList[4]),
        )
    }

    /**
     * The list named median comes first and is the lowest at both ends: 2.394672 at x = 0 and
     * 9.035869 at x = 24. g4 is the highest, from 4.230430 to 14.845285.
     */
    fun createChartL(colorList: List<Int>): LineData {
        
        val median = listOf(
            2.394672f, 3.161067f, 3.941053f, 4.536040f, 5.013368f,
            5.403844f, 5.729383f, 6.008387f, 6.253445f, 6.472906f,
            6.673828f, 6.862262f, 7.042612f, 7.217847f, 7.389684f,
            7.559527f, 7.727588f, 7.894535f, 8.060311f, 8.224599f,
            8.387882f, 8.550310f, 8.712397f, 8.874100f, 9.035869f
        )

        val g1 = listOf(
            2.532145f, 3.326209f, 4.131720f, 4.745935f, 5.238858f,
            5.642267f, 5.978880f, 6.267836f, 6.522061f, 6.750018f,
            6.958886f, 7.154830f, 7.342376f, 7.524538f, 7.703130f,
            7.879566f, 8.054179f, 8.227652f, 8.399952f, 8.570832f,
            8.740760f, 8.909946f, 9.078906f, 9.247632f, 9.416516f
        )

        // g2's literals are padded with trailing zeros. The values are the same as the shorter
        // literals would be.
        val g2 = listOf(
            3.232200f, 4.187300f, 5.128200f, 5.845800f, 6.423700f,
            6.898500f, 7.297000f, 7.642200f, 7.948700f, 8.225400f,
            8.480000f, 8.719200f, 8.948100f, 9.169900f, 9.387000f,
            9.600800f, 9.812400f, 10.022600f, 10.231500f, 10.439300f,
            10.646400f, 10.853400f, 11.060800f, 11.268800f, 11.477500f
        )

        val g3 = listOf(
            4.040959f, 5.225436f, 6.337067f, 7.188096f, 7.878150f,
            8.449225f, 8.932890f, 9.356859f, 9.737639f, 10.084290f,
            10.404900f, 10.706700f, 10.995310f, 11.274010f, 11.546120f,
            11.812850f, 12.076520f, 12.338140f, 12.598040f, 12.857120f,
            13.115730f, 13.375110f, 13.635700f, 13.898010f, 14.161810f
        )

        // 7.5144796f carries one more digit than its neighbors. It is still rounded to the nearest
        // Float like the others.
        val g4 = listOf(
            4.230430f, 5.475454f, 6.629679f, 7.5144796f, 8.233311f,
            8.829415f, 9.335490f, 9.780399f, 10.181094f, 10.546618f,
            10.885105f, 11.203888f, 11.508698f, 11.802811f, 12.089777f,
            12.370737f, 12.648367f, 12.923723f, 13.197210f, 13.469923f,
            13.742203f, 14.015489f, 14.290175f, 14.566875f, 14.845285f
        )

        return LineData(
            toDataSet(median, colorList[0]),
            toDataSet(g1,     colorList[1]),
            toDataSet(g2,     colorList[2]),
            toDataSet(g3,     colorList[3]),
            toDataSet(g4,     colorList[4]),
        )
    }

    /**
     * The x axis style of the growth charts: styleAxis with labels hidden (the Fenton view writes
     * its own week row under the chart).
     */
    fun setupXAxis(axis: ChartAxis, typeface: Typeface?, textColor: Int, lineColor: Int) =
        styleAxis(axis, typeface, textColor, lineColor)

    // The growth charts by what they show. The charts are told apart by their data: 25 monthly
    // values from birth are the WHO percentile charts (A to C boys, J to L girls; a birth median
    // of 49.9 cm / 3.35 kg / 34.5 cm is a boy's, 49.1 cm / 3.23 kg / 33.9 cm a girl's), the
    // padded weekly ones the Fenton preterm charts (D to F boys, G to I girls, the boy curves
    // starting higher).
    fun percentileBoyLength(colorList: List<Int>) = createChartA(colorList)

    /**
     * Each wrapper only forwards colorList. The five-color rule and the new LineData on every call
     * come straight from the createChart function it names.
     */
    fun percentileBoyWeight(colorList: List<Int>) = createChartB(colorList)

    fun percentileBoyHead(colorList: List<Int>) = createChartC(colorList)

    /**
     * The fenton-named wrappers return the 51-slot charts D to I, whose x runs 0 to 50 with zeros
     * in the leading slots. The percentile-named ones return 25-value charts with x 0 to 24, so an
     * axis range set for one group does not match the other.
     */
    fun fentonBoyHead(colorList: List<Int>) = createChartD(colorList)

    fun fentonBoyLength(colorList: List<Int>) = createChartE(colorList)

    fun fentonBoyWeight(colorList: List<Int>) = createChartF(colorList)

    /**
     * fentonGirlWeight maps to H and fentonGirlLength to I. That is the reverse of the boy order,
     * where length is E and weight is F, so letters do not line up between the two groups.
     */
    fun fentonGirlHead(colorList: List<Int>) = createChartG(colorList)

    fun fentonGirlWeight(colorList: List<Int>) = createChartH(colorList)

    fun fentonGirlLength(colorList: List<Int>) = createChartI(colorList)

    /**
     * The girl percentile wrappers map head, length and weight to J, K and L. The boy wrappers map
     * length, weight and head to A, B and C, so the same letter position means different measures.
     */
    fun percentileGirlHead(colorList: List<Int>) = createChartJ(colorList)

    fun percentileGirlLength(colorList: List<Int>) = createChartK(colorList)

    fun percentileGirlWeight(colorList: List<Int>) = createChartL(colorList)

    /**
     * Turns a list of y values into a styled line, with each value's position in the list as its
     * x. The first value lands at x = 0, and a 51-long list ends at x = 50. Every value becomes an
     * entry, zeros included, and an empty list gives a data set with no entries.
     */
    private fun toDataSet(yVals: List<Float>, color: Int): LineDataSet {
        val entries = ArrayList<Entry>()
        // forEachIndexed adds the entries in rising x order, the order MPAndroidChart expects for
        // the entries of a line data set.
        yVals.forEachIndexed { index, value -> entries.add(Entry(index.toFloat(), value)) }
        // Every series gets the same empty label, so the five data sets of a chart differ only by
        // color.
        val dataSet = LineDataSet(entries, "")
        // Circles are turned off on the next lines, so this hole setting only matters if a caller
        // turns circles back on. With values off, no numbers are drawn next to the points.
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawValues(false)
        dataSet.setDrawCircles(false)
        dataSet.setLineWidth(1f)
        dataSet.setColor(color)
        // CUBIC_BEZIER draws a smoothed curve through the points instead of straight segments. In
        // the padded charts it also smooths the rise from the zeros up to the first real value.
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
        return dataSet
    }

}
