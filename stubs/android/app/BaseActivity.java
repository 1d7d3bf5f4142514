/*
 * Stand-in for the maker's component library (not published): android.app.BaseActivity, the
 * AppCompat base of the host activity android.app.Activity$Intent. It declares the parameters
 * that host overrides as nullable, as that library does, and otherwise adds nothing.
 */
package android.app;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    public boolean onOptionsItemSelected(@Nullable MenuItem item) {
        return item != null && super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState, @Nullable PersistableBundle outPersistentState) {
        if (outState != null && outPersistentState != null) {
            super.onSaveInstanceState(outState, outPersistentState);
        }
    }
}
