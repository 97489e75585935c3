// Stand-in for Aliyun push's notification message (push SDK not served): the fields of one
// notification as MessagePushHelper builds it from a pushed map and puts them on intents.
package com.aliyun.ams.emas.push.notification;

import java.util.Map;

public class NotificationMessage {
    public String appId;
    public String messageId;
    public String taskId;
    public String extData;
    public String source;
    public String title;
    public String summary;
    public int openType;
    public String url;
    public String activity;
    public int notificationId;
    public String channel;
    public String group;
    public Map<String, String> extraMap;
    public String priority;

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
