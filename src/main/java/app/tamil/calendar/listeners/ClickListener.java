/*
 * Callback that receives the adapter position of a tapped item.
 */
package app.tamil.calendar.listeners;

public interface ClickListener {
    public void onClickListener(int position);
}
