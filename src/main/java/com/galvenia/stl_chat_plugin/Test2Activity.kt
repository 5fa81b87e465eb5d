/*
 * Empty activity that only runs the base onCreate and sets no layout.
 */
package com.galvenia.stl_chat_plugin

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class Test2Activity : AppCompatActivity(){
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

  }
}
