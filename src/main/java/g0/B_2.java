package g0;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/** The app's activity base: a FragmentActivity whose E_3.t() is its fragment manager. */
public class B_2 extends AppCompatActivity {

    public final Fragments E_3 = new Fragments();

    public final class Fragments {

        public FragmentManager t() {
            return getSupportFragmentManager();
        }
    }
}
