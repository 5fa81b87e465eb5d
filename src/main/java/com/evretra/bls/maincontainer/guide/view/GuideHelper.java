/*
 * Persists and reads one boolean flag, in the "sp_name_guide" store, recording that the onboarding
 * guide was shown; saveHasShownGuideState writes true and hasShownGuide reads it.
 */
package com.evretra.bls.maincontainer.guide.view;

import com.galvenia.common.sp.BLSpUtils;

public class GuideHelper {

  private static final String SP_NAME_GUIDE = "sp_name_guide";
  private static final String SP_KEY_HAS_SHOWN_GUIDE = "sp_key_has_shown_guide";


  private GuideHelper() {
    // do nothing
  }

  public static void saveHasShownGuideState() {
    BLSpUtils.getInstance().putBoolean(SP_NAME_GUIDE, SP_KEY_HAS_SHOWN_GUIDE, true);
  }

  public static boolean hasShownGuide() {
    return BLSpUtils.getInstance().getBoolean(SP_NAME_GUIDE, SP_KEY_HAS_SHOWN_GUIDE);

  }
}
