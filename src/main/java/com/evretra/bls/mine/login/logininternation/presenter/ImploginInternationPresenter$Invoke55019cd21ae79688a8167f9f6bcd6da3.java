/*
 * Lets a caller holding only an Object target and an argument array run
 * ImploginInternationPresenter's agreement-click method, passing the first argument as a String.
 */
package com.evretra.bls.mine.login.logininternation.presenter;

import com.flyjingfish.android_aop_annotation.Conversions;
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod;

/**
 * @Description: 本类由AndroidAop框架自动生成，请不要手动修改！
 */
public class ImploginInternationPresenter$Invoke55019cd21ae79688a8167f9f6bcd6da3 implements InvokeMethod {
  @Override
  public  Object  invoke(Object target,Object[] args) {
        ImploginInternationPresenter t = (ImploginInternationPresenter) target;
        // args must hold at least one element; only index zero is used and converted.
        t.v2pClickAgreement$$83f9828e4b4280f58e2a050f145b145f$$AndroidAOP ( Conversions.stringValue(args[0]) );
        // Null is returned whatever the called method does.
        return null;
      }
    }
