/*
 * Base fragment that gives its subclasses toolbar setup and a network check. setUpToolbar forwards
 * to a Toolbar extension that installs the toolbar as the hosting BaseActivity's action bar,
 * blanks its title and sets the up arrow.
 */
package com.zaldetec.babyapp.ui.dashboard

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import cn.zaldetec.babyapp.R
import com.zaldetec.babyapp.ui.activites.BaseActivity

open class ToolbarFragment : Fragment() {

    fun Toolbar.setToolbar(back: Boolean){
        // With back true, the settings icon is hidden and the up arrow is shown; with false, the
        // reverse. requireView throws if this is called before the view exists.
        requireView().findViewById<ImageView>(R.id.toolIvSettings).visibility = if(back) View.GONE else View.VISIBLE
        (activity as? BaseActivity)?.setSupportActionBar(this)
        (activity as? BaseActivity)?.supportActionBar?.also {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(back)
        }
    }

    fun hasInternetConnection(): Boolean {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the capabilities are null and the result is false; a network
        // counts only if it reports the INTERNET capability.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Makes the layout's toolbar the activity's action bar; see setToolbar. */
    fun setUpToolbar(toolbar: Toolbar, back: Boolean) {
        toolbar.setToolbar(back)
    }
}
