/*
 * Holds one message with getters only, except for status. A caller can change status from 0 to 1
 * on the same object after the user reads it, without reloading the list. Being Serializable, an
 * item can travel in an Intent extra.
 */
package answer.king.dr.model;

import java.io.Serializable;

/**
 * One message. status is 0 while unread and 1 once read; content is HTML.
 */
public class NewsItem implements Serializable {
    private int id;
    private String message_type_name;
    private String date;
    private String content;
    private String icon;
    private int status;
    private String button_title;
    private String button_url;

    public int getId() {
        return id;
    }

    public String getMessage_type_name() {
        return message_type_name;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter. It changes this object alone and sends nothing to the server.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getButton_title() {
        return button_title;
    }

    public String getButton_url() {
        return button_url;
    }
}
