package com.obraren.callshow.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.base.widget.TitleBar
import com.obraren.callshow.R
import unnamed.ClassifyHelper

/** The screen of the local call show (a local theme in the grid): names the theme now in use. */
class ContactModifyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_contact)
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitleText(getString(R.string.modify_contact_title))
        titleBar.setLeftImageClickListener { finish() }
        findViewById<TextView>(R.id.tv_current_theme).text =
            getString(R.string.modify_contact_current, ClassifyHelper.instance.currentTheme?.title ?: "")
    }
}
