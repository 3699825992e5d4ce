/*
 * Shows one onboarding page whose logo resource id, title and subtitle come from the fragment's
 * arguments under "logo", "title" and "subTitle". The layout is inflated in onCreateView and
 * filled in onActivityCreated, once the view exists.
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

class OnBoardFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_on_board, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Skipped when no arguments were set, so the views keep whatever the layout defines.
        arguments?.apply {
            requireView().findViewById<ImageView>(R.id.ivOnBoardLogo)
                .setImageResource(getInt("logo"))
            requireView().findViewById<TextView>(R.id.tvOnBoardTitle).text = getString("title")
            requireView().findViewById<TextView>(R.id.tvOnBoardSubTitle).text =
                getString("subTitle")
        }
    }

}
