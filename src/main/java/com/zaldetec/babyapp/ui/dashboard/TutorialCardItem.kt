/*
 * Shows one tutorial page with a picture, a title and a text. newInstance packs the three values
 * into the fragment's arguments, and onCreateView inflates the card layout. onActivityCreated then
 * copies the arguments into the image view and the two text views once the view exists. Because
 * the values live in the arguments rather than in fields, the system can show the same card again
 * when it re-creates the fragment.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.zaldetec.babyapp.R

/**
 * One page of the pump tutorial: a picture, a title and a text, given to newInstance.
 */
class TutorialCardItem : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tutorial_card, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments the block is skipped, and the views keep what the layout gives them.
        arguments?.apply {
            requireView().findViewById<ImageView>(R.id.ivTutorialCard).setImageResource(getInt("image"))
            requireView().findViewById<TextView>(R.id.tvTutorialCardTitle).text = getString("title")
            requireView().findViewById<TextView>(R.id.tvTutorialCardContent).text = getString("content")
        }
    }

    companion object {

        fun newInstance(image: Int, title: String, content: String): TutorialCardItem {
            val fragment = TutorialCardItem()
            val bundle = Bundle()
            bundle.putInt("image", image)
            bundle.putString("title", title)
            bundle.putString("content", content)
            fragment.arguments = bundle
            return fragment
        }
    }
}
