/*
 * Shows the feedback form and sets its toolbar with a back arrow. Back navigation and submission
 * go to separate listener objects, which read the form's views through this activity.
 */
package com.zaldetec.babyapp.ui.activites.feedback

import android.os.Bundle
import cn.zaldetec.babyapp.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.firestore.FirebaseFirestore
import com.zaldetec.babyapp.ui.activites.BaseActivity

class FeedbackActivity : BaseActivity() {
    /**
     * Created on first access, so the Firestore instance is fetched only when a submission is
     * first sent.
     */
    val firestore:FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_feedback)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, true,  title = getString(R.string.settings_feedback))
        toolbar.setNavigationOnClickListener(FeedbackBackListener(this))
        findViewById<MaterialButton>(R.id.mbSubmitFeedback).setOnClickListener(SubmitClickListener(this))
    }
}
