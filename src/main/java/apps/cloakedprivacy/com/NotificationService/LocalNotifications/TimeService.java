package apps.cloakedprivacy.com.NotificationService.LocalNotifications;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apps.cloakedprivacy.com.MainActivity;
import apps.cloakedprivacy.com.Network.API.Api;
import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.AsyncTaskListener;
import apps.cloakedprivacy.com.Utilities.Preferences.PrefConstants;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.Utilities.utils.DataHelper;
import apps.cloakedprivacy.com.WireGuard.WireGuardVpnManager;
import apps.cloakedprivacy.com.ui.activities.Constants;

import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This TimeService class is an extended class of Service class which manages the connection time:
 * an elapsed-time timer for premium members and a countdown for other users.
 */
public class TimeService extends Service {



    private boolean isServiceRunning = false;
    private Handler handler;
    private static final String TAG = "TimeService";
    private static final int NOTIFICATION_ID = 1;
    private CountDownTimer countDownTimer ;
    private Timer timer;
    /**
     * Duration of the countdown for non-premium users: 10 minutes.
     * */
    private final long timeRemaining = 10 * 60 * 1000;

    /**
     *  The current time text, shown in the notification and broadcast to the UI.
     */
    private volatile String timeString;
    /**
     * This is the DataHelper class instance used for the Time Management using "Date class.
     * and maintaing the timer clock.
     * */
    DataHelper dataHelper;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder returns this same service instance.
        return new YourServiceBinder();
    }

    @Override
    public void onCreate() {
        // The channel must exist before startForeground, or the foreground notification cannot be
        // posted on API 26 and later.
        super.onCreate();
        //It's very important to create the NotificationChannel class
        NotificationUtils.createNotificationChannel(this);

        final Intent notificationIntent =new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later. Tapping the
        // notification opens MainActivity in a fresh task.
        final PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = NotificationUtils.buildNotification(this, "Initial content text", pendingIntent);
        startForeground(NOTIFICATION_ID, notification);

        isServiceRunning = true;
        // onCreate runs on the main thread, so this Handler, and every notification refresh posted
        // to it, runs there.
        handler = new Handler();
        dataHelper = new DataHelper(getApplicationContext());
        // Premium members get a count-up timer. Everyone else gets the 10-minute countdown.
        if (UserPrefs.isPremiumMember(getApplicationContext())) {
            startTimer();
        }else{
            startCountdown();
        }

        updateTimeInNotification(pendingIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a kill, the system recreates the service and onCreate runs again. A non-premium
        // countdown then restarts from the full 10 minutes.
        return START_STICKY;
    }

    /**
     *  This method is used to stop the timer update when the service is destroyed.
     * */

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing this flag ends the repeating refresh in updateTimeInNotification. The stored
        // time is reset only when a countdown existed.
        isServiceRunning = false;
        if (timer != null) timer.cancel();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            UserPrefs.setCurrentTime(TimeService.this, 0L);

        }
    }

    /**
     * This method is the YourServiceBinder class which provides the TimeService class.
     * instance to the caller methods of this Service class.
     * */
    public class YourServiceBinder extends Binder {
        public TimeService getService() {
            return TimeService.this;
        }
    }

    //region Method to fetch API methods
    /**
     *  This method is used to call on the VPN disconnect from the server.
     *  It will only be called when the "Kill Switch is OFF and
     *  the time limit is 10min is reached".
     * */
    public void apiCallDisconnect()
    {
        //calling disconnect server
        Api.disconnectServer(this,getParametersDisconnectSever(),disconnectListner);

    }

    /**
     * This method is used to when successfully disconnect api'call amd get stop time
     * */
    private final AsyncTaskListener disconnectListner = new AsyncTaskListener() {
        @Override
        public void onComplete(TaskResult taskResult) {
            // The tunnel is already stopped, so whatever the result the local state is cleared
            // and the service stops.
            //when disconnect api'call is done and get stop time
            stopTimer();
            stopSelf();
            UserPrefs.setIsTunnelActive(TimeService.this, false);
            UserPrefs.setCurrentTime(TimeService.this, 0L);
            UserPrefs.saveSystemCurrentTime(TimeService.this, 0L);
            UserPrefs.setServerPosition(TimeService.this, PrefConstants.SERVER_POSITION_DEFAULT_VALUE);
            if (countDownTimer!=null){
                countDownTimer.cancel();
            }
        }
    };
    //endregion

    /**
     * This method prepared the parameters for the REST API call to disconnect the server.
     * */
    private JSONObject getParametersDisconnectSever() {

        JSONObject jsonObject = new JSONObject();
        // user_type follows the login flag, but login_type is always sent as Constants.GOOGLE.
        String userType = UserPrefs.isLoggedInUser(this) ? Constants.LOGIN: Constants.GUEST;

        try {
            jsonObject.put("uuid", Constants.UUId);
            jsonObject.put("app_key", Constants.UI123);
            jsonObject.put("user_type", userType);
            jsonObject.put("user_id", UserPrefs.getUserId(this));
            jsonObject.put("login_type", Constants.GOOGLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * This method starts the elapsed-time timer, updated every 500 milliseconds.
     * */
    public void startTimer() {
        // Start is set to now before the check below, so the branch runs only when a stop time is
        // still stored.
        dataHelper.setStartTime(new Date());

        if (dataHelper.startTime() != null && dataHelper.stopTime() != null){
            Date currentDate = new Date();
            Date restartDate = calcRestartTime();
            long timeDifferent = currentDate.getTime() - restartDate.getTime();
            // This value is replaced by the next TimeTask run after counting is switched on,
            // within 500 ms.
            timeString = timeStringFromLong(timeDifferent);
        }

        timer = new Timer();
        TimerTask timerTask = new TimeTask();
        // The task runs on the Timer's own thread. timeString is then read from the main thread
        // when the notification is refreshed.
        timer.scheduleAtFixedRate(timerTask, 0, 500);

        startStopAction();
    }

    /**
     * This method is used to start the timeString calculation including the timer management system.
     * */
    private void startStopAction(){

        dataHelper.setTimerCounting(true);
    }

    /**
     * After set time limit stop the tunnel  and stop the timer/stop the service
     * */
    private void stopTimer()
    {
        dataHelper.setStopTime(null);
        dataHelper.setStartTime(null);

        dataHelper.setTimerCounting(false);
    }

    /**
     * This is the timer task that updates the elapsed time while the timer is counting.
     * */
    public class TimeTask extends TimerTask {

        private TimeTask() {
        }

        @Override
        public void run() {
            Date startTime = dataHelper.startTime();
            if (dataHelper.timerCounting() == true && startTime != null) {
                // Elapsed time is measured from the stored start time, so it stays correct even if
                // a tick is late.
                long millisec = new Date().getTime() - startTime.getTime();
                timeString = timeStringFromLong(millisec);
            }
        }
    }

    /**
     * This converts milliseconds into an hh:mm:ss string; hours wrap at 24.
     * */
    private String timeStringFromLong(long ms) {
        // Example: 90,061,000 ms is 25 h 1 min 1 s, shown as "01:01:01" because hours wrap at 24.
        long seconds = ms / 1000 % 60;
        long minutes = ms / 60000 % 60;
        long hours = ms / 3600000 % 24;
        return makeTimeString(hours, minutes, seconds);
    }

    /**
     * This prepare timeString  as DateFormat time.
     * */
    private String makeTimeString(long hours, long minutes, long seconds) {
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    /**
     * Calculate current date and use for timer
     */
    private Date calcRestartTime() {
        //The new Restart time is difference - this currentTime
        long diff = dataHelper.startTime().getTime() - dataHelper.stopTime().getTime();

        // Returns now shifted by (start − stop).
        return new Date(System.currentTimeMillis() + diff);
    }

    /**
     *  This function use for change time and show notification
     */
    private void updateTimeInNotification(PendingIntent pendingIntent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself every 1000 ms only while the service is running.
                if (isServiceRunning) {
                    Notification notification = NotificationUtils.buildNotification(TimeService.this,
                                                         timeString, pendingIntent);
                    NotificationManagerCompat.from(TimeService.this)
                            .notify(NOTIFICATION_ID, notification);
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }


    /**
     * this function use to change time every time and send broadcast ot HomeFragment
     */
    public String startCountdown() {
        // Cancelling first ensures only one countdown drives timeString and the broadcasts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        countDownTimer = new CountDownTimer(timeRemaining, 1000) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 125,000 ms left gives 2 min 5 s, shown as "02:05".
                long minutes = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                timeString = String.format("%02d:%02d", minutes, seconds, Locale.getDefault());

                 // Ticks use LocalBroadcastManager, so only receivers registered with it see these
                 // updates.
                 LocalBroadcastManager.getInstance(getApplicationContext())
                        .sendBroadcast(new Intent().setAction("time_update")
                                .putExtra("current_time", timeString));

            }

            @Override
            public void onFinish() {
                try {
                    // With the kill switch on, neither the VPN stop nor the disconnect call is
                    // made. Only the local state is cleared.
                    if (UserPrefs.isInternetKillSwitch(getApplicationContext())) {

                        stopTimer();
                        stopSelf();
                        UserPrefs.setServiceStop(getApplicationContext(), true);
                        UserPrefs.setCurrentTime(TimeService.this, 0L);

                        UserPrefs.saveSystemCurrentTime(TimeService.this, 0L);
                        UserPrefs.setServerPosition(TimeService.this, PrefConstants.SERVER_POSITION_DEFAULT_VALUE);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();

                        }

                        timeString = "00:00";
                    } else {
                        // we get the 0:0:0 time, but still in the connect to the VPN ,
                        // so we need to disconnect the vpn first.
                        //stop tunnel
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Failures and the stop result are ignored inside stopVpnFromService, so
                        // the disconnect call always follows. The service stops and state is
                        // cleared in disconnectListner once the call is done.
                        stopVpnFromService();
                        apiCallDisconnect();
                        timeString = "00:00";
                    }

                    // Create a Broadcast Intent to update the TextView
                    Intent updateUIIntent = new Intent("time_update");
                    updateUIIntent.putExtra("current_time", timeString);
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(updateUIIntent);
                } catch (Exception exception) {
                    // Any failure is rethrown unchecked from the main-thread callback.
                    throw new RuntimeException(exception);
                }
            }
        }.start();

        // This returns timeString as it was at call time. Ticks arrive later, after start() has
        // returned.
        return timeString;
    }


    /**
     *  This method is used to stop VPN Tunnelling
     * */
    private void stopVpnFromService() {
        try {
            // The callback result is ignored and exceptions are swallowed, so a failed stop is
            // silent.
            WireGuardVpnManager.stopVPN(this, new WireGuardVpnManager.StopVPNCallback() {
                @Override
                public void onVPNStopped(boolean isSuccess) {
                }
            });
        } catch (Exception e) {

        }
    }
}
