/*
 * A clickable "sign in" span for the reset-result screen, drawn in the font_5 colour with no
 * underline. Its click is not handled directly: onClick packs itself, the view and a join point
 * into a closure and hands it to AopFastClickLimit's around advice. Only when that advice proceeds
 * does the body call the activity's toSignIn, which then goes through its own fast-click check.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evretra.bls.mine.R;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ForgotResultActivity$1 extends ClickableSpan  {
  /**
   * Static description of onClick's execution, filled once by the static initializer before any
   * click can happen.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final ForgotResultActivity activity;

  static {
    ajc$preClinit();
  }

  // Join point descriptor for the fast-click aspect
  private static void ajc$preClinit() {
    Factory factory = new Factory("ForgotResultActivity.java", ForgotResultActivity$1.class);
    ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
        "com.evretra.bls.mine.forgotpsd.forgotresult.view.ForgotResultActivity$1", "android.view.View", "widget",
        "", "void"), 112);
  }

  ForgotResultActivity$1(ForgotResultActivity activity) {
    this.activity = activity;
  }

  static final void onClick_aroundBody0(ForgotResultActivity$1 span, View widget, JoinPoint point) {
    span.activity.toSignIn();
  }

  @Override
  public void onClick(View widget) {
    try {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, widget);
      AopFastClickLimit limit = AopFastClickLimit.aspectOf();
      // The order must match the casts in the closure's run: span, view, then join point.
      Object[] state = {this, widget, point};
      limit.aroundJoinPoint(new ForgotResultActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable undeclared$) {
      // Any throwable, checked or not, is rethrown unchanged.
      throw rethrow$(undeclared$);
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setColor(BLResUtils.getColor(R.color.font_5));
    ds.setUnderlineText(false);
  }

  // Rethrows a checked throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The RuntimeException return type lets call sites write "throw rethrow$(...)". The method
    // itself never returns.
    throw (T) thrown;
  }
}
