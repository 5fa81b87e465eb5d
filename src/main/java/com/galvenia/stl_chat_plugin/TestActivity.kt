/*
 * Hosts Flutter but swaps in a native layout whose text view, when tapped, opens another
 * FlutterActivity on a new engine at the "session" route.
 */
package com.galvenia.stl_chat_plugin

import android.os.Bundle
import android.widget.TextView

import io.flutter.embedding.android.FlutterActivity

class TestActivity : FlutterActivity(){
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_test)
    val textView = findViewById<TextView>(R.id.content)
    textView.text = "点我跳转"
    textView.setOnClickListener {
      startActivity(FlutterActivity
        .withNewEngine()
        .initialRoute("session")
        .build(this))
    }
  }
}
