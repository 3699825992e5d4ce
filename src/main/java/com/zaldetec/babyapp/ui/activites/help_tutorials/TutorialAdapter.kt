/*
 * Adapts a fixed list of VideoTutorial items to RecyclerView rows inflated from item_video, each
 * showing a title and a duration. Each row's card sends taps to itemClickListener with the row's
 * adapter position and root view. That listener must be assigned before any card is tapped, as
 * showTutorials does. The adapter holds the list as given and never changes it.
 */
package com.zaldetec.babyapp.ui.activites.help_tutorials

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.zaldetec.babyapp.R
import com.google.android.material.card.MaterialCardView

open class TutorialAdapter(private val tutorials: List<VideoTutorial>) : RecyclerView.Adapter<TutorialAdapter.VideoViewHolder>() {
    var itemClickListener: ((position: Int, view: View) -> Unit)? = null
    /**
     * Set from the parent on every onCreateViewHolder call and used there only to get an inflater.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return tutorials.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(tutorials[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because the RecyclerView attaches the row itself, but the parent
        // still supplies the layout params.
        val view = inflater.inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    inner class VideoViewHolder constructor(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        // Declare UI elements
        private val tvTitle: TextView
        private val tvTime: TextView
        private val mcvTutorial: MaterialCardView

        // Initialize UI elements
        init {
            tvTitle = view.findViewById(R.id.tvVideoTitle)
            tvTime = view.findViewById(R.id.tvVideoDuration)
            mcvTutorial = view.findViewById(R.id.mcvTutorial)
            // Set on click listener for MaterialCardView
            mcvTutorial.setOnClickListener(this)
        }

        fun bind(tutorial: VideoTutorial) {
            tvTitle.text = tutorial.title
            tvTime.text = tutorial.duration
        }

        override fun onClick(v: View) {
            itemClickListener!!.invoke(adapterPosition, itemView)
        }
    }
}
