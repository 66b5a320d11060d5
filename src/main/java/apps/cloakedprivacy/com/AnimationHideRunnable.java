/*
 * Runs on a handler or timer: when run with index 3 it calls SplashActivity.goToMainActivity for
 * its activity, and any other index does nothing.
 */
package apps.cloakedprivacy.com;

public final class AnimationHideRunnable implements Runnable {
   public final int index;
   public final SplashActivity activity;

   public AnimationHideRunnable(SplashActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (this.index == 3) {
         SplashActivity.goToMainActivity(this.activity);
      }
   }
}
