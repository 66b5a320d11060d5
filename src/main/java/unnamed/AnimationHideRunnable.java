package unnamed;

import apps.cloakedprivacy.com.SplashActivity;

public final class AnimationHideRunnable implements Runnable {
   public final int a;
   public final SplashActivity b;

   public AnimationHideRunnable(SplashActivity activity, int index) {
      this.a = index;
      this.b = activity;
   }

   @Override
   public final void run() {
      if (this.a == 3) {
         SplashActivity.goToMainActivity(this.b);
      }
   }
}
