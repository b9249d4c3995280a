/*
 * Uses the shared forgot-password screen unchanged, except that it finishes at once when the
 * application reports a redirect to the launch activity after resurrection.
 */
package cc.moov.cycling;

import android.os.Bundle;

import cc.moov.sharedlib.common.MoovApplication;
import cc.moov.sharedlib.onboarding.BaseForgotActivity;

public class ForgotActivity extends BaseForgotActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    if (((MoovApplication) getApplication()).gotoLaunchActivityAfterResurrection()) {
      finish();
    }
  }
}
