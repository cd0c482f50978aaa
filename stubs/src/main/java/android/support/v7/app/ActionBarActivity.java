// Stand-in for the support library's android.support.v7.app.ActionBarActivity (removed from
// appcompat-v7 by 28.0.0, where it was already a plain AppCompatActivity): the same activity.
package android.support.v7.app;

public class ActionBarActivity extends androidx.appcompat.app.AppCompatActivity {
}
