/*
 * Sets up the title bar, then loads the policy page from RequestUtil.baseUrl joined with a fixed
 * path.
 */
package com.obraren.callshow.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.base.base.BaseActivity
import com.obraren.callshow.R
import com.obraren.callshow.databinding.ActivityPrivacyPolicyBinding
import com.obraren.callshow.util.RequestUtil

/** The privacy policy page that the content server serves, in a WebView. */
class PrivacyPolicyActivity : BaseActivity<ActivityPrivacyPolicyBinding>() {

    override fun setLayout(): Int = R.layout.activity_privacy_policy

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText(getString(R.string.mine_privacy_policy))
        mBinding.titleBar.setLeftImageClickListener { finish() }
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to a browser app.
        mBinding.webView.webViewClient = WebViewClient()
        mBinding.webView.loadUrl(RequestUtil.baseUrl + "/callshow-account/privacy-policy.html")
    }
}
