/*
 * Tells the section header decoration where timeline sections begin and what their headers say,
 * deferring to the fragment for both.
 */
package com.zaldetec.babyapp.ui.dashboard

import com.zaldetec.babyapp.SectionHeaderDecoration.SectionCallback

class TimelineSectionCallback(
    private val fragment: TimelineFragment,
    private val items: ArrayList<Any>
) : SectionCallback {
    /**
     * Position 0 always starts a section, and negative positions never do.
     */
    override fun isSectionStart(position: Int): Boolean =
        position >= 0 && (position == 0 ||
            fragment.needsTimeHeader(position, items))

    override fun getSectionTitle(position: Int): CharSequence =
        if (position >= 0 && items.isNotEmpty())
            fragment.getTimeHeaderText(
                position,
                items
            )
        else
            ""
}
