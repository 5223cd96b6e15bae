// Stand-in for com.google.firebase:firebase-messaging, which needs Google Play services and Google's push servers:
// a push message, with what the app reads of it (the notification's fields nullable, as the SDK declares them).
package com.google.firebase.messaging;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Map;

public class RemoteMessage {
  private final String from;
  private final Map<String, String> data;
  private final Notification notification;

  public RemoteMessage(String from, Map<String, String> data, Notification notification) {
    this.from = from;
    this.data = data;
    this.notification = notification;
  }

  public String getFrom() {
    return from;
  }

  public Map<String, String> getData() {
    return data;
  }

  public Notification getNotification() {
    return notification;
  }

  public static class Notification {
    private final String title;
    private final String body;
    private final String icon;
    private final String clickAction;
    private final Uri imageUrl;

    public Notification(String title, String body, String icon, String clickAction, Uri imageUrl) {
      this.title = title;
      this.body = body;
      this.icon = icon;
      this.clickAction = clickAction;
      this.imageUrl = imageUrl;
    }

    @Nullable
    public String getTitle() {
      return title;
    }

    @Nullable
    public String getBody() {
      return body;
    }

    @Nullable
    public String getIcon() {
      return icon;
    }

    @Nullable
    public String getClickAction() {
      return clickAction;
    }

    @Nullable
    public Uri getImageUrl() {
      return imageUrl;
    }
  }
}
