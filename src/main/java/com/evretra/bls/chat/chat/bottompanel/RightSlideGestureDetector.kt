/*
 * Plain GestureDetector that accepts only a RightSlideGestureListener.
 */
package com.evretra.bls.chat.chat.bottompanel

import android.content.Context
import android.view.GestureDetector

class RightSlideGestureDetector(context: Context, gestureListener: RightSlideGestureListener) :
    GestureDetector(context, gestureListener)
