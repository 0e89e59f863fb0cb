// Stand-in for Firebase, which can't be had here: this build has no Firebase libraries and no
// push server, so nothing delivers messages. A test or a run builds one with the constructors below
// and hands it to the service's onMessageReceived.
package com.google.firebase.messaging;

/**
 * A push message: who sent it and, when it has one, its notification payload.
 */
public final class RemoteMessage {
    private final String from;
    private final Notification notification;

    public RemoteMessage(String from, Notification notification) {
        this.from = from;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Null for a message without a notification payload.
     */
    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
