/*
 * Displays a web page whose address and title come from the starting intent's "url" and "title"
 * extras, with JavaScript on and caching off. Any exception thrown while setting up the WebView is
 * swallowed, so the title is still set afterwards.
 */
package com.soldemex.kdcxzs.ui.activity

import app.logistics.detail.ClickDispatcher
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.soldemex.kdcxzs.databinding.ActivityHtmlBinding
import com.soldemex.kdcxzs.viewmodel.MainViewModel
import com.ok.common.base.BaseVMActivity

class HtmlActivity : BaseVMActivity<MainViewModel, ActivityHtmlBinding>() {
    override fun initViews() {
        getBinding().back.setOnClickListener(ClickDispatcher(this,2))
        val title: String? = intent.getStringExtra("title")
        val url: String? = intent.getStringExtra("url")
        try {
            // Nothing is loaded when the "url" extra is missing. The settings below are applied
            // before loadUrl is called.
            val webSettings = getBinding().web.getSettings()
            webSettings.setJavaScriptEnabled(true)
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
            // A plain WebViewClient keeps link navigation inside this WebView rather than handing
            // it to another app.
            getBinding().web.setWebViewClient(WebViewClient())
            url?.let { getBinding().web.loadUrl(it) }
        } catch (e: Exception) {
        }
        // A missing "title" extra passes null here, which leaves the title empty.
        getBinding().tvTitle.setText(title)
    }

}
