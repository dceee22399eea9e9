/*
 * Shows an alarm notification for a device event and then announces it by broadcast.
 * showAlarmNotification picks the first device from DeviceManager whose uid starts with the given
 * uid. It lets that device decide, through shouldPush, whether the event at that timestamp should
 * be pushed. It then builds a high-importance notification titled with the device's nickname and
 * uid; tapping it opens NavigatorBindActivity. The int result tells callers which path was taken.
 */
package com.dalsalix.bean.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dalsalix.commonlib.R;
import com.dalsalix.manage.DeviceManager;
import com.dalsalix.utils.app.AppUtils;
import com.dalsalix.view.activity.root.NavigatorBindActivity;
import com.dalsalix.viewmodel.bean.Device;

public class NotificationUtils {
    public static final int EventAlarmNotification = 999;

    /**
     * @param event   设备事件
     * @param _ts1000 Long类型的时间戳
     * @return -1:不应推送 -2:没有推送的设备 0:正常
     */
    public static int showAlarmNotification(Context context, String uid, int event, long _ts1000, boolean bePush) {
        try {
            // 判断消息类型,开启的设备中是否存在此设备消息
            Device device = null;
            // Matching is by prefix: with uid "AB12", a device whose uid is "AB12-X" is chosen. A
            // null uid never matches, which leaves device null and returns -2.
            for (Device temp : DeviceManager.getAllDevice()) {
                if (uid != null && temp.getUid().indexOf(uid) == 0) {
                    device = temp;
                    break;
                }
            }
            // 判断是否有此设备推送
            if (device == null) {
                return -2;
            }
            //获取设备是否是处于不可推送时间内
            if (!device.shouldPush(event, _ts1000)) {
                return -1;
            }

            // Only the first entry of the alarm tips array is used, as both channel description
            // and content text, so the array needs at least one entry.
            String[] tipsArray = context.getResources().getStringArray(R.array.tips_alarm_list_array);
            NotificationManager mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            // On Android O and later a channel is required; its id and name come from the app's
            // package and app name, and the builder is tied to that id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = AppUtils.getPackageName();
                String CHANNEL_NAME = AppUtils.getAppName();
                builder = new NotificationCompat.Builder(context, CHANNEL_ID);
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(tipsArray[0]);
                channel.enableLights(true);
                //指定闪光颜色
                channel.setLightColor(Color.RED);
                //开启震动
                channel.enableVibration(true);
                // Alternating off and on durations in milliseconds, starting with a 100 ms wait
                // before the first vibration.
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mNotificationManager.createNotificationChannel(channel);
                builder.setChannelId(CHANNEL_ID);

            } else {
                builder = new NotificationCompat.Builder(context);
            }
            builder.setContentText(tipsArray[0]);
            builder.setSmallIcon(AppUtils.getAppIconSource());
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());

            Intent intent = new Intent(context, NavigatorBindActivity.class);
            intent.putExtra("camera_uid", device.getUid());
            intent.putExtra("camera_alarm_event_id", 0);
            intent.putExtra("eventTime", _ts1000);
            // The uid hash is both the PendingIntent request code and the notification id, and
            // notify also uses the uid as tag. So a new alarm from the same device replaces its
            // earlier notification, and FLAG_UPDATE_CURRENT refreshes extras such as eventTime.
            int notifyId = 0 + device.getUid().hashCode();
            PendingIntent mPendingIntent = PendingIntent.getActivity(context,
                    notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(mPendingIntent);
            // A count suffix is added when the device reports more than one event: with num 3 the
            // text becomes the first tip followed by " +3".
            int num = device.refreshEventNum(context, 0);
            if (num > 1) {
                builder.setContentText(tipsArray[0] + " +" + num);
            } else {
                builder.setContentText(tipsArray[0]);
            }
            String title = device.getNickName().getValue() + " [" + device.getUid() + "]";
            builder.setContentTitle(title);
            Notification notification = builder.build();
            mNotificationManager.notify(device.getUid(), notifyId, notification);

            // 发送广播消息
            Intent broadcastIntent = new Intent();
            // Carries the uid as passed in, which may be only a prefix of the matched device's
            // uid.
            broadcastIntent.putExtra("camera_uid", uid);
            broadcastIntent.putExtra("camera_alarm_event_id", 0);
            broadcastIntent.setAction("camera_alarm_event_one_item");
            context.sendBroadcast(broadcastIntent);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
