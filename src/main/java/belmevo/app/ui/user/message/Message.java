/*
 * A plain holder for one message; read false counts it as unread.
 */
package belmevo.app.ui.user.message;

/**
 * One of the user's messages in the message centre.
 */
public class Message {
    public String title;
    public String content;
    public String time;
    public boolean read;
}
