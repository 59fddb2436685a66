package com.obraren.callshow.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.base.widget.TitleBar
import com.obraren.callshow.R

/** The third-party services the app uses (the list is the layout's service_list entries). */
class ServiceListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_list)
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitleText(getString(R.string.mine_service_list))
        titleBar.setLeftImageClickListener { finish() }
    }
}
