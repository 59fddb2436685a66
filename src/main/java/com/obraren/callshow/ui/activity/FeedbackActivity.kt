/*
 * Checks the trimmed feedback text locally, then sends it with RequestUtil.request. On success the
 * result callback closes the page; otherwise it shows a toast and keeps the page open.
 */
package com.obraren.callshow.ui.activity

import android.os.Bundle
import com.base.base.BaseActivity
import com.obraren.callshow.R
import com.obraren.callshow.base.base.BaseModel
import com.obraren.callshow.databinding.ActivityFeedBackBinding
import com.obraren.callshow.util.RequestUtil
import unnamed.ToastHelper

/** Feedback: the typed text goes to the content server's user/feedback; an empty text is refused. */
class FeedbackActivity : BaseActivity<ActivityFeedBackBinding>() {

    override fun setLayout(): Int = R.layout.activity_feed_back

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText(getString(R.string.mine_feedback))
        mBinding.titleBar.setLeftImageClickListener { finish() }
        mBinding.btnSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        // Because the text is trimmed, input made only of whitespace counts as empty and is never
        // sent.
        val content = mBinding.etFeedback.text.toString().trim()
        if (content.isEmpty()) {
            ToastHelper.show(getString(R.string.feedback_empty))
            return
        }
        // The third lambda fills the request parameters, and the last one receives the answer
        // parsed as BaseModel.
        RequestUtil.request("/callshow-account/api/user/feedback", BaseModel::class.java, { it["content"] = content }) { result ->
            val model = result.getOrDefault(null)
            if (model != null && !model.isFailure) {
                ToastHelper.show(getString(R.string.feedback_success))
                finish()
            } else {
                // The server's msg is shown when an answer arrived but is marked failed; a null
                // msg or a null model falls back to the local string.
                ToastHelper.show(model?.msg ?: getString(R.string.feedback_failed))
            }
        }
    }
}
