/*
 * Plain holder of a title and a text string, read and written only through its getters and
 * setters; both stay null until set.
 */
package whatsup.status.whatsupstatus.statu;

/**
 * One row of a list: a category title on the category screens, or a status text on statusActivity.
 */
public class Article {
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
