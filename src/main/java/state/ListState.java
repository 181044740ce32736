package state;

/**
 * What the activation dialog acts on: the activity that showed it, and the playlist chosen there
 * (-1 when none is, so Continue goes on to the saved playlist).
 */
public class ListState {
    public Object activity;
    public int selectedIndex = -1;
}
