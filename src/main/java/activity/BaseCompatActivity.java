package activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * AppCompatActivity under a short name: the app's activities call its members by
 * those names. Each member hands on to the real one.
 */
public class BaseCompatActivity extends AppCompatActivity {

    public final FragmentManager o() {
        return getSupportFragmentManager();
    }
}
