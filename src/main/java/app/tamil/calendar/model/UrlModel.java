/*
 * A serializable record of one link: its address, a title, whether it comes from assets, and the
 * drawable resource ID used as its icon.
 */
package app.tamil.calendar.model;

import java.io.Serializable;

public class UrlModel implements Serializable {
    public String urlName;
    public String titleForHtml;
    public boolean isFromAssets;
    public int icon;

    public UrlModel(String urlName,String titleForHtml,boolean isFromAssets,int icon){
        this.urlName = urlName;
        this.titleForHtml = titleForHtml;
        this.icon = icon;
        this.isFromAssets = isFromAssets;
    }
}
